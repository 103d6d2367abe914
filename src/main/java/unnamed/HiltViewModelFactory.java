/*
 * ViewModel factory that routes by class name. Classes whose getName appears in the given set are
 * built by a ScopeHolder wrapped around the scope provider, and every other class goes to the
 * delegate factory. Both create overloads test the same set.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;
import androidx.lifecycle.ViewModel;

public final class HiltViewModelFactory implements ModelProvider.Factory {
    public final ModelProvider.Factory delegateFactory;
    public final ScopeHolder hiltFactory;
    public final Set<String> hiltViewModelNames;

    public HiltViewModelFactory(@NonNull Set set, @NonNull ModelProvider.Factory factory, @NonNull ScopeProvider scopeProvider) {
        this.hiltViewModelNames = set;
        this.delegateFactory = factory;
        this.hiltFactory = new ScopeHolder(scopeProvider);
    }

    @Override
    @NonNull
    public final <T extends ViewModel> T create(@NonNull Class<T> cls, @NonNull EmptyContext CreationExtras) {
        // The match uses the binary name, so a nested class must be listed as Outer$Inner.
        if (this.hiltViewModelNames.contains(cls.getName())) {
            return this.hiltFactory.create(cls, CreationExtras);
        }
        return this.delegateFactory.create(cls, CreationExtras);
    }

    @Override
    @NonNull
    public final <T extends ViewModel> T create(@NonNull Class<T> cls) {
        if (this.hiltViewModelNames.contains(cls.getName())) {
            this.hiltFactory.create(cls);
            throw null;
        }
        return this.delegateFactory.create(cls);
    }

    public interface ViewModelBuilderEntryPoint {
        StringMap getViewModelBuilder();
    }
}
