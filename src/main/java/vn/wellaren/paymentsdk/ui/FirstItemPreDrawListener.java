/*
 * Just before PaymentMethodFragment's list is drawn, simulates a tap on its first row so that row
 * starts out chosen.
 */
package vn.wellaren.paymentsdk.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final PaymentMethodFragment owner;

    public FirstItemPreDrawListener(PaymentMethodFragment openParameters) {
        this.owner = openParameters;
    }

    @Override
    public final boolean onPreDraw() {
        PaymentMethodFragment parent = this.owner;

        RecyclerView.ViewHolder firstHolder = parent.recyclerView.findViewHolderForAdapterPosition(0);
        firstHolder.itemView.performClick();
        // Removing itself stops later frames from clicking the first row again, and returning true
        // lets this frame draw.
        parent.recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
