package unnamed;

/**
 * Passes each accepted value to downstream.onError; a value that is not a Throwable makes the cast
 * throw.
 */
public final class ErrorConsumer<T> implements Consumer2 {

    public final tt4<T> downstream;

    public ErrorConsumer(tt4<T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void accept(Object t) throws Exception {
        downstream.onError((Throwable)t);
    }
}
