/*
 * Handles taps on the pay-now button by posting an ItemClickRunnable to the tapped view, so the
 * listener call happens on a later pass of the view's message queue.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final BookingListAdapter adapter;
    public final AddonViewHolder holder;

    public ItemClickListener(BookingListAdapter adapter, AddonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        it.post(new ItemClickRunnable(this, it));
    }
}
