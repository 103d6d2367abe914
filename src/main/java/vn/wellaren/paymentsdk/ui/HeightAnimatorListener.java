/*
 * On each animation frame, writes the animator's current integer value into the height of the view
 * holder's clickedView, then requests layout so the new height is applied.
 */
package vn.wellaren.paymentsdk.ui;

import android.animation.ValueAnimator;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PaymentMethodAdapter.PaymentMethodViewHolder owner;

    public HeightAnimatorListener(PaymentMethodAdapter.PaymentMethodViewHolder parent) {
        this.owner = parent;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.owner.clickedView.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        this.owner.clickedView.requestLayout();
    }
}
