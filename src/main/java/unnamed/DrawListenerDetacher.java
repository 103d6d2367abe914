package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

// Detaches the draw listener from the view on the next global layout pass.
public final class DrawListenerDetacher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DrawListener drawListener;
    public final View view;

    @Override
    public void onGlobalLayout() {
        final DrawListener drawListener = this.drawListener;

        // Fails fast with NullPointerException when no listener was given, before the view tree
        // observer is touched.
        drawListener.getClass();
        view.getViewTreeObserver().removeOnDrawListener(drawListener);
    }

    public DrawListenerDetacher(DrawListener drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }
}
