/*
 * Base binding for the multi-factor authentication screen. It only stores the views that a
 * subclass looks up and passes in. It keeps no variables and watches no observables.
 * executeBindings, invalidateAll and hasPendingBindings are left to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;
import com.belmelio.app.ui.widget.OtpEditText;
import com.belmelio.app.ui.widget.OtpView;

/**
 * The data-binding base of activity_multi_factor_authentication.xml (OtpVerificationBinding is its generated Impl, which DataBinderMapperImpl
 * creates), written by hand as data binding generates it: the layout's views, handed over by the Impl.
 * The layout binds no variables.
 */
public abstract class MfaBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView txtEnterCode;

    @NonNull
    public final TextView txtEnterCodeDesc;

    @NonNull
    public final TextView txtResendCodeTimer;

    /**
     * The included OTP layout's own binding, so its views are reached through this object rather
     * than as fields here.
     */
    @NonNull
    public final OtpViewBinding includes;

    /**
     * Subclasses pass in the views they found; the 0 means no observable fields are watched.
     */
    protected MfaBinding(Object bindingComponent, View root, Button btnContinue, CardView cardView, TextView txtEnterCode, TextView txtEnterCodeDesc, TextView txtResendCodeTimer, OtpViewBinding includes) {
        super(bindingComponent, root, 0);
        this.btnContinue = btnContinue;
        this.cardView = cardView;
        this.txtEnterCode = txtEnterCode;
        this.txtEnterCodeDesc = txtEnterCodeDesc;
        this.txtResendCodeTimer = txtResendCodeTimer;
        this.includes = includes;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
