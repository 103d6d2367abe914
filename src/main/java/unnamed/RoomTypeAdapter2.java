/*
 * Feeds a RecyclerView with hotel room types, each carrying a list of rate plans. Two lists are
 * kept: allRoomTypes, the caller's list held by reference, and displayedRoomTypes, the rows shown,
 * produced by blocking IO tasks at construction and on every filter change. applyRatePlanFilter
 * rebuilds the displayed list, prunes it by rate plan options, recounts standard and other rooms,
 * then redraws. onBindViewHolder reads the displayed list and those counts, while getRoomTypeAt
 * maps a displayed row back to its entry in the full list by master id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belmelio.app.R;
import com.belmelio.app.model.RatePlan;
import com.belmelio.app.model.RoomPriceModel;

import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.view.LayoutInflater;

public final class RoomTypeAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The same list object the caller passed in; loadRoomTypes clears it in place and
     * getRoomTypeAt searches it.
     */
    public final ArrayList<RoomPriceModel.RoomType> allRoomTypes;
    public final RoomViewHolder.RoomSelectListener clickListener;
    /**
     * Stays null if the construction task throws; getItemCount then reports zero rows.
     */
    public ArrayList<RoomPriceModel.RoomType> displayedRoomTypes;
    public boolean filterActive;
    public String hotelImage;
    public int otherRoomCount;
    public final OnItemClickListener selectionHandler;
    /**
     * Both counts are reset and recounted at the end of applyRatePlanFilter; otherRoomCount is
     * also handed to every bound holder.
     */
    public int standardRoomCount;

    public RoomTypeAdapter2(ArrayList<RoomPriceModel.RoomType> allRoomTypes, OnItemClickListener selectionHandler, RoomViewHolder.RoomSelectListener roomListener) {
        this.allRoomTypes = allRoomTypes;
        this.clickListener = roomListener;
        try {
            // runBlocking parks the constructing thread until the IO task returns its list; an
            // exception is swallowed. selectionHandler is assigned only after this, so it is still
            // null while the task runs.
            this.displayedRoomTypes = (ArrayList) BuildersKt.runBlocking(Dispatchers.getIO(), new RoomTypesInitTask(this, allRoomTypes));
        } catch (Exception unused) {
        }
        this.selectionHandler = selectionHandler;
    }

    /**
     * Deep copy by serializing allRoomTypes to JSON and parsing it back, so the returned room
     * types and their rate plans are new objects and pruning them leaves allRoomTypes untouched.
     */
    public final ArrayList<RoomPriceModel.RoomType> copyRoomTypes() {
        Gson gson = new GsonBuilder().create();
        return (ArrayList) gson.fromJson(gson.toJson(this.allRoomTypes), new RoomTypeListToken().getType());
    }

    /**
     * Empties the shared full list in place, then launches RoomTypesClearListener on an IO scope
     * and RoomTypesLoadListener on a main-thread scope without waiting on either, so the method
     * can return before they finish and does not order them against each other.
     */
    public final void loadRoomTypes() {
        ArrayList<RoomPriceModel.RoomType> roomTypeList = this.allRoomTypes;
        if (roomTypeList != null) {
            roomTypeList.clear();
        }
        try {
            BuildersKt.launch(AppUtil.createScope(Dispatchers.getIO()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RoomTypesClearListener(this));
        } catch (Exception unused) {
        }
        try {
            BuildersKt.launch(AppUtil.createScope(Dispatchers.getMain()), Dispatchers.getMain(), CoroutineStart.DEFAULT, new RoomTypesLoadListener(this));
        } catch (Exception unused2) {
        }
    }

    @Override
    public final void onClick(View v) {
    }

    /**
     * Rows are pruned through their iterators, so the lists can shrink inside the loops without a
     * ConcurrentModificationException.
     */
    public final void applyRatePlanFilter(boolean payAtHotel, boolean nonRefundable, boolean threeBreakfast) {
        // Start again from the full list, then drop rate plans (and emptied room types) that don't match
        try {
            this.displayedRoomTypes = (ArrayList) BuildersKt.runBlocking(Dispatchers.getIO(), new RoomTypesResetTask(this));
        } catch (Exception unused) {
        }
        // The chain tests all three options first, then pairs, then single options, and exactly
        // one branch runs; e.g. payAtHotel and threeBreakfast true with nonRefundable false fails
        // the first three tests and runs the pay-at-hotel-and-breakfast branch.
        if (payAtHotel && nonRefundable && threeBreakfast) {
            for (Iterator it = this.displayedRoomTypes.iterator(); it.hasNext(); ) {
                RoomPriceModel.RoomType roomType = (RoomPriceModel.RoomType) it.next();
                for (Iterator it2 = roomType.mRatePlans.iterator(); it2.hasNext(); ) {
                    RatePlan ratePlan = (RatePlan) it2.next();
                    // Any failing test removes the plan. The breakfast test parses as
                    // threeBreakfast != (breakfastCount > 0), so it removes a plan whose
                    // breakfastCount is zero or less; the pay-at-hotel test removes a plan whose
                    // pah is false.
                    if (payAtHotel != ratePlan.pah || nonRefundable == ratePlan.nonRefundable || threeBreakfast != ratePlan.breakfastCount > 0) {
                        it2.remove();
                    }
                }
                ArrayList<RatePlan> ratePlans = roomType.mRatePlans;
                // A room type whose plan list was already empty before filtering is dropped here
                // too.
                if (ratePlans != null && ratePlans.isEmpty()) {
                    it.remove();
                }
            }
        } else if (payAtHotel && nonRefundable) {
            for (Iterator it3 = this.displayedRoomTypes.iterator(); it3.hasNext(); ) {
                RoomPriceModel.RoomType roomType2 = (RoomPriceModel.RoomType) it3.next();
                for (Iterator it4 = roomType2.mRatePlans.iterator(); it4.hasNext(); ) {
                    RatePlan ratePlan2 = (RatePlan) it4.next();
                    if (payAtHotel != ratePlan2.pah || nonRefundable == ratePlan2.nonRefundable) {
                        it4.remove();
                    }
                }
                ArrayList<RatePlan> ratePlans2 = roomType2.mRatePlans;
                if (ratePlans2 != null && ratePlans2.isEmpty()) {
                    it3.remove();
                }
            }
        } else if (nonRefundable && threeBreakfast) {
            for (Iterator it5 = this.displayedRoomTypes.iterator(); it5.hasNext(); ) {
                RoomPriceModel.RoomType roomType3 = (RoomPriceModel.RoomType) it5.next();
                for (Iterator it6 = roomType3.mRatePlans.iterator(); it6.hasNext(); ) {
                    RatePlan ratePlan3 = (RatePlan) it6.next();
                    if (nonRefundable == ratePlan3.nonRefundable || threeBreakfast != ratePlan3.breakfastCount > 0) {
                        it6.remove();
                    }
                }
                ArrayList<RatePlan> ratePlans3 = roomType3.mRatePlans;
                if (ratePlans3 != null && ratePlans3.isEmpty()) {
                    it5.remove();
                }
            }
        } else if (payAtHotel && threeBreakfast) {
            for (Iterator it7 = this.displayedRoomTypes.iterator(); it7.hasNext(); ) {
                RoomPriceModel.RoomType roomType4 = (RoomPriceModel.RoomType) it7.next();
                for (Iterator it8 = roomType4.mRatePlans.iterator(); it8.hasNext(); ) {
                    RatePlan ratePlan4 = (RatePlan) it8.next();
                    if (payAtHotel != ratePlan4.pah || threeBreakfast != ratePlan4.breakfastCount > 0) {
                        it8.remove();
                    }
                }
                ArrayList<RatePlan> ratePlans4 = roomType4.mRatePlans;
                if (ratePlans4 != null && ratePlans4.isEmpty()) {
                    it7.remove();
                }
            }
        } else if (payAtHotel) {
            for (Iterator it9 = this.displayedRoomTypes.iterator(); it9.hasNext(); ) {
                RoomPriceModel.RoomType roomType5 = (RoomPriceModel.RoomType) it9.next();
                for (Iterator it10 = roomType5.mRatePlans.iterator(); it10.hasNext(); ) {
                    if (payAtHotel != ((RatePlan) it10.next()).pah) {
                        it10.remove();
                    }
                }
                ArrayList<RatePlan> ratePlans5 = roomType5.mRatePlans;
                if (ratePlans5 != null && ratePlans5.isEmpty()) {
                    it9.remove();
                }
            }
        } else if (nonRefundable) {
            for (Iterator it11 = this.displayedRoomTypes.iterator(); it11.hasNext(); ) {
                RoomPriceModel.RoomType roomType6 = (RoomPriceModel.RoomType) it11.next();
                for (Iterator it12 = roomType6.mRatePlans.iterator(); it12.hasNext(); ) {
                    if (nonRefundable == ((RatePlan) it12.next()).nonRefundable) {
                        it12.remove();
                    }
                }
                ArrayList<RatePlan> ratePlans6 = roomType6.mRatePlans;
                if (ratePlans6 != null && ratePlans6.isEmpty()) {
                    it11.remove();
                }
            }
        } else if (threeBreakfast) {
            for (Iterator it13 = this.displayedRoomTypes.iterator(); it13.hasNext(); ) {
                RoomPriceModel.RoomType roomType7 = (RoomPriceModel.RoomType) it13.next();
                for (Iterator it14 = roomType7.mRatePlans.iterator(); it14.hasNext(); ) {
                    if (threeBreakfast != ((RatePlan) it14.next()).breakfastCount > 0) {
                        it14.remove();
                    }
                }
                ArrayList<RatePlan> ratePlans7 = roomType7.mRatePlans;
                if (ratePlans7 != null && ratePlans7.isEmpty()) {
                    it13.remove();
                }
            }
        } else {
            this.filterActive = false;
        }
        // A type counts as other when guestRoomType ends with "other_room" and as standard
        // otherwise, null included; e.g. "deluxe", null and "x_other_room" give standardRoomCount
        // 2 and otherRoomCount 1.
        this.otherRoomCount = 0;
        this.standardRoomCount = 0;
        for (RoomPriceModel.RoomType roomType8 : this.displayedRoomTypes) {
            String str = roomType8.guestRoomType;
            if (str == null || !str.endsWith("other_room")) {
                this.standardRoomCount++;
            } else {
                this.otherRoomCount++;
            }
        }
        // A full refresh is needed because rows may have been removed anywhere in the list.
        notifyDataSetChanged();
    }

    /**
     * Returns the object held in allRoomTypes rather than the displayed one, or null for a
     * negative position, an empty displayed list or an empty full list.
     */
    public final RoomPriceModel.RoomType getRoomTypeAt(int position) {
        if (position < 0 || this.displayedRoomTypes.isEmpty() || this.displayedRoomTypes.size() < position) {
            return null;
        }
        ArrayList<RoomPriceModel.RoomType> roomTypeList = this.allRoomTypes;
        if (roomTypeList.isEmpty()) {
            return null;
        }
        String masterId = this.displayedRoomTypes.get(position).mBookingEngineMasterId;
        int j = 0;
        // Linear search for the first entry whose mBookingEngineMasterId matches ignoring case;
        // e.g. displayed [B, C] and full [A, B, C] give, for row 1 with id C, the full entry at
        // index 2.
        while (j < roomTypeList.size()) {
            if (!roomTypeList.get(j).mBookingEngineMasterId.equalsIgnoreCase(masterId)) {
                j++;
            } else {
                return roomTypeList.get(j);
            }
        }
        // With no id match it falls back to the same index in the full list, which need not be the
        // same room type once rows were filtered out.
        return roomTypeList.get(position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoomViewHolder holder2 = (RoomViewHolder) holder;
        try {
            if (this.displayedRoomTypes.isEmpty() && this.displayedRoomTypes.size() <= position) {
                return;
            }
            RoomPriceModel.RoomType room = this.displayedRoomTypes.get(position);
            // Written onto the model before bind, so binding sees the adapter's current hotel
            // image.
            room.mHotelImage = this.hotelImage;
            // Show the room type header only where it differs from the previous row
            if (position > 0) {
                if (this.displayedRoomTypes.get(position).guestRoomType != null) {
                    // e.g. guest types [std, std, other] give false, false, true; a null type
                    // never shows a header.
                    holder2.showRoomType = !this.displayedRoomTypes.get(position).guestRoomType.equals(this.displayedRoomTypes.get(position - 1).guestRoomType);
                } else {
                    holder2.showRoomType = false;
                }
            } else {
                holder2.showRoomType = false;
            }
            holder2.otherRoomCount = this.otherRoomCount;
            holder2.promoDetail = room.mDealPromoDetails;
            holder2.bind(room);
            // The expand listener captures this row's room and position, so a recycled holder gets
            // a fresh one on each bind.
            holder2.showMoreView.setOnClickListener(new RoomTypeExpandListener(this, room, position));
            // One dispatcher instance serves both the info icon and, when present, the room image.
            ClickDispatcher3 clickDispatcher3 = new ClickDispatcher3(9, this, holder2);
            holder2.infoIcon.setOnClickListener(clickDispatcher3);
            if (holder2.roomImage != null) {
                holder2.roomImage.setOnClickListener(clickDispatcher3);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_type, parent, false);
        RoomViewHolder.RoomSelectListener listener = this.clickListener;
        return new RoomViewHolder(viewInflate, listener);
    }

    @Override
    public final int getItemCount() {
        ArrayList<RoomPriceModel.RoomType> roomTypes = this.displayedRoomTypes;
        return roomTypes == null ? 0 : roomTypes.size();
    }
}
