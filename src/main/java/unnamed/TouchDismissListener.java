/*
 * A touch listener that dismisses a popup window when a touch lands outside it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class TouchDismissListener implements View.OnTouchListener {

    public final PopupWindow dialog;

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any event other than ACTION_OUTSIDE returns false, so the view still handles it
        // normally.
        if (motionEvent.getAction() != MotionEvent.ACTION_OUTSIDE) {
            return false;
        }
        this.dialog.dismiss();
        return true;
    }

    public TouchDismissListener(PopupWindow popup) {
        this.dialog = popup;
    }
}
