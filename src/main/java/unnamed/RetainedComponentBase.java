package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The retained component's type, as the Hilt runtime sees it: each activity's retained component
 * (ViewModelComponent) hands out the builder of the activity component, its retained lifecycle and
 * the view-model factory that activities and fragments use.
 */
public abstract class RetainedComponentBase implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /** The retained lifecycle, cleared when the activity's view-model store is. */
    public abstract ActivityRetainedLifecycle getRepository();

    /** The builder of an activity component tied to this retained component. */
    public abstract ActivityComponentBuilder getComponentBuilder();

    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return getRepository();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return getComponentBuilder();
    }
}
