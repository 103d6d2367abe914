package unnamed;

import javax.inject.Provider;

public final class ViewModelComponent extends RetainedComponentBase {

    public Provider<Repository> repositoryProvider;
    public final AppComponentImpl module;
    public final ViewModelComponent component = this;

    public ViewModelComponent(AppComponentImpl appComponentImpl) {
        this.module = appComponentImpl;
        this.repositoryProvider = SingletonProviders.provider(new NewInstanceProvider<Repository>());
    }


    @Override
    public final Repository getRepository() {
        // repositoryProvider must yield a Repository, or this cast throws.
        return (Repository)repositoryProvider.get();
    }

    @Override
    public final ViewModelSubcomponent getComponentBuilder() {
        // Each call returns a new subcomponent tied to this component and its parent.
        return new ViewModelSubcomponent(this.module, this.component);
    }

    /**
     * Each get builds a new MainThreadCallbackRunner. The cast to T is unchecked, so a mismatch
     * fails only where the result is used.
     */
    public static final class NewInstanceProvider<T> implements Provider<T> {


        @Override
        public final T get() {
            return (T) new MainThreadCallbackRunner();
        }
    }
}
