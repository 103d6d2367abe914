/*
 * A data binding that shows the view model's label for the key lbl_saved_bank_info in a single
 * title TextView. setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then sets the text if either bit was
 * set.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class SavedBankInfoBinding extends ViewModelBinding {

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidate; the field is -1 until the
     * constructor's invalidateAll overwrites it with 2.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final TextView titleText;

    public SavedBankInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(root, bindingComponent);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);

        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);

        invalidateAll();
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
        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DbHelper viewModel = this.viewModel;
        String viewModelGetLabel = null;
        // Mask 3 covers both bits; after setViewModel on an invalidated binding the flags are 2 |
        // 1 = 3, so the label is fetched. A null view model sets the text to null.
        long flagKey = dirtyFlags & 3L;

        if (flagKey != 0L && viewModel != null) {

            viewModelGetLabel = viewModel.getLabel("lbl_saved_bank_info");

        }

        if (flagKey != 0L) {

            TextViewBindingAdapter.setText(this.titleText, viewModelGetLabel);

        }

    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {

            this.dirtyFlags = 2L;

        }


        this.requestRebind();

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            return this.dirtyFlags != 0L;

        }
    }

    /**
     * No variable can be set here; the view model reaches the binding only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
