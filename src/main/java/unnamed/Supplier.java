package unnamed;

/**
 * Represents a supplier of values.
 * @param <T> the value type
 */
public interface Supplier<T> {

    /**
     * Gets a value.
     * @return the value
     */
    T get2();
}
