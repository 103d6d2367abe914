/*
 * A data binding over the refund-mode layout. It holds no variables and observes no fields. The
 * constructor fills every view field by id once, and then stores the binding on the root. The
 * binding hooks are empty or constant, so rebinding never changes any view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

/**
 * Binding of activity_refund_mode.xml (DataBinderMapperImpl; RefundModeActivity), written by hand as
 * data binding generates it: the views by id, the toolbar's cancel part as [cancelSection], and no
 * variables.
 */
public class RefundModeBinding extends ViewDataBinding {
    /** The toolbar's cancel part (its label). */
    public static final class CancelSection {
        /**
         * cancelLabel is searched for only inside this section's LinearLayout, not in the whole
         * screen.
         */
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final TextView cancelLabel;

        CancelSection(@NonNull LinearLayout root) {
            this.root = root;
            // The lookup is not checked. If the id is absent, cancelLabel is null despite
            // @NonNull.
            this.cancelLabel = root.findViewById(R.id.cancelLabel);
        }
    }

    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final CancelSection cancelSection;
    @NonNull
    public final ConstraintLayout contailerCL;
    @NonNull
    public final TextView refundHeader;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout bankSection;
    @NonNull
    public final TextView refundToBank;
    @NonNull
    public final TextView bankRefundSummary;
    @NonNull
    public final TextView refundAmountText;
    @NonNull
    public final TextView refundPercentText;
    @NonNull
    public final RecyclerView refundList;
    @NonNull
    public final Button addBankButton;
    @NonNull
    public final LinearLayout voucherSection;
    @NonNull
    public final TextView refundVoucherTitle;
    @NonNull
    public final TextView refundVoucherSummary;
    @NonNull
    public final TextView refundCouponText;
    @NonNull
    public final Button voucherButton;

    public RefundModeBinding(@Nullable Object component, @NonNull View root) {
        // The 0 is the count of observable local fields, so no field ever triggers onFieldChange.
        super(component, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        // The cancelSection view must exist and be a LinearLayout. A null view makes
        // CancelSection's lookup throw NullPointerException, and any other type throws
        // ClassCastException.
        this.cancelSection = new CancelSection(root.findViewById(R.id.cancelSection));
        // The field is named after the id contailerCL exactly as written.
        this.contailerCL = root.findViewById(R.id.contailerCL);
        // None of these lookups is null-checked. An absent id leaves its field null instead of
        // failing here.
        this.refundHeader = root.findViewById(R.id.refundHeader);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.bankSection = root.findViewById(R.id.bankSection);
        this.refundToBank = root.findViewById(R.id.refundToBank);
        this.bankRefundSummary = root.findViewById(R.id.bankRefundSummary);
        this.refundAmountText = root.findViewById(R.id.refundAmountText);
        this.refundPercentText = root.findViewById(R.id.refundPercentText);
        this.refundList = root.findViewById(R.id.refundList);
        this.addBankButton = root.findViewById(R.id.addBankButton);
        this.voucherSection = root.findViewById(R.id.voucherSection);
        this.refundVoucherTitle = root.findViewById(R.id.refundVoucherTitle);
        this.refundVoucherSummary = root.findViewById(R.id.refundVoucherSummary);
        this.refundCouponText = root.findViewById(R.id.refundCouponText);
        this.voucherButton = root.findViewById(R.id.voucherButton);
        // Any plain tag on the root is cleared before setRootTag stores this binding on the view,
        // which lets DataBindingUtil.getBinding(root) return it.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * This is empty because there are no variables, so executePendingBindings leaves the views as
     * they are.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // This schedules a rebind, which only runs the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This always reports that nothing is pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false because no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is rejected, so a caller setting any variable gets false back.
        return false;
    }
}
