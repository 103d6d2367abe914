package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.model.RatePlan;
import com.belmelio.app.model.RoomPriceModel;

/**
 * The book button of a rate plan row in a room card (RoomViewHolder binds one per room type into
 * its RatePlanAdapter): the room and the tapped rate plan go to the card's RoomSelectListener, the
 * select-room screen. (Written from that caller, as RoomDetailActivity's own onItemClick.)
 */
public final class RoomSelectHandler implements OnItemClickListener {
    public final RoomViewHolder holder;
    public final RoomPriceModel.RoomType roomType;

    public RoomSelectHandler(RoomViewHolder holder, RoomPriceModel.RoomType roomType) {
        this.holder = holder;
        this.roomType = roomType;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position) {
        RatePlan ratePlan = roomType.mRatePlans.get(position);
        if (holder.selectListener != null) {
            holder.selectListener.onRoomSelected(roomType, ratePlan, "");
        }
    }
}
