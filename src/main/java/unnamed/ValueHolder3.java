/*
 * Wraps one ValueSource, and the shared EMPTY instance wraps ValueSource.EMPTY.
 */
package unnamed;

public final class ValueHolder3<V> {
    public static final ValueHolder3<Object> EMPTY = new ValueHolder3<>(ValueSource.EMPTY);

    public final ValueSource<V> delegate;

    public ValueHolder3(ValueSource<V> delegate) {
        this.delegate = delegate;
    }
}
