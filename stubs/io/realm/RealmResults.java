// Stand-in for Realm's query results (io.realm.RealmResults): the stored objects, in insertion order.
package io.realm;

import java.util.ArrayList;

/**
 * Freely modifiable, unlike Realm's results, whose add throws UnsupportedOperationException.
 */
public final class RealmResults<E> extends ArrayList<E> {
}
