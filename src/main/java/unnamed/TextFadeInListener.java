/*
 * Forces the held text view to full opacity once its animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

/** The end of ViewAnimationHelper.fadeInTextSlow: the text stays fully shown. */
public final class TextFadeInListener extends AnimatorListenerAdapter {
    private final TextView textView;

    public TextFadeInListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after a cancel too, so a cut-short fade still ends opaque.
        textView.setAlpha(1f);
    }
}
