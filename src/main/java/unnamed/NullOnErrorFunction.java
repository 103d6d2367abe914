package unnamed;

public final class NullOnErrorFunction implements Function3 {
    @Override
    public final Object apply(Object o) throws Exception {
        return null;
    }
}
