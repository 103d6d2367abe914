/*
 * Attaches a global-layout listener to the first child of an activity's content view and registers
 * activity lifecycle callbacks on the application. The activity must be non-null and its window
 * soft input mode exactly ADJUST_RESIZE or 0. Otherwise the method throws before touching any
 * view.
 */
package unnamed;

import com.belmelio.app.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/*
    Utility class:

    Registers a layout listener on the root view of an activity's content.

    PARAMETERS:
    - activity's window SoftInputAdjust must be ADJUST_RESIZE or unspecified
    - listener

*/

public final class SoftInputResizer {

    public static void installResizeListener(Activity activity, SoftInputListener listener) {
        if (activity == null) {
            throw new NullPointerException("Parameter:activity must not be null");
        }

        // Check SoftInputMode
        final int softInputMode = activity.getWindow().getAttributes().softInputMode;
        int ADJUST_RESIZE = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

        // The whole mode value is compared, so a mode that combines ADJUST_RESIZE with state flags
        // is rejected too.
        if (ADJUST_RESIZE != softInputMode && softInputMode != 0) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is not ADJUST_RESIZE");
        }

        final ViewGroup mChildOfContent = ((ViewGroup) activity.findViewById(android.R.id.content));
        // The content view must already be set. With no child, childAt is null and the listener
        // registration below throws.
        final View childAt = mChildOfContent.getChildAt(0);

        // Register listener
        final LayoutChangeListener layoutChangeListener = new LayoutChangeListener(childAt, listener);
        childAt.getViewTreeObserver().addOnGlobalLayoutListener(layoutChangeListener);

        final LifecycleTracker lifecycleTracker = new LifecycleTracker(activity, layoutChangeListener);

        // Each call registers one more watcher with the application for this activity.
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleWatcher(activity) {});
    }

}
