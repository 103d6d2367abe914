/*
 * Handles taps on a whole booking row by posting a ViewClickRunnable to the tapped view, so the
 * listener call happens on a later pass of the view's message queue.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final BookingListAdapter adapter;
    public final AddonViewHolder holder;

    public ViewClickListener(BookingListAdapter adapter, AddonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        it.post(new ViewClickRunnable(this, it));
    }

}
