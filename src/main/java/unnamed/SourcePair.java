package unnamed;

/**
 * Holds both components exactly as given; neither is null-checked.
 */
public final class SourcePair implements ScopeProvider {
    public final AppComponentImpl first;
    public final ViewModelComponent second;

    public SourcePair(AppComponentImpl first, ViewModelComponent second) {
        this.first = first;
        this.second = second;
    }
}
