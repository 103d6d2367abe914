/*
 * Data-binding class for a check-in booking item. It maps the layout's views into an array, hands
 * the kept ones to BookingItemBinding, and copies three string fields of the bound Booking into
 * three text views. A long of dirty bits, guarded by the instance lock, records pending work.
 * setBooking ORs in bit 1, and invalidateAll sets the flags to 2. executeBindings takes a snapshot
 * of the flags, clears them, and writes the text when either bit is set.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.CheckInModel;

public final class ItemCheckInBookingBinding extends BookingItemBinding {
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 3 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll then replaces it with
     * 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.belmelio.app.R.id.parent, 4);
        sViewsWithIds.put(com.belmelio.app.R.id.ivGift, 5);
        sViewsWithIds.put(com.belmelio.app.R.id.tvHeader, 6);
        sViewsWithIds.put(com.belmelio.app.R.id.cvImageCont, 7);
        sViewsWithIds.put(com.belmelio.app.R.id.imLeadImage, 8);
        sViewsWithIds.put(com.belmelio.app.R.id.tvCityDate, 9);
        sViewsWithIds.put(com.belmelio.app.R.id.tvGuestRoomNight, 10);
        sViewsWithIds.put(com.belmelio.app.R.id.bookNow, 11);
        sViewsWithIds.put(com.belmelio.app.R.id.viewBookingDetailBtn, 12);
        sViewsWithIds.put(com.belmelio.app.R.id.confirmBookingBtn, 13);
    }
    
    public ItemCheckInBookingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 14 binding slots, which matches indexes 0 to 13 read in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ItemCheckInBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[11], (TextView) bindings[13], (ImageView) bindings[8],
                (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[6],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[12]);
        // Mapped views that the binding does not keep.
        CardView cvImageCont = (CardView) bindings[7];
        ImageView ivGift = (ImageView) bindings[5];
        ConstraintLayout parent = (ConstraintLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // The tags of the root layout and the three bound text views are cleared, and setRootTag
        // then tags the root with this binding.
        priceText.setTag(null);
        nightsText.setTag(null);
        totalText.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty and schedules a rebind so that the first text gets written.
        invalidateAll();
    }
    
    @Override
    public final void setBooking(CheckInModel.Booking booking) {
        this.booking = booking;
        // The dirty bits change under the instance lock because executeBindings reads and clears
        // them under the same lock.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CheckInModel.Booking booking = this.booking;
        String redCashEarnedPercent1 = null;
        String hotelName1 = null;
        String roomTypes1 = null;
        // Mask 3 covers bit 1 from setBooking and bit 2 from invalidateAll. After setBooking the
        // flags are 1, 3 & 1 is 1, so the texts are refreshed. A null booking writes null to all
        // three views.
        if ((3L & dirtyFlags) != 0L) {
            if (booking != null) {
                roomTypes1 = booking.mRoomTypes;
                redCashEarnedPercent1 = booking.mRedCashEarnedPercent;
                hotelName1 = booking.mHotelName;
            } else {
                roomTypes1 = null;
                redCashEarnedPercent1 = null;
                hotelName1 = null;
            }
        }
        if ((3L & dirtyFlags) != 0L) {
            // priceText gets the red cash percent, nightsText gets the hotel name, and totalText
            // gets the room types.
            TextViewBindingAdapter.setText(priceText, redCashEarnedPercent1);
            TextViewBindingAdapter.setText(nightsText, hotelName1);
            TextViewBindingAdapter.setText(totalText, roomTypes1);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
