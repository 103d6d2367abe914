/*
 * Collects the one activity an activity component needs and builds that component from it. The app
 * component and retained component come in at construction. activity must be called before build.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component of one activity, under the app component and the activity's
 * retained component.
 */
public final class ViewModelSubcomponent implements ActivityComponentBuilder {
    public final AppComponentImpl appComponent;
    public final ViewModelComponent retainedComponent;
    public Activity activity;

    public ViewModelSubcomponent(AppComponentImpl appComponent, ViewModelComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelSubcomponent activity(Activity activity) {
        // A null activity throws here, not later at build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException when activity was never set.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(appComponent, retainedComponent, activity);
    }
}
