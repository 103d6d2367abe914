/*
 * Immutable map where a HashTreeNode maps each key hash to an ImmutableList bucket of
 * KeyValueEntry items, so keys whose hashes collide share a list. put never changes this map. It
 * rebuilds the key's bucket with any old entry for the key removed and the new entry in front,
 * then returns a new map. If the node did not change, the new map reuses the old root holder.
 */
package unnamed;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class PersistentHashMap<K, V> {

    public final ValueHolder3<ImmutableList<KeyValueEntry<K, V>>> root;
    /**
     * Count of entries across all buckets, kept current by put and not recounted from the tree.
     */
    public final int size;

    public static final PersistentHashMap<Object, Object> EMPTY = new PersistentHashMap<>(ValueHolder3.EMPTY, 0);

    public PersistentHashMap(ValueHolder3<ImmutableList<KeyValueEntry<K, V>>> root, int size) {
        this.root = root;
        this.size = size;
    }

    @NotNull
    public final PersistentHashMap put(String key, Object value) {
        int keyHash = key.hashCode();
        ValueHolder3<ImmutableList<KeyValueEntry<K, V>>> tree = this.root;
        ImmutableList list = tree.node.get(keyHash);
        if (list == null) list = ImmutableList.EMPTY;

        int sizeBefore = list.size;
        int foundIndex = -1;
        ImmutableList current = list;
        int i = 0;
        // Linear scan of the bucket with equals, stopping at the first matching key.
        while (current != null && current.size > 0) {
            if (((KeyValueEntry) current.head).key.equals(key)) {
                foundIndex = i;
                break;
            }
            current = current.tail;
            i++;
        }

        if (foundIndex != -1) {
            if (foundIndex < 0 || foundIndex > list.size) {
                throw new IndexOutOfBoundsException();
            }
            Object element;
            try {
                element = list.drop(foundIndex).head;
            } catch (NoSuchElementException e) {
                throw new IndexOutOfBoundsException(StringUtil.concat("Index: ", foundIndex));
            }
            list = list.remove(element);
        }

        // The new entry always becomes the head of the bucket.
        ImmutableList updated = new ImmutableList<>(new KeyValueEntry<>(key, value), list);
        HashTreeNode oldNode = tree.node;
        HashTreeNode newNode = oldNode.put(key.hashCode(), updated);
        // For example, a bucket of 2 holding the key becomes 1 and then 2 again, so the size stays
        // the same; without the key it grows to 3, so the size grows by one.
        return new PersistentHashMap<>(newNode != oldNode ? new ValueHolder3<>(newNode) : tree,
                this.size - sizeBefore + updated.size);

    }
}
