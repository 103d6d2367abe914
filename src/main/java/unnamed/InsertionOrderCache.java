/*
 * Keeps entries in the linked list inherited from LinkedHashCache, in insertion order, and adds a
 * HashMap from key to node so findNode is one hash lookup. remove and putIfAbsent update both the
 * list and the map.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class InsertionOrderCache<K, V> extends LinkedHashCache<K, V> {
    // Indexes the linked nodes by key so lookups need not walk the list
    public final HashMap<K, LinkedHashCache.LinkedNode<K,V>> keyToNode = new HashMap<>();

    @Override
    public final LinkedHashCache.LinkedNode<K,V> findNode(K key) {
        return keyToNode.get(key);
    }

    @Override
    public final V remove(@NonNull K key) {
        V existingValue = super.remove(key);
        keyToNode.remove(key);
        return existingValue;
    }

    @Override
    public final V putIfAbsent(@NonNull K key, @NonNull V value) {
        LinkedHashCache.LinkedNode<K,V> existing = findNode(key);
        // An existing key keeps its node and position, and its current value is returned.
        if (existing != null) {
            return existing.value;
        }

        LinkedNode<K,V> newEntry = new LinkedNode<>(key, value);
        keyToNode.put(key, newEntry);
        size++;
        // A null tail means the list is empty, so the new node becomes both head and tail.
        if (tail == null) {
            head = tail = newEntry;
        } else {
            tail.next = newEntry;
            newEntry.prev = tail;
            tail = newEntry;
        }
        return null;
    }
}
