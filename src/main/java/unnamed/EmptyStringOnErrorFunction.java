package unnamed;

public final class EmptyStringOnErrorFunction implements Function3 {
    @Override
    public final Object apply(Object o) throws Exception {
        return "";
    }
}
