/*
 * Returns the dependency holder's contribution set from get, after handing it to
 * checkNotNullProvided; the set is returned as is, not copied.
 */
package unnamed;

import javax.inject.Provider;

public final class SetProvider implements Provider {
    public final DependencyHolder module;

    public SetProvider(DependencyHolder dependencyHolder) {
        this.module = dependencyHolder;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        ContributionSet<Contribution> contributions = this.module.contributions;
        StringUtils2.checkNotNullProvided(contributions);
        return contributions;
    }
}
