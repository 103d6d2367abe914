/*
 * View binding for a payment options layout: it holds the ConstraintLayout root, a RecyclerView
 * and two TextViews, all supplied through the constructor, and returns the root from getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PaymentOptionsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * No lookup or null check happens here; callers must pass views already found in the same
     * inflated layout.
     */
    public PaymentOptionsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
