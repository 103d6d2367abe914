/*
 * Declares three callbacks for an animation's start, end and cancellation; only the cancel
 * callback receives the view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewAnimationListener {
    void onAnimationCancel(@NonNull final View view);

    void onAnimationStart();

    void onAnimationEnd();
}
