/*
 * Data binding for a payment-options screen that fills three text views with labels read from a
 * view model. Construction maps the layout's views into a 20-slot array, passes the shared ones to
 * the superclass and keeps two text views itself. setViewModel and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, and if either of the low two bits is set it writes all three labels.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

public final class HotelPaymentOptionsBinding extends ScreenBinding2 {

    /**
     * Maps view ids to their slot in the array that mapBindings fills; slots 4 through 19 come
     * from here, while slots 0 to 3 (root, message, pay-now and pay-at-hotel text) are not listed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline6, 4);
        sViewsWithIds.put(R.id.guideline7, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.rlSndBlCmpny, 8);
        sViewsWithIds.put(R.id.iv_symbol, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.tvActionName, 11);
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.rlPyNow, 13);
        sViewsWithIds.put(R.id.iv_symbol_1, 14);
        sViewsWithIds.put(R.id.iv_arrow_1, 15);
        sViewsWithIds.put(R.id.divider2, 16);
        sViewsWithIds.put(R.id.rlPah, 17);
        sViewsWithIds.put(R.id.iv_symbol_2, 18);
        sViewsWithIds.put(R.id.iv_arrow_2, 19);
    }

    /**
     * Bit 0x1 marks a changed view model and bit 0x2 a full invalidation; the field starts with
     * every bit set, and the constructor's invalidateAll call then replaces that value with 0x2.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView payNowText;
    @NonNull
    public final TextView payAtHotelText;

    public HotelPaymentOptionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, one past the highest index, 19, used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private HotelPaymentOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
        );
        this.payNowText = (android.widget.TextView) bindings[2];
        // Tags on the mapped views are cleared once mapBindings has placed them in their slots.
        this.payNowText.setTag(null);
        this.payAtHotelText = (android.widget.TextView) bindings[3];
        this.payAtHotelText.setTag(null);
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the labels are filled without a separate call.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change flagged while the
        // bindings run is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetLabelPmPayNow = null;
        DbHelper viewModel = this.viewModel;
        java.lang.String viewModelGetLabelSelectPaymentMethod = null;
        java.lang.String viewModelGetLabelPmPayAtHotel = null;

        // 0x3 matches either bit; for example, after only setViewModel the flags are 0x1, and 0x1
        // & 0x3 = 1, so all three labels are read again. With a null view model the three strings
        // stay null and are still written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLabel("pm_pay_now")
                viewModelGetLabelPmPayNow = viewModel.getLabel("pm_pay_now");
                // read viewModel.getLabel("select_payment_method")
                viewModelGetLabelSelectPaymentMethod = viewModel.getLabel("select_payment_method");
                // read viewModel.getLabel("pm_pay_at_hotel")
                viewModelGetLabelPmPayAtHotel = viewModel.getLabel("pm_pay_at_hotel");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.payNowText, viewModelGetLabelPmPayNow);
            TextViewBindingAdapter.setText(this.payAtHotelText, viewModelGetLabelPmPayAtHotel);
            TextViewBindingAdapter.setText(this.messageView, viewModelGetLabelSelectPaymentMethod);
        }
    }

    @Override
    public final void setViewModel(DbHelper ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; either bit makes
            // executeBindings refresh every label, so the outcome is the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; the view model is set through setViewModel instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks these bindings dirty.
        return false;
    }
}
