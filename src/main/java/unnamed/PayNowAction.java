/*
 * A one-argument Kotlin function object that starts a payment through the activity's shared view
 * model. invoke reads the amount LiveData and, when the amount is non-empty, builds a
 * PaymentOptionQueryParams from the booking salt, promo code, amount, stored guest user id and an
 * empty string. It then launches a PaymentJob in the view model's coroutine scope and returns Unit
 * whether or not a payment started.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.lifecycle.LiveData;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;
import com.belmelio.app.ui.pp.BookingPayNowActivity;
import com.belmelio.app.util.excp.PaymentException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;

public final class PayNowAction extends Lambda implements Function1 {
    public final BookingPayNowActivity activity;

    public PayNowAction(BookingPayNowActivity bookingPayNowActivity) {
        // super(1) records an arity of one argument, matching Function1.
        super(1);
        this.activity = bookingPayNowActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast runs before the try, so a non-String argument throws ClassCastException to the
        // caller. Apart from the cast, the argument is not used.
        String it = (String) p1;
        PnSharedViewModel pnSharedViewModel = this.activity.sharedViewModel();
        LiveData amountLiveData = pnSharedViewModel.getAmountLiveData();
        // Any exception from reading the values or launching the job stops here. It is logged when
        // logging is enabled, and reported again when airbrakeKey matches "true".
        try {
            CharSequence charSequence = (CharSequence) amountLiveData.getValue();
            boolean z = false;
            // A null or empty amount skips the payment silently, and nothing is logged for that
            // case.
            if (charSequence == null || charSequence.length() == 0) {
                z = true;
            }
            if (!z) {
                // Each LiveData value is read once at call time and may be null. The guest id
                // falls back to an empty string when the preference is missing.
                PaymentActions.Action action = new PaymentActions.Action(new PaymentOptionQueryParams(pnSharedViewModel.getBookingSalt().getValue(), pnSharedViewModel.getPromoCodeLiveData().getValue(), (String) amountLiveData.getValue(), pnSharedViewModel.getPref().getPrefs().getString("pref_guest_user_id", ""), ""));
                // launch returns at once, so failures inside PaymentJob happen in the coroutine
                // and are not caught by this try.
                BuildersKt.launch(AppUtils3.getViewModelScope(pnSharedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentJob(pnSharedViewModel, action, null));
            }
        } catch (Exception exc) {
            if (pnSharedViewModel.getPref().isCrashlyticsEnabled()) {
                String message = exc.getMessage();
                // A null exception message becomes an empty string, so the PaymentException gets a
                // non-null message.
                ErrorLogger2.logException(MiscUtils.describeModel(pnSharedViewModel), new PaymentException(message == null ? "" : message));
            }
            // The comparison ignores case, so "TRUE" also matches. If logging is enabled too, the
            // same failure is reported twice.
            if (StringsKt.equals(pnSharedViewModel.getAirbrakeKey(), "true", true)) {
                String message = exc.getMessage();
                ErrorLogger2.logException(new PaymentException(message == null ? "" : message), null);
            }
        }
        return Unit.INSTANCE;
    }
}
