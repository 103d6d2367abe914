/*
 * Handles taps on the rebook button by posting an IndexedClickRunnable to the tapped view. The
 * dispatch then runs on a later pass of the view's message queue rather than inside the touch
 * handling.
 */
package unnamed;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final BookingListAdapter adapter;
    public final int position;
    public final AddonViewHolder holder;

    public IndexedClickListener(BookingListAdapter adapter, int position, AddonViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        it.post(new IndexedClickRunnable(this, it));
    }
}
