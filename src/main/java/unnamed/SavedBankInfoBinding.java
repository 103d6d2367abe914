package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class SavedBankInfoBinding extends ViewModelBinding {

    /**
     * Bit 1 marks a new view model and bit 2 a full rebind; the rebind reads both through the mask
     * 3.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final TextView titleText;

    public SavedBankInfoBinding(BindingComponent bindingComponent, @NonNull View root) {
        super(root, bindingComponent);
        // The layout has one bound view, the title, at index 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);

        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        l2eIwbSshD();
    }

    @Override
    public final void setViewModel(DbHelper viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {

            this.dirtyFlags |= 1L;

        }
        p2mPKI2vXb();
        V0MUMp3FC1();
    }

    @Override
    public final void Uxu5n3j1s8() {
        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared under the lock, so a change made during this pass
            // schedules another one.
            this.dirtyFlags = 0L;
        }

        DbHelper viewModel = this.viewModel;
        String viewModelGetLabel = null;
        long flagKey = dirtyFlags & 3L;

        // With no view model the label stays null, and null is passed to setText.
        if (flagKey != 0L && viewModel != null) {

            viewModelGetLabel = viewModel.getLabel("lbl_saved_bank_info");

        }

        if (flagKey != 0L) {

            BindingAdapters.setText(this.titleText, viewModelGetLabel);

        }

    }


    @Override
    public final void l2eIwbSshD() {
        synchronized (this) {

            // Assigns rather than ORs, replacing any pending flags with the full-rebind bit.
            this.dirtyFlags = 2L;

        }


        this.V0MUMp3FC1();

    }

    @Override
    public final boolean ujI8BwCBC3() {
        synchronized (this) {

            return this.dirtyFlags != 0L;

        }
    }

}
