/*
 * Data binding for a dialog layout whose only bound value is the button text, which comes from the
 * view model's getLabel. Views are looked up once through mapBindings; dirty bits record what
 * changed, with bit 1 for a new view model and bit 2 for a full invalidation. Both invalidateAll
 * and setViewModel request a rebind, and executeBindings consumes the bits.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public final class FaqDialogBinding extends ViewModelDataBinding {
    /**
     * Maps layout view ids to slots in the ten-element array from mapBindings; slots 0 and 1, the
     * root and the button, are not listed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(com.belmelio.app.R.id.guideline6, 2);
        viewIdMap.put(com.belmelio.app.R.id.guideline7, 3);
        viewIdMap.put(com.belmelio.app.R.id.close_button, 4);
        viewIdMap.put(com.belmelio.app.R.id.txt_heading, 5);
        viewIdMap.put(com.belmelio.app.R.id.txt_msg1, 6);
        viewIdMap.put(com.belmelio.app.R.id.txt_msg2, 7);
        viewIdMap.put(com.belmelio.app.R.id.ll_frame_lyt, 8);
        viewIdMap.put(com.belmelio.app.R.id.vw_divider, 9);
    }

    public FaqDialogBinding(DataBindingComponent td, @NonNull View view) {
        this(td, view, ViewDataBinding.mapBindings(td, view, 10, null, viewIdMap));
    }

    private FaqDialogBinding(DataBindingComponent td, View view, Object[] objArr) {
        super(td, view, (Button) objArr[1], (ImageView) objArr[4], (ConstraintLayout) objArr[0], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[7], (View) objArr[9]);
        Guideline guideline6 = (Guideline) objArr[2];
        Guideline guideline7 = (Guideline) objArr[3];
        LinearLayout frameLayout = (LinearLayout) objArr[8];
        // The button and root tags are cleared after lookup, and setRootTag then links the root
        // view to this binding.
        this.button.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override 
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override 
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override 
    public final void setViewModel(DbHelper viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override 
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Flags are read and cleared together under the lock, so a change that arrives during
            // binding sets new bits for the next pass.
            this.dirtyFlags = 0L;
        }
        DbHelper dbHelper = this.viewModel;
        String str = null;
        // Mask 3 covers both bits: after construction the flags are 2, and 2 & 3 = 2, so the text
        // is written even without a view model, as null.
        if ((j & 3) != 0 && dbHelper != null) {
            str = dbHelper.getLabel("help_search_belmelio");
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.button, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so the view model can be supplied only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
