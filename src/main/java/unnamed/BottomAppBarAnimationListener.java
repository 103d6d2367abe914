/*
 * Finishes a bottom app bar menu transition when its animator ends. If a menu resource is pending
 * on the bar, it swaps that menu in, then moves the action menu view to the target mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {

    public final ActionMenuView menuView;

    public final BottomAppBar bottomAppBar;

    public final int targetMode;
    /**
     * Set by onAnimationCancel. Android also calls onAnimationEnd after a cancel, so this flag
     * keeps a cancelled run from swapping the menu or moving it.
     */
    public boolean cancelled;

    public final boolean shouldAnimate;

    public BottomAppBarAnimationListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int mode, boolean shouldAnimate) {
        super();
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.targetMode = mode;
        this.shouldAnimate = shouldAnimate;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            BottomAppBar bottomAppBar = this.bottomAppBar;
            int pendingMenuResId = bottomAppBar.pendingMenuResId;
            boolean menuReplaced = pendingMenuResId != 0;
            if (pendingMenuResId != 0) {
                // Zeroing the pending id before inflating consumes it, so a later end callback
                // does not inflate the same menu again; for any nonzero id menuReplaced is true.
                bottomAppBar.pendingMenuResId = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.inflateMenu(pendingMenuResId);
            }
            bottomAppBar.translateActionMenuView(menuView, targetMode, shouldAnimate, menuReplaced);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }
}
