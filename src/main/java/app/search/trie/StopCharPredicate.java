/*
 * A two-argument predicate that is true when the character argument occurs in stops; the code
 * argument is ignored.
 */
package app.search.trie;

import kotlin.jvm.functions.Function2;

/** The trie search's stop predicate (char, code): true for any of the given stop characters. */
public final class StopCharPredicate implements Function2 {
    public final String stops;

    public StopCharPredicate(String stops) {
        this.stops = stops;
    }

    @Override
    public Object invoke(Object ch, Object code) {
        return stops.indexOf((Character) ch) >= 0;
    }
}
