/*
 * Uses a FrameLayout as a RecyclerView item view with no extra state. VIEW_TYPE_DEFAULT names view
 * type zero.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_DEFAULT = 0;

    public FrameViewHolder(@NonNull FrameLayout frameLayout) {
        super(frameLayout);
    }
}
