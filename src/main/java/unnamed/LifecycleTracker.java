package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds SoftInputResizer's layout listener for an activity so it can be taken off its content view
 * again (unregister).
 */
public final class LifecycleTracker {
    public final Activity activity;
    public final LayoutChangeListener listener;

    public LifecycleTracker(Activity activity, LayoutChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void unregister() {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
