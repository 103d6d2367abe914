/*
 * Global layout listener that treats a large gap below the visible window frame as an open
 * keyboard. It focuses the comment input in that case and a dummy container otherwise.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.belmelio.app.ui.activity.NPSActivity;

public final class NpsKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NPSActivity activity;

    @Override
    public final void onGlobalLayout() {
        int defaultScore = NPSActivity.DEFAULT_SCORE;
        NPSActivity activity = this.activity;
        Rect rect = new Rect();
        activity.rootContainer.getWindowVisibleDisplayFrame(rect);
        int height = activity.rootContainer.getRootView().getHeight();
        // More than 15% of the root view hidden means the keyboard is shown
        if (((double) (height - rect.bottom)) > ((double) height) * 0.15d) {
            // With a root height of 2000 and a visible bottom at 1500, the gap of 500 exceeds 300,
            // so the comment input gets focus.
            activity.commentInput.requestFocus();
        } else {
            activity.dummyContainer.requestFocus();
        }
    }

    public NpsKeyboardLayoutListener(NPSActivity nPSActivity) {
        this.activity = nPSActivity;
    }
}
