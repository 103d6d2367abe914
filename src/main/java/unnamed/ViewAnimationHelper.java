/*
 * Static view animation helpers. Alpha fades run through each view's ViewPropertyAnimator: fadeIn
 * and fadeOut read the short duration resource and delegate to fade and fadeOutDuration, which
 * first make the view VISIBLE. Height changes use custom Animation subclasses, while slide-up and
 * pulse use ObjectAnimator. Most helpers return early on a null view, but slideUp, highlight,
 * expand and applySlideTransition do not.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.AnimatorSet;
import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belmelio.app.R;
import android.animation.AnimatorListenerAdapter;

public final class ViewAnimationHelper {

    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }

        int duration = view.getContext().getResources().getInteger(R.integer.anim_duration_short);
        fade(duration, view);
    }

    /**
     * The view is made VISIBLE first so a hidden view still plays the fade; setListener replaces
     * whatever listener the view's shared animator held, and passing null clears it.
     */
    public static void fadeOutDuration(View view, int duration, AnimatorListenerAdapter listener) {
        if (view == null)
            return;

        if (view.getVisibility() != View.VISIBLE)
            view.setVisibility(View.VISIBLE);
        view.animate()
                .setDuration(duration)
                .alpha(0f)
                .setListener(listener)
                .start();
    }

    public static void collapse(int duration, View v) {
        if (v == null) return;

        // The current measured height is the collapse's starting height; a view that was never
        // measured gives 0.
        int targetHeight = v.getMeasuredHeight();
        Animation a = new CollapseAnimation(targetHeight, v);
        a.setDuration(duration);
        v.startAnimation(a);
    }

    public static void fade(int duration, View view) {
        if (view==null) return;
        // Alpha is reset to 0 so the fade always starts from transparent, even on a view that is
        // already visible.
        view.setAlpha(0.0f);
        if (view.getVisibility() != View.VISIBLE)
            view.setVisibility(View.VISIBLE);

        view.animate()
                .setDuration(duration)
                .alpha(1f)
                .setListener(null)
                .start();
    }

    public static void fadeOutAndGone(View view) {
        if (view == null)
            return;

        fadeOut(view, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE also removes the view from layout, unlike a zero-alpha view, which still
                // takes space.
                view.setVisibility(View.GONE);
            }
        });
    }

    public static void fadeOut(View view, AnimatorListenerAdapter animationEndListener) {
        if (view == null) return;

        int duration = view.getContext().getResources().getInteger(R.integer.anim_duration_short);
        fadeOutDuration(view, duration, animationEndListener);
    }

    public static void fadeOutAndHide(int duration, View view) {
        if (view == null) return;

        fadeOutDuration(view, duration, new FadeOutEndListener(view));
    }

    public static void fadeInTextSlow(TextView divider) {
        if (divider == null) {
            return;
        }
        TextFadeInListener fadeIn = new TextFadeInListener(divider);
        if (divider.getVisibility() != View.VISIBLE)
            divider.setVisibility(View.VISIBLE);

        // Alpha is not reset here, so the fade runs from the current alpha over 3000 ms, and an
        // already opaque view shows no change.
        divider.animate()
                .setDuration(3000)
                .alpha(1f)
                .setListener(fadeIn)
                .start();

    }

    public static void applySlideTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public static ViewFlipHelper createFlipper(ViewGroup layout, FrameLayout one, boolean swapViews) {
        ViewFlipHelper flipper = new ViewFlipHelper(layout, one);
        // Swapping exchanges the flipper's two views and its direction.
        if (swapViews) {
            flipper.reverse();
        }
        return flipper;
    }

    /** Shows the view sliding up from below its place; the listener hears the end. */
    public static void slideUp(View view, Animator.AnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        // Before layout the height is 0, so 200 px is used instead; a laid-out view 120 px tall
        // starts 120 px below its place.
        float height = view.getHeight() > 0 ? view.getHeight() : 200f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, height, 0f);
        animator.setDuration(400L);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /** A short pulse of the view to draw the eye to it. */
    public static void highlight(View view) {
        AnimatorSet set = new AnimatorSet();
        // Each axis goes from 1 to 1.05 and back to 1 within the 600 ms, so the view ends at its
        // normal size.
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.05f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.05f, 1f));
        set.setDuration(600L);
        set.start();
    }

    public static void expand(View v){
        int animationDuration = v.getContext().getResources().getInteger(R.integer.anim_duration_long);
        View parent = (View) v.getParent();
        // Measures at exactly the parent's inner width, with unbounded height, to find the natural
        // height; a 1080 px parent with 16 px side padding gives a width of 1048 px.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = v.getMeasuredHeight();

        // Height is set to 1 before the view is shown, so it starts collapsed and grows toward
        // targetHeight as the animation runs.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new ViewHeightAnimation(targetHeight, v);
        a.setDuration(animationDuration);
        v.startAnimation(a);
    }
}
