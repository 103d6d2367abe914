/*
 * Function0 that runs one analytics call for a booking and, if it fails, reports the failure
 * according to the shared view model's settings.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.belmelio.app.bl.framework.vm.PpSharedVm;
import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.util.excp.PaymentException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sends the "Voucher conversion" event for the booking salt (as BookingVoucherActivity does). A failure is reported, never rethrown.
 */
public final class VoucherConversionTask extends Lambda implements Function0 {
  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {

    try {
      // A null booking throws NullPointerException here, which the catch reports like any other
      // Exception.
      AnalyticsUtils3.sendGaCategoryLabelAction("Salt", this.$model.mBooking.mSalt, "Voucher conversion");
    } catch (Exception e) {

      // When the view model's preferences enable crash reporting, the exception is logged with the
      // view model's class tag and its message wrapped in a PaymentException; a null message
      // becomes an empty string.
      if (this.this$0.prefs.isCrashlyticsEnabled()) {
        new ErrorLogger2();
        String message = e.getMessage();
        ErrorLogger2.logException(AppUtil.classTag(this.this$0), new PaymentException(message == null ? "" : message));
      }
      // Separately, an errorLoggingKey equal to "true" in any letter case logs the exception again
      // without a tag, so both branches can run for one failure.
      if (StringsKt.equals(this.this$0.errorLoggingKey, "true", true)) {
        String message = e.getMessage();
        ErrorLogger2.logException(new PaymentException(message != null ? message : ""), null);
      }
    }
    return Unit.INSTANCE;
  }

  public final PpSharedVm this$0;
  public final HotelAvailabilityModel $model;

  public VoucherConversionTask(PpSharedVm this$0, HotelAvailabilityModel model) {
    super(0);
    this.this$0 = this$0;
    this.$model = model;
  }
}
