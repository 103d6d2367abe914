/*
 * Kotlin one-argument callback that dismisses the prepayment activity's loading dialog and returns
 * Unit; the Boolean argument is ignored.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.belmelio.app.ui.pp.PrePaymentBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PrePaymentBaseActivity activity;

    public DismissDialogAction(PrePaymentBaseActivity prePaymentBaseActivity) {
        super(1);
        this.activity = prePaymentBaseActivity;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // loadingDialog may be null, and in that case the call does nothing.
        DialogFragment dialogFragment = this.activity.loadingDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}
