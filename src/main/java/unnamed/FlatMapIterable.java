/*
 * Wraps a mapper that turns each value into an Iterable, fails with a message when the mapper
 * returns null, and returns the result wrapped in an IterableWrapper.
 */
package unnamed;

public final class FlatMapIterable<T, U> implements Function3 {
    public final Function3<? super T, ? extends Iterable<? extends U>> mapper;

    public FlatMapIterable(Function3<? super T, ? extends Iterable<? extends U>> function3) {
        this.mapper = function3;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Object apply = this.mapper.apply((T) obj);
        ObjectHelper.requireNonNull(apply, "The mapper returned a null Iterable");
        return new IterableWrapper((Iterable) apply);
    }
}
