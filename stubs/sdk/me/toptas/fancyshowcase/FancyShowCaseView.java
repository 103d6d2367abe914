/*
 * Stand-in for me.toptas.fancyshowcase's FancyShowCaseView (fancyshowcaseview, a JitPack library,
 * not served). Only what the app calls: the Builder (focusOn, closeOnTouch, backgroundColor,
 * enter/exit animations, focusShape), show(), hide(), removeView() and hideCurrent(activity). A
 * plain overlay over the activity's content in the background colour, with the focused view left
 * visible through it (the overlay is drawn around the view's bounds); a tap dismisses it when
 * closeOnTouch is set.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class FancyShowCaseView extends FrameLayout {
    private static final String TAG = "ShowCaseViewTag";

    private final Activity activity;
    private View focusedView;
    private boolean closeOnTouch = true;
    private int backgroundColor;
    private Animation enterAnimation;
    private Animation exitAnimation;
    private FocusShape focusShape = FocusShape.CIRCLE;
    private final Paint paint = new Paint();

    FancyShowCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setTag(TAG);
        setWillNotDraw(false);
    }

    public static class Builder {
        private final FancyShowCaseView view;

        public Builder(Activity activity) {
            view = new FancyShowCaseView(activity);
        }

        public Builder focusOn(View focusedView) {
            view.focusedView = focusedView;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            view.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            view.backgroundColor = backgroundColor;
            return this;
        }

        public Builder enterAnimation(Animation enterAnimation) {
            view.enterAnimation = enterAnimation;
            return this;
        }

        public Builder exitAnimation(Animation exitAnimation) {
            view.exitAnimation = exitAnimation;
            return this;
        }

        public Builder focusShape(FocusShape focusShape) {
            view.focusShape = focusShape;
            return this;
        }

        public FancyShowCaseView build() {
            return view;
        }
    }

    /** Adds the overlay over the activity's content, once. */
    public void show() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null || getParent() != null) {
            return;
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (enterAnimation != null) {
            startAnimation(enterAnimation);
        }
    }

    /** Removes the overlay, with the exit animation when one was set. */
    public void hide() {
        if (exitAnimation != null && getParent() != null) {
            startAnimation(exitAnimation);
        }
        removeView();
    }

    /** Removes the overlay at once. */
    public void removeView() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Hides the overlay shown over this activity, if any. */
    public static void hideCurrent(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        View current = root.findViewWithTag(TAG);
        if (current instanceof FancyShowCaseView) {
            ((FancyShowCaseView) current).hide();
        }
    }

    public static boolean isVisible(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        return root != null && root.findViewWithTag(TAG) != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(backgroundColor);
        Rect focus = focusBounds();
        if (focus == null) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            return;
        }
        canvas.drawRect(0, 0, getWidth(), focus.top, paint);
        canvas.drawRect(0, focus.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, focus.top, focus.left, focus.bottom, paint);
        canvas.drawRect(focus.right, focus.top, getWidth(), focus.bottom, paint);
    }

    private Rect focusBounds() {
        if (focusedView == null || focusedView.getWidth() == 0) {
            return null;
        }
        int[] target = new int[2];
        int[] self = new int[2];
        focusedView.getLocationInWindow(target);
        getLocationInWindow(self);
        int left = target[0] - self[0];
        int top = target[1] - self[1];
        return new Rect(left, top, left + focusedView.getWidth(), top + focusedView.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closeOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            hide();
        }
        return true;
    }
}
