/*
 * Repaints a floating action menu's background on every animation frame, using fixed red, green
 * and blue parts and the animated value as alpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.github.clans.fab.FloatingActionMenu;

public final class MenuColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int red, green, blue;
    public final FloatingActionMenu menu;

    public MenuColorAnimatorListener(FloatingActionMenu menu, int red, int green, int blue) {

        this.menu = menu;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {

        // The animator must produce Integer values or this cast fails; e.g. 0 gives a transparent
        // background and 255 an opaque one.
        final int alpha = (Integer) animation.getAnimatedValue();
        int color = Color.argb(alpha, red, green, blue);
        this.menu.setBackgroundColor(color);

    }

}
