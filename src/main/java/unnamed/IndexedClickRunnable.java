package unnamed;

import android.view.View;

import com.belmelio.app.model.BookingModel;

public final class IndexedClickRunnable implements Runnable {
    public final IndexedClickListener parent;
    public final View view;

    @Override
    public final void run() {
        // The booking is looked up by the bind-time position, but the click reports the holder's
        // current position.
        BookingModel booking = (BookingModel) this.parent.adapter.bookings.get(this.parent.position);
        // Bookings without a property, or holders that are no longer bound, are ignored.
        if (booking.property != null) {
            if (this.parent.holder.getAdapterPosition() != -1) {
                this.parent.adapter.listener.onItemClick(this.parent.adapter, this.view, this.parent.holder.getAdapterPosition());
            }
        }

    }

    public IndexedClickRunnable(IndexedClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }
}
