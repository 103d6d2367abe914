/*
 * Handles a payment timeout for the pay-now screen: it builds the timeout error dialog, then asks
 * the shared view model to run the timeout analytics on the UI thread. If scheduling that work
 * throws, the exception message is wrapped in a PaymentException and logged up to twice, depending
 * on two settings read from the model.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PnSharedViewModel;
import com.belmelio.app.ui.pp.BookingPayNowActivity;
import com.belmelio.app.ui.pp.PrePaymentBaseActivity;
import com.belmelio.app.util.excp.PaymentException;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentTimeoutAction extends Lambda implements Function0 {
   public final PrePaymentBaseActivity activity;

   public PaymentTimeoutAction(BookingPayNowActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      PrePaymentBaseActivity activity = this.activity;
      // The activity is passed twice, and the remaining arguments are literal values for this
      // timeout case.
      new PaymentErrorDialog(activity, "dialog_payment_timeout", Boolean.TRUE, "", activity, "", Boolean.FALSE);
      PnSharedViewModel model = this.activity.sharedViewModel();
      try {
         model.doOnUI(new PaymentTimeoutAnalytics(model));
      } catch (Exception e) {
         // Logs with the model's class tag only when the crash reporting preference is enabled.
         boolean trackingEnabled = model.getPrefs().isCrashlyticsEnabled();
         String empty = "";
         if (trackingEnabled) {
            String message = e.getMessage();
            ErrorLogger2.logException(new PaymentException(message == null ? "" : message), AppUtil.classTag(model));
         }
         // A separate log with no tag is written when the model's key equals "true" ignoring case,
         // so both logs can fire for one exception.
         if (StringsKt.equals(model.getAirbrakeKey(), "true", true)) {
            String message = e.getMessage();
            ErrorLogger2.logException(new PaymentException(message != null ? message : empty), null);
         }
      }
      return Unit.INSTANCE;
   }
}
