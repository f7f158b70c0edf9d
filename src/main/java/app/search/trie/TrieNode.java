/*
 * A trie node holding a character, its values and its children, plus a 256-entry table built once
 * from the children so a search can index by character instead of scanning.
 */
package app.search.trie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrieNode {
    public final TrieNode[] childTable;
    public final char character;
    public final List children;
    public final List values;

    /**
     * Building the table scans every child for each of the 256 codes; children whose character is
     * 256 or above never appear in it.
     */
    public TrieNode(char character, List values, ArrayList children) {
        this.character = character;
        this.values = values;
        this.children = children;
        TrieNode[] trieNodeArr = new TrieNode[256];
        // Each slot holds the single child with that character, or null when none or several match
        for (int i = 0; i < 256; i = i + 1) {
            Iterator it = this.children.iterator();
            TrieNode trieNode = null;
            TrieNode candidate = null;
            boolean found = false;
            while (true) {
                if (!it.hasNext()) {
                    if (found) {
                        trieNode = candidate;
                    }
                    break;
                }
                TrieNode next = (TrieNode) it.next();
                if (!(next.character == i)) {
                    continue;
                }
                // A second child with the same character breaks out before candidate is copied to
                // trieNode, leaving the slot null. Example: children 'a', 'b', 'a' give slot 'a'
                // null and slot 'b' the 'b' node.
                if (found) {
                    break;
                }
                candidate = next;
                found = true;
            }
            trieNodeArr[i] = trieNode;
        }
        this.childTable = trieNodeArr;
    }
}
