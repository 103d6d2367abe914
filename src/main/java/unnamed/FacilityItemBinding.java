/*
 * Data binding for one facility row that copies the facility's title into a text view. setFacility
 * stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both request a rebind.
 * executeBindings later takes and clears the flags under the object lock. When either bit was set,
 * it writes the title, or null when no facility is set. hasPendingBindings reports whether any
 * flag is still set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belmelio.app.model.Facility;
import com.belmelio.app.util.RoundRectCornerImageView;

public final class FacilityItemBinding extends ItemDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the view with this id in slot 2 of the three-slot array filled by mapBindings,
        // which becomes the image view passed to the superclass.
        sViewsWithIds.put(com.belmelio.app.R.id.iv_emenities_row, 2);
    }

    /**
     * Bit 0x1 marks a new facility and 0x2 a full invalidation; the constructor's call to
     * invalidateAll replaces the starting -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FacilityItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FacilityItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] sViews) {
        // Slot 0 is the root layout and slot 1 the text view; both have their binding tags cleared
        // below once they are mapped.
        super(bindingComponent, root, (RoundRectCornerImageView) sViews[2], (TextView) sViews[1]);
        ((LinearLayout) sViews[0]).setTag(null);
        this.pdpPhotoBinding.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setFacility(Facility facility) {
        this.pdpSectionBinding = facility;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Facility facility;
        String facility$facilityTitle = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setFacility that runs after
            // this point sets a fresh bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        facility = this.pdpSectionBinding;
        // Either bit causes a rewrite, so a full invalidation still pushes the current title, or
        // null, into the view.
        if ((0X3L & dirtyFlags) != 0) {
            if (facility != null) {
                facility$facilityTitle = facility.facilityTitle;
            }
        }
        if ((0X3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.pdpPhotoBinding, facility$facilityTitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

}
