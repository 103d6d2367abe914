/*
 * One-argument function bound to a PostPaymentBaseActivity: each invoke casts its argument to the
 * error message string, constructs a PaymentErrorDialog for that activity with the key
 * dialog_general_error and that message, and returns Unit.
 */
package unnamed;

import com.belmelio.app.ui.pp.PostPaymentBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowGeneralErrorDialogLambda extends Lambda implements Function1 {
   public final PostPaymentBaseActivity activity;

   public ShowGeneralErrorDialogLambda(PostPaymentBaseActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object message) {
      String errorMessage = (String)message;
      PostPaymentBaseActivity activity = this.activity;
      new PaymentErrorDialog(activity, "dialog_general_error", Boolean.TRUE, errorMessage, activity, "", Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
