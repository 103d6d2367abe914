/*
 * Data binding for a no-data view with an image, two texts and two buttons located by id under a
 * LinearLayout. It binds no variables, so executeBindings only clears the dirty flags, while
 * setVariable and onFieldChange return false.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

public final class NoDataViewBinding extends DataBindingBase4 {
    /**
     * Maps each child view id to its slot in the array returned by mapBindings; slot 0, passed to
     * the superclass as a LinearLayout, has no entry here.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1 so every bit counts as dirty; hasPendingBindings stays true until
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public NoDataViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested: slot 0 plus the five ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private NoDataViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        Button clearFiltersButton = (Button) bindings[5];
        Button updateButton = (Button) bindings[4];
        AppCompatImageView noDataImage = (AppCompatImageView) bindings[1];
        TextView noDataText = (TextView) bindings[3];
        TextView noResultText = (TextView) bindings[2];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 1 and requests a rebind, so a freshly built binding always has
        // pending bindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.iv_no_data_view, 1);
        NoDataViewBinding.VIEW_IDS.put(R.id.txt_no_result, 2);
        NoDataViewBinding.VIEW_IDS.put(R.id.txt_no_data, 3);
        NoDataViewBinding.VIEW_IDS.put(R.id.btn_update, 4);
        NoDataViewBinding.VIEW_IDS.put(R.id.btn_clear_filters, 5);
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
