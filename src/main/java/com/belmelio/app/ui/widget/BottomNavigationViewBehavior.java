/*
 * CoordinatorLayout behavior that slides a BottomNavigationView off screen while content scrolls
 * one way and back while it scrolls the other. It accepts only vertical nested scrolls and records
 * the view's height on each layout pass. On every pre-scroll event it animates translationY to
 * that height or to zero over 200 ms.
 */
package com.belmelio.app.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior {

    public int navigationHeight;

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, View child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target, int nestedScrollAxes, int type) {
        // Equality test, so only scrolls whose axes are exactly vertical are tracked.
        if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL)
            return true;
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        navigationHeight = ((BottomNavigationView) child).getHeight();
        // Returning false lets CoordinatorLayout lay out the child itself; this callback only
        // records the height.
        return false;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        BottomNavigationView bottomNavView = (BottomNavigationView) view;
        // Positive dy moves the bar down by its recorded height, negative dy brings it back to 0,
        // and a dy of 0 leaves it where it is.
        if (dy > 0) {
            bottomNavView.clearAnimation();
            bottomNavView.animate().translationY(navigationHeight).setDuration(200);
        } else if (dy < 0) {
            bottomNavView.clearAnimation();
            bottomNavView.animate().translationY(0).setDuration(200);
        }
    }
}
