package unnamed;

public final class ActiveFlag {
    /**
     * setActive throws before it can touch count, so count is never changed here.
     */
    public int count;

    // Always throws a NullPointerException
    public final void setActive(boolean active) {
        throw null;
    }
}
