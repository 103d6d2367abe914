/*
 * Binds an OTP verification screen. The public constructor has ViewDataBinding.mapBindings collect
 * views into an eight-slot array, and the private constructor casts those slots into the
 * MfaBinding fields. The included toolbar and OTP layouts are bound separately, and binding fails
 * unless the OTP layout contains all four digit fields. Binding state is a single dirty flag
 * guarded by the instance lock: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and no variables are accepted.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;
import com.belmelio.app.ui.widget.OtpEditText;
import com.belmelio.app.ui.widget.OtpView;
import androidx.viewbinding.ViewBindings;

public final class OtpVerificationBinding extends MfaBinding  {
    public long dirtyFlags = -1L;

    /**
     * Maps view ids to slot indices in the bindings array; slots 0 and 1, the root layout and the
     * card, are not listed here.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.ll_tool_bar, 2);
        VIEW_ID_MAP.put(R.id.view_otp, 3);

        VIEW_ID_MAP.put(R.id.txt_enter_code, 4);
        VIEW_ID_MAP.put(R.id.txt_enter_code_desc, 5);
        VIEW_ID_MAP.put(R.id.txt_resend_code_timer, 6);

        VIEW_ID_MAP.put(R.id.btn_continue, 7);
    }

    public OtpVerificationBinding(DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // 8 is the size of the bindings array, matching the indices 0 through 7 read in the
        // private constructor; null means no include layouts are described to mapBindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                 null, VIEW_ID_MAP
        ));
    }

    private OtpVerificationBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[7], (CardView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], bindIncludes(bindings));

        // The card and root layout tags are cleared after lookup, and setRootTag then ties the
        // root view to this binding.
        this.cardView.setTag(null);

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        // Marks the binding dirty so the first rebind request is made.
        this.invalidateAll();
    }

    // Binds the included toolbar and OTP layouts; fails if an OTP field is missing.
    private static OtpViewBinding bindIncludes(Object[] bindings) {
        if (bindings[2] != null) {
            // The toolbar binding result is discarded; only the bind call itself runs.
            ToolbarBinding.bind((View) bindings[2]);
        }
        if (bindings[3] == null) {
            // When the OTP include is absent, null is returned rather than an error.
            return null;
        }
        View otpRoot = (View) bindings[3];
        // missingId always names the field currently being checked and advances after each
        // success, so a failed lookup reports that field; for example, if et_otp_3 is absent,
        // missingId stays et_otp_3 and the exception names it.
        int missingId = R.id.et_otp_1;
        OtpEditText etOtp1 = (OtpEditText) ViewBindings.findChildViewById(otpRoot, R.id.et_otp_1);
        if (etOtp1 != null) {
            missingId = R.id.et_otp_2;
            if ((OtpEditText) ViewBindings.findChildViewById(otpRoot, R.id.et_otp_2) != null) {
                missingId = R.id.et_otp_3;
                if ((OtpEditText) ViewBindings.findChildViewById(otpRoot, R.id.et_otp_3) != null) {
                    missingId = R.id.et_otp_4;
                    if ((OtpEditText) ViewBindings.findChildViewById(otpRoot, R.id.et_otp_4) != null) {
                        // Only the first digit field is passed on; the other three are checked for
                        // presence only.
                        return new OtpViewBinding((OtpView) otpRoot, etOtp1);
                    }
                }
            }
        }
        String resourceName = otpRoot.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing just clears the dirty flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only the flag write is locked; requestRebind runs outside the lock.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPending = false;
        synchronized(this) {
            // Bindings are pending from when invalidateAll sets the flag until executeBindings
            // clears it.
            if (this.dirtyFlags != 0L) {
                hasPending = true;
            }
        }

        return hasPending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
