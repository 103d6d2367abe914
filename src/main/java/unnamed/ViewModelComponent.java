/*
 * Retained-scope component that supplies one ActivityRetainedLifecycle per instance, activity
 * component builders and Hilt's view model factory selector. Builders and factories receive both
 * the app component and this component; the component field is just a reference to this.
 */
package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ViewModelComponent extends RetainedComponentBase {

    public Provider<ActivityRetainedLifecycle> repositoryProvider;
    public final AppComponentImpl module;
    public final ViewModelComponent component = this;

    public ViewModelComponent(AppComponentImpl appComponentImpl) {
        this.module = appComponentImpl;
        this.repositoryProvider = DoubleCheck.provider(new NewInstanceProvider<ActivityRetainedLifecycle>());
    }


    @Override
    public final ActivityRetainedLifecycle getRepository() {
        return repositoryProvider.get();
    }

    @Override
    public final ActivityComponentBuilder getComponentBuilder() {
        // Each call returns a new builder; nothing is cached here.
        return new ViewModelSubcomponent(this.module, this.component);
    }

    /**
     * The factory's keys are the view models that ViewModelFactories builds; any other view model
     * goes to the activity's or fragment's default factory.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new ViewModelFactories is built on every call only to read its map's key set, and a
        // separate Builder with the same two components is passed alongside.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                new ViewModelFactories(this.module, this.component).getHiltViewModelMap().keySet(),
                new ViewModelFactories.Builder(this.module, this.component));
    }

    /**
     * Each get builds a new retained lifecycle; the DoubleCheck around it keeps the first.
     */
    public static final class NewInstanceProvider<T> implements Provider<T> {


        @Override
        public final T get() {
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
    }
}
