/*
 * Forwards a posted row tap to the adapter's OnItemClickListener. The position is read when the
 * runnable runs, so a row that moved after the tap reports its current index.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewClickRunnable implements Runnable {
    public final ViewClickListener parent;
    public final View view;


    public ViewClickRunnable(ViewClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void run() {
        // NO_POSITION: the holder is no longer bound, so the click is dropped.
        if (this.parent.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            this.parent.adapter.listener.onItemClick(this.parent.adapter, this.view, this.parent.holder.getAdapterPosition());
        }

    }
}
