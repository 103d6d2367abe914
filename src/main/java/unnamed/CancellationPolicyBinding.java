/*
 * Binds the cancellation policy layout's views by id into ProductCardBinding and keeps one dirty
 * flag. Construction and invalidateAll set the flag and request a rebind, and executeBindings
 * clears it, so hasPendingBindings is true only between those calls.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The data binding of activity_cancellation_policy_lyt.xml that DataBinderMapperImpl creates for the layout (HelpCacellationPolicyActivity), written
 * by hand as the generated Impl of ProductCardBinding: it finds the layout's views by id; the layout binds no
 * expressions, so a variable set on it is only kept.
 */
public final class CancellationPolicyBinding extends ProductCardBinding {
    /**
     * Starts at -1, so the binding counts as pending before invalidateAll first sets it to 1. Any
     * nonzero value means a rebind is still owed.
     */
    public long mDirtyFlags = -1L;

    public CancellationPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (CardView) root.findViewById(R.id.card),
                ToolbarBinding.bind(root.findViewById(R.id.headerInclude)),
                (RelativeLayout) root.findViewById(R.id.layout),
                (CardView) root.findViewById(R.id.secondaryCard),
                (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.descriptionText),
                (TextView) root.findViewById(R.id.priceText),
                (TextView) root.findViewById(R.id.oldPriceText),
                (TextView) root.findViewById(R.id.badgeText),
                (TextView) root.findViewById(R.id.discountText));
        // Tags the root view with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DbHelper dbHelper) {
        this.viewModel = dbHelper;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks the single dirty bit. Locking on this keeps the write in step
            // with executeBindings clearing the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so generic setVariable calls report that this layout has no
        // such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
