/*
 * Wraps the activity as a one-argument Kotlin function whose result is always Unit.
 */
package unnamed;

import com.belmelio.app.ui.onboarding.VerifyOtpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Callback for VerifyOtpActivity that passes the received string to UiUtils.showInfoDialog.
public final class OtpSubmitHandler extends Lambda implements Function1 {
    public final VerifyOtpActivity activity;

    public OtpSubmitHandler(VerifyOtpActivity verifyOtpActivity) {
        super(1);
        this.activity = verifyOtpActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String or null; any other type fails the cast with
        // ClassCastException.
        UiUtils.showInfoDialog(activity, (String) obj);
        return Unit.INSTANCE;
    }
}
