/*
 * Data binding for a list item whose root ConstraintLayout holds an icon, a title, a subtitle and
 * an overflow icon; with no variables or observed fields, a rebind only clears the single dirty
 * bit.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class CommonFaqItemBinding3 extends DataBindingBase5 {

    /**
     * Gives each child view id its slot in the array that mapBindings fills; slot 0 is the root,
     * which needs no id entry.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * All bits are set at start, so the binding already counts as pending before the constructor
     * runs invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.belmelio.app.R.id.belmelioIcon, 1);
        viewIdToIndex.put(com.belmelio.app.R.id.groupTitle, 2);
        viewIdToIndex.put(com.belmelio.app.R.id.groupSubTitle, 3);
        viewIdToIndex.put(com.belmelio.app.R.id.overflowMenuIcon, 4);
    }

    public CommonFaqItemBinding3(final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root);
        // Fills a five-slot array, the root plus the four ids above; the null means this layout
        // includes no other layouts.
        final Object[] objects = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, CommonFaqItemBinding3.viewIdToIndex);
        final TextView textView = (TextView) objects[3];
        final TextView textView2 = (TextView) objects[2];
        final ImageView imageView = (ImageView) objects[4];
        final ImageView imageView2 = (ImageView) objects[1];
        ((ConstraintLayout) objects[0]).setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every dirty bit, so hasPendingBindings reports false until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only dirty bit this binding uses before requestRebind is called.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
