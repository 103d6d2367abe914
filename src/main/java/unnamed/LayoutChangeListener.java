package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * SoftInputResizer's layout listener on an activity's content view: the keyboard counts as open
 * when the visible part of the window is more than 15 % shorter than the content view; each change
 * of that state is reported once.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View root;
    public final SoftInputListener listener;
    private boolean wasOpen = false;

    public LayoutChangeListener(View root, SoftInputListener listener) {
        this.root = root;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        boolean isOpen = height > 0 && (height - visible.height()) > height * 0.15;
        if (isOpen != wasOpen) {
            wasOpen = isOpen;
            listener.onCommentToggled(isOpen);
        }
    }
}
