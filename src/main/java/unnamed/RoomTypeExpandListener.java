/*
 * On click, flips the expanded flag of one room type and asks the adapter to rebind that row's
 * position.
 */
package unnamed;

import android.view.View;

import com.belmelio.app.model.RoomPriceModel;

public final class RoomTypeExpandListener implements View.OnClickListener {
    public final RoomTypeAdapter2 adapter;
    public final RoomPriceModel.RoomType roomType;
    public final int position;

    public RoomTypeExpandListener(
            final RoomTypeAdapter2 adapter, final RoomPriceModel.RoomType roomType, final int position) {
        this.adapter = adapter;
        this.roomType = roomType;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // XOR with true toggles the flag, so repeated clicks alternate between expanded and
        // collapsed.
        roomType.mIsExpanded ^= true;
        adapter.notifyItemChanged(position);
    }
}
