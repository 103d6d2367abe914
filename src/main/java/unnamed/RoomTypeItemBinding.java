/*
 * Data binding for a room type list item. The static table maps layout ids to slots, mapBindings
 * collects 12 views into an array, and the private constructor hands them to the base class and
 * schedules a full bind. setRoomType marks the room type dirty and requests a rebind.
 * executeBindings then copies and clears the flags under the lock and writes the room name into
 * nearByLandmarks.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.RoomPriceModel;

public final class RoomTypeItemBinding extends DataBindingBase3 {

    /**
     * The listed views take slots 2 to 11; the constructor also reads slots 0 and 1, which are not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belmelio.app.R.id.tvHeader, 2);
        sViewsWithIds.put(com.belmelio.app.R.id.titleImage, 3);
        sViewsWithIds.put(com.belmelio.app.R.id.subTitle, 4);
        sViewsWithIds.put(com.belmelio.app.R.id.svRoomTypeAdapter, 5);
        sViewsWithIds.put(com.belmelio.app.R.id.llRoomTypeAmenities, 6);
        sViewsWithIds.put(com.belmelio.app.R.id.amount, 7);
        sViewsWithIds.put(com.belmelio.app.R.id.amountPerMonth, 8);
        sViewsWithIds.put(com.belmelio.app.R.id.bookFreeVisit, 9);
        sViewsWithIds.put(com.belmelio.app.R.id.bookroom, 10);
        sViewsWithIds.put(com.belmelio.app.R.id.guideline9, 11);
    }

    public RoomTypeItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, covering indexes 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Hands the views found by mapBindings to the base binding
    private RoomTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[4]
                , (HorizontalScrollView) bindings[5]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nearByLandmarks.setTag(null);
        setRootTag(root);
        // The first bind writes the room name even before setRoomType is called, using null text
        // while roomType is null.
        invalidateAll();
    }

    @Override
    public final void setRoomType(RoomPriceModel.RoomType roomType) {
        this.mRoomType = roomType;
        synchronized(this) {
            // Bit 0x1 marks a new roomType, and the OR keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, changes that arrive during
            // the bind set fresh flags and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // roomType
        RoomPriceModel.RoomType roomType = mRoomType;
        // roomType.roomName
        String roomTypeRoomName = null;
        // The 0x3 mask fires on either a new roomType or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
                if (roomType != null) {
                    // read roomType.roomName
                    roomTypeRoomName = roomType.mRoomName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nearByLandmarks, roomTypeRoomName);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending bits with the invalidation bit, which still passes
            // the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomType
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so generic calls change nothing and report false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
