/*
 * Thin wrappers over the platform ActivityOptions factory methods for launch-behind and
 * shared-element scene transitions. makeSceneTransition builds options for one shared view and
 * wraps them in an ActivityOptionsHolder, whose toBundle result is what a start-activity call
 * takes.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

public class ActivityTransitionOptions {

    public static final class ActivityOptionsFactory {

        public static ActivityOptions makeTaskLaunchBehind() {
            return ActivityOptions.makeTaskLaunchBehind();
        }

        public static ActivityOptions makeSceneTransitionWithName(Activity activity, View view, String str) {
            return ActivityOptions.makeSceneTransitionAnimation(activity, view, str);
        }

        @SafeVarargs
        public static ActivityOptions makeSceneTransitionWithPairs(Activity activity, Pair<View, String>... pairsArr) {
            // Each pair links a view in this activity to the transition name it has to match in
            // the launched one.
            return ActivityOptions.makeSceneTransitionAnimation(activity, pairsArr);
        }
    }

    @NonNull
    public static ActivityOptionsHolder makeSceneTransition(@NonNull Activity activity, @NonNull View view) {
        // The shared-element name is fixed, so the view in the launched activity must carry the
        // transition name extra_transition_name for the animation to pair the two views.
        return new ActivityOptionsHolder(ActivityOptionsFactory.makeSceneTransitionWithName(activity, view, "extra_transition_name"));
    }

    public static final class ActivityOptionsHolder
            extends ActivityTransitionOptions {
        public final ActivityOptions options;

        public ActivityOptionsHolder(ActivityOptions activityOptions) {
            this.options = activityOptions;
        }

        public final Bundle toBundle() {
            return this.options.toBundle();
        }
    }
}
