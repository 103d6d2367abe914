/*
 * Data binding for a layout whose root is a ConstraintLayout holding one LinearLayout; it binds no
 * variables and observes no fields, so its only state is a dirty flag. Construction maps the
 * views, then invalidateAll marks the binding dirty and requests a rebind; executeBindings later
 * clears the flag, and hasPendingBindings reports whether it is still set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ContainerOfferBinding extends ContainerOfferBaseBinding {

    /**
     * Maps the container_offer view id to slot 1 of the mapped-views array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belmelio.app.R.id.container_offer, 1);
    }

    public ContainerOfferBinding(DataBindingComponent bindingComponent, @NonNull View v) {
        // Two views are mapped: the root and the one listed in sViewsWithIds.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 2, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the base binding.
    private ContainerOfferBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, (ConstraintLayout) bindings[0], (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
