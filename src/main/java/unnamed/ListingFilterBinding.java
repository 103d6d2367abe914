/*
 * Binds a filter toolbar layout of 19 views to a generated data binding. The static table maps
 * each view id to a slot, the public constructor has ViewDataBinding.mapBindings fill an array of
 * those slots from the root view, and the private constructor casts each slot into the matching
 * field of the base binding. After wiring, the root view is tagged with this binding and the
 * binding is marked dirty. The dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each while holding the instance lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

public final class ListingFilterBinding extends LayoutFilterToolbarBinding {
    /**
     * Slot 0 has no id entry because the private constructor reads slot 0 as the root
     * ConstraintLayout. Ids 1 to 18 line up with the casts passed to the base constructor, so a
     * changed index here needs the matching cast changed too.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    static {
        viewIdToIndex.put(R.id.btn_tool_bar_back, 1);
        viewIdToIndex.put(R.id.view_location, 2);
        viewIdToIndex.put(R.id.txt_location, 3);
        viewIdToIndex.put(R.id.txt_time, 4);
        viewIdToIndex.put(R.id.txt_change, 5);
        viewIdToIndex.put(R.id.wishlistCl, 6);
        viewIdToIndex.put(R.id.wishlistCount, 7);
        viewIdToIndex.put(R.id.wishlistIcon, 8);
        viewIdToIndex.put(R.id.hz_filter, 9);
        viewIdToIndex.put(R.id.ll_map_list, 10);
        viewIdToIndex.put(R.id.txt_map_filter, 11);
        viewIdToIndex.put(R.id.view_vertical_line, 12);
        viewIdToIndex.put(R.id.ll_sort, 13);
        viewIdToIndex.put(R.id.txt_sort, 14);
        viewIdToIndex.put(R.id.view_vertical_line1, 15);
        viewIdToIndex.put(R.id.ll_sort_filter, 16);
        viewIdToIndex.put(R.id.txt_sort_filter, 17);
        viewIdToIndex.put(R.id.ll_add_on_filters, 18);
    }

    public ListingFilterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 sizes the array to slots 0 through 18, so a view added to the table at
        // index 19 or above would not fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdToIndex));
    }

    // Hands the mapped views to the base binding; the array must exist before the base constructor runs
    private ListingFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (HorizontalScrollView) bindings[9],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[16],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[11],
                (TextView) bindings[14],
                (TextView) bindings[17],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[6],
                (TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding from the
        // view instead of building a second one.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; once it is set, hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind here, because no view values are set, so a
            // pending rebind only resets this state.
            mDirtyFlags = 0;
        }
    }
}
