package vn.wellaren.paymentsdk.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final PaymentMethodFragment.ActionHostCallback owner;

    public FirstItemPreDrawListener(PaymentMethodFragment.ActionHostCallback openParameters) {
        this.owner = openParameters;
    }

    @Override
    public final boolean onPreDraw() {
        PaymentMethodFragment.ActionHostCallback parent = this.owner;

        RecyclerView.ViewHolder firstHolder = parent.fragment.recyclerView.findViewHolderForAdapterPosition(0);
        firstHolder.itemView.performClick();
        parent.fragment.recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
