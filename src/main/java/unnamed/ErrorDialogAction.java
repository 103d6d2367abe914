package unnamed;

import com.belmelio.app.ui.pp.PrePaymentBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorDialogAction extends pd3 implements Function1 {
    public final PrePaymentBaseActivity activity;

    public ErrorDialogAction(PrePaymentBaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object message) {
        int i = PrePaymentBaseActivity.DEFAULT_VALUE;
        new PaymentErrorDialog(activity, "dialog_general_error", false, (String) message, activity, null, 96);
        return Unit.INSTANCE;
    }
}
