/*
 * Wraps a provider so that its value is created once and then cached, using double-checked locking
 * on volatile fields.
 */
package unnamed;

public final class SingletonProvider3<T> implements DependencyProvider<T> {

    public volatile Object instance = UNINITIALIZED;

    public volatile DependencyProvider<T> delegate;

    public static final Object UNINITIALIZED = new Object();

    public SingletonProvider3(final DependencyProvider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Gets the singleton instance. This method can safely be called by multiple threads at the same time.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        Object instance = this.instance;
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                instance = this.instance;
                // The check is repeated inside the lock so that a thread that waited does not call
                // the delegate again. A null result is cached too, since the sentinel is not null.
                if (instance == UNINITIALIZED) {
                    instance = delegate.get();
                    this.instance = instance;
                    // Dropping the delegate after its single use lets it be collected.
                    delegate = null;
                }
            }
        }
        return (T) instance;
    }
}
