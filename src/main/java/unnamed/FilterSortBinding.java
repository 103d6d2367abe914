/*
 * Data binding for a filter-and-sort dialog layout that has no bound variables or expressions. The
 * public constructor finds every view once through mapBindings using ID_MAP, passes the views the
 * parent keeps to DialogActionsBinding, and marks the binding dirty. dirtyFlags, guarded by this
 * object's lock, is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

public final class FilterSortBinding extends DialogActionsBinding {
    /**
     * Maps each layout view ID to its slot in the array that mapBindings fills, so slot 0 is left
     * for the root layout.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    /**
     * Starts at -1 so it is nonzero before the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        ID_MAP.put(R.id.ib_cross, 1);
        ID_MAP.put(R.id.txt_filter_title, 2);
        ID_MAP.put(R.id.sep, 3);
        ID_MAP.put(R.id.scroll_view, 4);
        ID_MAP.put(R.id.ll_main_content, 5);
        ID_MAP.put(R.id.txt_sort_by, 6);
        ID_MAP.put(R.id.ll_sort_by, 7);
        ID_MAP.put(R.id.sep1, 8);
        ID_MAP.put(R.id.view_btn_bg, 9);
        ID_MAP.put(R.id.btn_reset, 10);
        ID_MAP.put(R.id.btn_apply, 11);
    }

    public FilterSortBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slots 1 to 11 from ID_MAP plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, ID_MAP));
    }

    // Receives the views found once by mapBindings, indexed as in ID_MAP, with the root layout at 0
    private FilterSortBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] os) {
        // The parent takes the apply and reset buttons, the close button, the sort list and the
        // two title texts, each picked by its ID_MAP slot.
        super(bindingComponent, root, (Button) os[11], (Button) os[10], (ImageButton) os[1], (LinearLayout) os[7], (TextView) os[2], (TextView) os[6]);
        LinearLayout mainContent = (LinearLayout) os[5];
        ScrollView scrollView = (ScrollView) os[4];
        View separator = (View) os[3];
        View secondSeparator = (View) os[8];
        View buttonBackground = (View) os[9];
        ((ConstraintLayout) os[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a binding pass only clears the pending flag.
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
