package unnamed;

import androidx.annotation.NonNull;

/**
 * A simple, limited pool for N items of type T that starts dropping objects after reaching the
 * specified
 * capacity limit.
 *
 * @param <T> The type of the items that will be stored in this object pool
 */
public class ObjectPool<T> implements ObjectPoolable<T> {

    /**
     * An array holding the objects, serves as a stack
     */
    public final Object[] items;
    /**
     * How many objects are in the pool
     */
    public int size;

    /**
     * Init object pool with provided storage size
     */
    public ObjectPool(int maxInstances) {
        if (maxInstances <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }

        items = new Object[maxInstances];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        // Works last in, first out. An empty pool returns null, so callers must create a new
        // object.
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) items[lastPooledIndex];
            // Clearing the slot keeps the pool from holding a reference to an object it has handed
            // out.
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }

        return null;
    }

    /**
     * Return an object to the pool.
     *
     * @param instance The object to return to the pool.
     * @return {@code true} if the object was successfully returned to the pool.
     * @throws IllegalStateException if the object is already in the pool.
     */
    @Override
    public boolean release(@NonNull T instance) {
        // Check whether the pool already contains the instance
        boolean inPool = false;
        // Duplicates are found by identity, not equals, with a scan proportional to size.
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                inPool = true;
                break;
            }
        }
        if (inPool) {
            throw new IllegalStateException("Already in the pool!");
        }
        // When the pool is full, the object is dropped and false is returned.
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        return false;
    }

}
