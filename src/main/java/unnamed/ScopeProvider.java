package unnamed;

/**
 * The type of the view-model component builder that SourcePair (the generated builder holding the
 * application and view-model components) implements and ScopeHolder keeps. No caller reaches a
 * member through it.
 */
public interface ScopeProvider {
}
