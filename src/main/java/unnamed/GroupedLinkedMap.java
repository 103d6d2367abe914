/*
 * Pools values by key: each key owns a node holding a stack of values, and the nodes form a
 * circular doubly linked list around a sentinel head. get moves a key's node to the front, put
 * appends new keys at the back, and removeLast drains from the back, so the least recently fetched
 * groups are emptied first. keyToNode finds a node directly and must stay in step with the list; a
 * passed key equal to one already stored is released back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends Poolable, V> {
    public final Node<K, V> head = new Node();
    public final HashMap keyToNode = new HashMap();

    public static final class Node<K, V> {
        public ArrayList values;
        /**
         * A fresh node links to itself, so unlinking it is harmless and a lone head forms an empty
         * ring.
         */
        public Node<K, V> prev = this;
        public Node<K, V> next = this;
        public final K key;

        public Node() {
            this(null);
        }

        public Node(K k) {
            this.key = k;
        }
    }

    public final void put(K k, V v) {
        Node<K, V> node = (Node) this.keyToNode.get(k);
        if (node == null) {
            node = new Node(k);
            // Unlinking a just-made self-linked node changes nothing; the splice steps match those
            // in get.
            Node node2 = node.prev;
            node2.next = node.next;
            node.next.prev = node2;
            node2 = this.head;
            // Splices the new node in just before head, i.e. at the back, which removeLast visits
            // first.
            node.prev = node2.prev;
            node.next = node2;
            node2.prev = node;
            node.prev.next = node;
            this.keyToNode.put(k, node);
        } else {
            k.release();
        }
        if (node.values == null) {
            node.values = new ArrayList();
        }
        node.values.add(v);
    }

    public final V get(K k) {
        Node<K, V> node = (Node) this.keyToNode.get(k);
        if (node == null) {
            node = new Node(k);
            // An unknown key still gets an empty node so the lookup refreshes its position;
            // removeLast prunes it later.
            this.keyToNode.put(k, node);
        } else {
            k.release();
        }
        Node node2 = node.prev;
        node2.next = node.next;
        node.next.prev = node2;
        node2 = this.head;
        node.prev = node2;
        node.next = node2.next;
        node2.next.prev = node;
        node.prev.next = node;
        int size;
        ArrayList arrayList = node.values;
        if (arrayList != null) {
            size = arrayList.size();
        } else {
            size = 0;
        }
        Object removed;
        // Values come off the end of the list, so a key's values are returned last in, first out.
        if (size > 0) {
            removed = node.values.remove(size - 1);
        } else {
            removed = null;
        }
        return (V) removed;
    }

    public final V removeLast() {
        for (Node<K, V> prev = this.head.prev; !prev.equals(this.head); prev = prev.prev) {
            Object removeLast = null;
            int size;
            ArrayList arrayList = prev.values;
            if (arrayList != null) {
                size = arrayList.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                removeLast = prev.values.remove(size - 1);
            }
            if (removeLast != null) {
                return (V) removeLast;
            }
            // A node with no value left is unlinked, dropped from the map and its key released,
            // then the walk moves on toward the front.
            prev.prev.next = prev.next;
            prev.next.prev = prev.prev;
            this.keyToNode.remove(prev.key);
            prev.key.release();
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GroupedLinkedMap( ");
        int i = 0;
        for (Node node = this.head.next; !node.equals(this.head); node = node.next) {
            i = 1;
            stringBuilder.append('{');
            stringBuilder.append(node.key);
            stringBuilder.append(':');
            ArrayList arrayList = node.values;
            stringBuilder.append(arrayList != null ? arrayList.size() : 0);
            stringBuilder.append("}, ");
        }
        if (i != 0) {
            // Trims the trailing ", " so two groups print as GroupedLinkedMap( {a:2}, {b:0} ).
            stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
        }
        stringBuilder.append(" )");
        return stringBuilder.toString();
    }
}
