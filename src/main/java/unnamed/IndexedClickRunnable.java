/*
 * Runs a posted rebook tap. It reads the holder's current adapter position, stops if that is -1
 * (NO_POSITION), and fetches the booking at that index. The click is forwarded to the adapter's
 * listener only if the booking has a property and the holder is still bound.
 */
package unnamed;

import android.view.View;

import com.belmelio.app.model.BookingModel;
import androidx.recyclerview.widget.RecyclerView;

public final class IndexedClickRunnable implements Runnable {
    public final IndexedClickListener parent;
    public final View view;

    @Override
    public final void run() {
        // The booking is looked up by the holder's current position, which the click also
        // reports.
        int position = this.parent.holder.getAdapterPosition();
        if (position == -1) {
            return;
        }
        BookingModel booking = (BookingModel) this.parent.adapter.bookings.get(position);
        // Bookings without a property ignore the rebook tap.
        if (booking.property != null) {
            if (this.parent.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                this.parent.adapter.listener.onItemClick(this.parent.adapter, this.view, this.parent.holder.getAdapterPosition());
            }
        }

    }

    public IndexedClickRunnable(IndexedClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }
}
