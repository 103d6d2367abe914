package unnamed;

public final class ResultMapper implements ApplyFunction {
    // Passes the input through as a Result.
    @Override
    public final Object apply(Object o) {
        // Throws ClassCastException if the input is not a Result.
        return (Result) o;
    }
}
