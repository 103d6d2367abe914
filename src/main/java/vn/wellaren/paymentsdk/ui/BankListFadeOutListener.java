/*
 * Hides a payment row's bank list once its fade-out animation ends. onAnimationEnd makes the
 * holder's bankListLayout invisible and disabled, and the start and repeat callbacks do nothing.
 * PaymentMethodAdapter attaches it when it collapses an expanded row.
 */
package vn.wellaren.paymentsdk.ui;

import android.view.View;
import android.view.animation.Animation;

public final class BankListFadeOutListener implements Animation.AnimationListener {

    public final PaymentMethodAdapter.PaymentMethodViewHolder holder;

    public BankListFadeOutListener(PaymentMethodAdapter.PaymentMethodViewHolder paymentMethodViewHolder) {
        this.holder = paymentMethodViewHolder;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        final PaymentMethodAdapter.PaymentMethodViewHolder holder = this.holder;
        // INVISIBLE keeps the layout's space while the row's height animates down, and disabling
        // it matches the state that onBindViewHolder gives a collapsed row.
        holder.bankListLayout.setVisibility(View.INVISIBLE);
        holder.bankListLayout.setEnabled(false);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
