/*
 * Holds the views of one room row in a RecyclerView list and fills them from a
 * RoomPriceModel.RoomType in bind. Each room shows its rate plans in a nested vertical list: all
 * of them when the room is expanded, or only the first with a toggle when collapsed. The fields
 * showRoomType, otherRoomCount and promoDetail are set from outside and read on every bind, so
 * they must be assigned before bind to take effect. Labels come through the DbHelper tracker and
 * LabelLoader.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.PromoDetail;
import com.belmelio.app.model.RatePlan;
import com.belmelio.app.model.RoomPriceModel;

import java.util.HashMap;
import java.util.Locale;
import androidx.core.content.ContextCompat;

public final class RoomViewHolder extends RecyclerView.ViewHolder {
    public final RoomSelectListener selectListener;
    public final ImageView roomImage;
    public final ImageView infoIcon;
    public final TextView roomName;
    public final TextView recommendedTitle;
    public final TextView showMoreView;
    public final RecyclerView ratePlanList;
    public final TextView roomsLeftView;
    public final TextView bedTypeView;
    public final TextView roomSizeView;
    public final RelativeLayout tagLayout;
    public final TextView tagName;
    public final TextView tagNameSecond;
    /**
     * When true, bind shows the recommendedTitle header with the room's guest type message.
     */
    public boolean showRoomType;
    /**
     * Appended in parentheses to the header of an other_room group, but only when above zero.
     */
    public int otherRoomCount;
    public PromoDetail promoDetail;
    //tracker dbHelper obj
    public final DbHelper tracker;

    public interface RoomSelectListener {
        void onRoomSelected(RoomPriceModel.RoomType roomType, RatePlan ratePlan, String value);
    }

    public RoomViewHolder(View itemView, RoomSelectListener listener) {
        super(itemView);
        roomImage = itemView.findViewById(R.id.img_room);
        roomName = itemView.findViewById(R.id.txt_room_name);
        showMoreView = itemView.findViewById(R.id.txt_show_more_options);
        ratePlanList = itemView.findViewById(R.id.rv_rate_plans);
        infoIcon = itemView.findViewById(R.id.img_info);
        roomsLeftView = itemView.findViewById(R.id.txt_rooms_left);
        bedTypeView = itemView.findViewById(R.id.txt_bed_type);
        roomSizeView = itemView.findViewById(R.id.txt_room_size);
        selectListener = listener;
        tagLayout = itemView.findViewById(R.id.tag_lyt);
        tagName = itemView.findViewById(R.id.txt_tag_name);
        tagNameSecond = itemView.findViewById(R.id.txt_tag_name_2);
        recommendedTitle = itemView.findViewById(R.id.recommendedTitleTV);
        ratePlanList.getContext();
        // Each row's nested list lays out vertically and is not reversed.
        ratePlanList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        // The 16 dp value is converted by UiUtils.dpToPx and cast to int, dropping any fraction,
        // before it reaches the spacing decoration.
        int spacing = (int) UiUtils.dpToPx(16.0F, ratePlanList.getContext());
        // Added once here rather than in bind, since a recycled holder is bound many times and
        // each call would stack another decoration.
        ratePlanList.addItemDecoration(new SpacingItemDecoration4(spacing));
        //init tracker obj
        tracker = DbHelper.getInstance(itemView.getContext());
    }

    public void bind(RoomPriceModel.RoomType roomType) {
        roomName.setText(roomType.mRoomName);
        if (showRoomType) {
            recommendedTitle.setVisibility(View.VISIBLE);
            // Example: a guestRoomType ending in other_room with otherRoomCount 3 shows the
            // message followed by " (3)"; with a count of 0 only the message appears.
            if (roomType.guestRoomType.endsWith("other_room") && otherRoomCount > 0) {
                recommendedTitle.setText(roomType.guestRoomTypeMessage + " (" + otherRoomCount + ")");
            } else {
                recommendedTitle.setText(roomType.guestRoomTypeMessage);
            }
        } else {
            recommendedTitle.setVisibility(View.GONE);
        }
        // The null check covers row layouts without img_room; the first photo's thumbnail is
        // preferred, and with no photos and no hotel image no load is started.
        if (roomImage != null) {
            if (!roomType.mPhotos.isEmpty()) {
                GlideImageLoader.loadHotelThumbnail(roomImage.getContext(),
                        roomType.mPhotos.get(0).mThumb, roomImage, false);
            } else if (roomType.mHotelImage != null) {
                GlideImageLoader.loadHotelThumbnail(roomImage.getContext(),
                        roomType.mHotelImage, roomImage, false);
            }
        }
        // Built from this holder and the room being bound, then handed to whichever rate plan
        // adapter is created below.
        RoomSelectHandler selectHandler = new RoomSelectHandler(this, roomType);
        // An expanded room lists every rate plan, and the toggle stays visible only when there is
        // more than one plan to collapse.
        if (roomType.mIsExpanded) {
            RatePlanAdapter adapter = new RatePlanAdapter(roomType.mRatePlans, selectHandler);
            // Only the expanded branch passes the guest count to the adapter.
            adapter.setRoomCount(roomType.mGuestCount);
            adapter.setPromoDetail(promoDetail);
            ratePlanList.setAdapter(adapter);

            //set text
            tracker.setTextLabel(showMoreView, "hd_view_less_option");

            if (roomType.mRatePlans.size() > 1) {
                this.showMoreView.setVisibility(View.VISIBLE);
            } else {
                this.showMoreView.setVisibility(View.GONE);
            }

            this.showMoreView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this.showMoreView.getContext(), R.drawable.ic_arrow_up_red), null);
        } else {
            RatePlanAdapter adapter;
            if (roomType.mRatePlans.size() > 1) {
                // With several plans, the collapsed row shows only the first through a subList
                // view of the same list; with one plan or none the whole list is used and the
                // toggle is hidden.
                adapter = new RatePlanAdapter(roomType.mRatePlans.subList(0, 1), selectHandler);
                this.showMoreView.setVisibility(View.VISIBLE);
            } else {
                adapter = new RatePlanAdapter(roomType.mRatePlans, selectHandler);
                this.showMoreView.setVisibility(View.GONE);
            }
            adapter.setPromoDetail(promoDetail);
            this.ratePlanList.setAdapter(adapter);

            //set text
            tracker.setTextLabel(showMoreView, "hd_view_more_option");

            this.showMoreView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this.showMoreView.getContext(), R.drawable.ic_arrow_down_red), null);
        }

        // Example: 3 rooms left shows "3 " followed by the loaded label, while 0 or 6 hide the
        // view.
        if (roomType.mRoomLeftCount > 0 && roomType.mRoomLeftCount < 6) {
            // roomsLeftView is made visible only inside onTranslated, so until that callback fires
            // the view keeps its previous text and visibility.
            LabelLoader.fetchLabel(roomsLeftView.getContext(), "pd_room_left", new TranslationCallback() {
                @Override
                public void onTranslationsLoaded(HashMap<String, String> labels) {

                }

                @Override
                public void onTranslated(String label) {
                    // Locale.getDefault() formats the count with the user's locale.
                    roomsLeftView.setText(String.format(Locale.getDefault(), "%d %s", roomType.mRoomLeftCount, label));
                    roomsLeftView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            roomsLeftView.setVisibility(View.GONE);
        }

        // Bed type and room size each show only when their text is non-empty, and a missing
        // details object hides both.
        if (roomType.mTopRoomTypeDetails != null) {
            if (!TextUtils.isEmpty(roomType.mTopRoomTypeDetails.bedType)) {
                bedTypeView.setText(roomType.mTopRoomTypeDetails.bedType);
                bedTypeView.setVisibility(View.VISIBLE);
                bedTypeView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(bedTypeView.getContext(), R.drawable.ic_bed_type), null, null, null);
            } else {
                bedTypeView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(roomType.mTopRoomTypeDetails.roomSize)) {
                roomSizeView.setText(roomType.mTopRoomTypeDetails.roomSize);
                roomSizeView.setVisibility(View.VISIBLE);
                roomSizeView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(roomSizeView.getContext(), R.drawable.ic_room_size), null, null, null);
            } else {
                roomSizeView.setVisibility(View.GONE);
            }
        } else {
            bedTypeView.setVisibility(View.GONE);
            roomSizeView.setVisibility(View.GONE);
        }

        // The promotion tag depends only on the first rate plan; the checks cover a null or empty
        // list, a null first plan, a non-promotion plan and an empty title.
        if (roomType.mRatePlans != null && !roomType.mRatePlans.isEmpty() && roomType.mRatePlans.get(0) != null
                && roomType.mRatePlans.get(0).isPropertyPromotion
                && !TextUtils.isEmpty(roomType.mRatePlans.get(0).promotionTitle)) {
            tagLayout.setVisibility(View.VISIBLE);
            String promotionTitle = roomType.mRatePlans.get(0).promotionTitle;
            tagName.setText(promotionTitle);
            // Both tag views show the same promotion title.
            tagNameSecond.setText(roomType.mRatePlans.get(0).promotionTitle);
            tagNameSecond.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
            tagNameSecond.setVisibility(View.GONE);
        }
    }
}
