/*
 * Data binding for a search-area layout with a root ConstraintLayout, a card and two text views,
 * and no bound variables. Its only state is a dirty flag. Construction and invalidateAll set the
 * flag and request a rebind, and executeBindings just clears it, so hasPendingBindings is true
 * only between those calls.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

public final class SearchAreaBinding extends AbstractSearchAreaBinding {
    public long dirtyFlags;
    /**
     * Maps layout view ids to slot indexes in the array that mapBindings returns; slot 0 holds the
     * root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ll_search_area, 1);
        viewIdMap.put(R.id.txt_select_area_title, 2);
        viewIdMap.put(R.id.kkDesc, 3);
    }

    public SearchAreaBinding(DataBindingComponent dataBindingComponent,
                             @NonNull View view) {
        // 4 is the slot count: the root plus the three views mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    // Takes the views mapped from the layout so the root can be passed to the parent constructor
    private SearchAreaBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0]);
        TextView descriptionView = (TextView) bindings[3];
        CardView searchAreaCard = (CardView) bindings[1];
        TextView selectAreaTitle = (TextView) bindings[2];
        // Set to all bits before invalidateAll replaces it with 1.
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Every read and write of dirtyFlags happens under this object's lock.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
