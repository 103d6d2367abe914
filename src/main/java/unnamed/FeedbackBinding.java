/*
 * Data binding for a feedback layout that has no variables. It maps four views by id into slots
 * 1–4 of a five-slot array, with the root in slot 0, and tracks a single dirty flag. invalidateAll
 * sets the flag and requests a rebind, while executeBindings only clears it. setVariable and
 * onFieldChange return false for every input.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class FeedbackBinding extends FeedbackLayoutBinding {
    /**
     * Slot numbers 1–4 sit next to the root's slot 0, matching the count of 5 passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Any non-zero value means a rebind is pending. It starts at -1, so a new binding counts as
     * dirty.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap.put(com.belmelio.app.R.id.tv_feedback_header, 1);
        viewIdIndexMap.put(com.belmelio.app.R.id.tv_feedback_sub_header, 2);
        viewIdIndexMap.put(com.belmelio.app.R.id.ll_feedback_list_cont, 3);
        viewIdIndexMap.put(com.belmelio.app.R.id.bt_submit_feedback, 4);
    }

    public FeedbackBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdIndexMap));
    }

    // Index 0 of the mapped views is the layout's root.
    private FeedbackBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (LinearLayout) mapBindings[0]);
        // Clears the root's tag before setRootTag ties the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Guarded by the same instance lock as invalidateAll and hasPendingBindings, so the
            // flag is read and written consistently.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no binding variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
