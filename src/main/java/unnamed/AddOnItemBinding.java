/*
 * Binds an AddOn's name, image URL and description into an item layout. setAddOn stores the model
 * and sets dirty bit 1, and invalidateAll sets bit 2; both request a rebind. executeBindings later
 * snapshots and clears the flags under the object lock and pushes the values into
 * isRateReviewVisible, pdpSectionBinding and callFeedbackFlag. The views are looked up once,
 * through mapBindings and ID_VIEW_MAP, when the binding is constructed.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.ui.widget.HtmlTextView;

public final class AddOnItemBinding extends AddOnItemBaseBinding {

    /**
     * Tells mapBindings which bindings-array slot holds the views with ids tvActionBtn and
     * tvPrice.
     */
    public static final SparseIntArray ID_VIEW_MAP = new SparseIntArray();

    static {
        ID_VIEW_MAP.put(com.belmelio.app.R.id.tvActionBtn, 4);
        ID_VIEW_MAP.put(com.belmelio.app.R.id.tvPrice, 5);
    }
    /**
     * Starts with every bit set (-1), so any bit test reads dirty before the first invalidateAll.
     */
    public long dirtyFlags = -1L;

    public AddOnItemBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots, indices 0 to 5, which covers the largest index, 5, read by the constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, ID_VIEW_MAP));
    }

    private AddOnItemBinding(DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (AppCompatTextView) bindings[4], (HtmlTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);

        // Clears the tags of the looked-up views, including the root ConstraintLayout in slot 0,
        // now that fields hold them.
        isRateReviewVisible.setTag(null);
        
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        pdpSectionBinding.setTag(null);
        
        callFeedbackFlag.setTag(null);
        
        setRootTag(view);
        
        // Sets the initial dirty state, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void setAddOn(AddOn addOn) {
        this.mAddOn = addOn;
        // The flags are shared with executeBindings, which reads and clears them under the same
        // lock.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsTemp;
        synchronized (this) {
            dirtyFlagsTemp = dirtyFlags;
            dirtyFlags = 0L;
        }
        
        String name = null;
        String image_url = null;
        String description = null;
        
        AddOn addOn = mAddOn;
        // Mask 3 covers bit 1 from setAddOn and bit 2 from invalidateAll. For example, flags 2
        // gives 2 & 3 = 2, so the views are rewritten.
        if ((dirtyFlagsTemp & 3L) != 0) {
            // A null AddOn leaves all three values null, and those nulls are still passed to the
            // views.
            if (addOn != null) {
                name = addOn.getName();
                image_url = addOn.getImage_url();
                description = addOn.getDescription();
            }
            AppViewModel.loadImage(isRateReviewVisible, image_url
            );
            HtmlTextView htmlTextView = this.pdpSectionBinding;
            int defaultValue = HtmlTextView.DEFAULT_VALUE;
            htmlTextView.setTextHtml(description);

            TextViewBindingAdapter.setText(callFeedbackFlag, name);
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id, so the model can only be set through setAddOn.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
