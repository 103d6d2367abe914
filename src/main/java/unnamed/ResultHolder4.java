package unnamed;

/**
 * A holder whose final fields keep an error and two untyped values, all set in the constructor.
 */
public final class ResultHolder4 {
    public final Throwable error;
    public final Object first;
    public final Object second;

    public ResultHolder4(Throwable error, Object first, Object second) {
        this.error = error;
        this.first = first;
        this.second = second;
    }
}
