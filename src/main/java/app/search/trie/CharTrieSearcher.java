/*
 * Walks a character trie from root along a range of a CharSequence and returns the values list of
 * the node reached. A static bridge fills in defaults chosen by bit mask and then calls search.
 */
package app.search.trie;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CharTrieSearcher {
    public final TrieNode root;

    public CharTrieSearcher(TrieNode root) {
        this.root = root;
    }

    /**
     * Bits 2, 4 and 8 of mask replace start with 0, end with the sequence length and ignoreCase
     * with false. Example: mask 14 searches the whole sequence case-sensitively.
     */
    public static List searchDefaults$default(CharTrieSearcher charTrieSearcher, CharSequence charSequence, int start, int end, boolean ignoreCase, StopCharPredicate stopPredicate, int mask) {
        if ((mask & 2) != 0) {
            start = 0;
        }
        int from = start;
        if ((mask & 4) != 0) {
            end = charSequence.length();
        }
        int to = end;
        if ((mask & 8) != 0) {
            ignoreCase = false;
        }
        return charTrieSearcher.search(charSequence, from, to, ignoreCase, stopPredicate);
    }

    public final List search(CharSequence charSequence, int start, int end, boolean ignoreCase, StopCharPredicate stopPredicate) {
        // An empty sequence always throws, even when start equals end; a non-empty sequence with
        // start >= end returns root.values.
        if (!(charSequence.length() == 0)) {
            TrieNode trieNode = this.root;
            while (start < end) {
                char cCharAt = charSequence.charAt(start);
                start = start + 1;
                // The first character for which stopPredicate returns true ends the walk; that
                // character is consumed but not matched.
                boolean bBooleanValue = ((Boolean) stopPredicate.invoke(Character.valueOf(cCharAt), Integer.valueOf((int) cCharAt))).booleanValue();
                if (bBooleanValue) {
                    break;
                }
                // childTable has 256 slots, so each character looked up must be below 256. The
                // exact character is tried first, then its lower-case form, so 'A' falls back to
                // the 'a' child.
                TrieNode trieNode2 = trieNode.childTable[cCharAt];
                if (trieNode2 == null) {
                    trieNode2 = ignoreCase ? trieNode.childTable[Character.toLowerCase(cCharAt)] : null;
                    if (trieNode2 == null) {
                        // A miss returns an empty list rather than the values of the partial node.
                        return CollectionsKt.emptyList();
                    }
                }
                trieNode = trieNode2;
            }
            // Reached when the range ends or a stop character breaks the walk; returns the list
            // held by that node itself.
            return trieNode.values;
        }
        throw new IllegalArgumentException("Couldn't search in char tree for empty string");
    }
}
