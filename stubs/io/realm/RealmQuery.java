// Stand-in for Realm's query (io.realm.RealmQuery): the stored objects of one class.
package io.realm;

import java.util.List;

public final class RealmQuery<E> {
    private final List<?> objects;

    RealmQuery(List<?> objects) {
        this.objects = objects;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // A fixed copy in this stub; Realm's findAll results update themselves after later
        // commits.
        RealmResults<E> results = new RealmResults<>();
        results.addAll((List<E>) objects);
        return results;
    }
}
