/*
 * A data binding for the turn-on-location layout with no variables. It maps the layout's views
 * once, passes four of them to the superclass, and tracks pending work with one dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class TurnOnLocationBinding extends LayoutDataBinding {
    public long dirtyFlags = -1;

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Each id maps to a slot in the bindings array; slot 0 is the root layout, and the count
        // of 6 passed to mapBindings covers slots 0 to 5.
        VIEW_INDEXES.put(com.belmelio.app.R.id.crossIconIV, 1);
        VIEW_INDEXES.put(com.belmelio.app.R.id.mapbgIV, 2);
        VIEW_INDEXES.put(com.belmelio.app.R.id.titleTv, 3);
        VIEW_INDEXES.put(com.belmelio.app.R.id.subTitleTv, 4);
        VIEW_INDEXES.put(com.belmelio.app.R.id.turnOnLocBtn, 5);
    }

    public TurnOnLocationBinding(DataBindingComponent root, @NonNull View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 6, null, VIEW_INDEXES));
    }

    // Receives the views mapped once by the public constructor
    private TurnOnLocationBinding(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view,
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (Button) bindings[5]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored as the view's tag, and invalidateAll then schedules the first
        // rebind.
        setRootTag(view);
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() { // Overridden from ViewDataBinding
        synchronized (this) {
            // A non-zero value means a rebind is pending; with no variables, one value is enough.
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() { // Overridden from ViewDataBinding
        synchronized (this) {
            // There is nothing to bind, so running the bindings only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() { // Overridden
        synchronized (this) {
            return dirtyFlags != 0;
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
