/*
 * Runs a countdown on a text view for the in-app dialog. Each tick shows the localized
 * complete-payment label, the localized "pm_in" text and the formatted remaining time. When time
 * runs out, only the complete-payment label remains.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity;

public final class PaymentCountdownTimer extends CountDownTimer {
    public final TextView countdownText;
    public final KKInAppDialogActivity dialogActivity;

    public PaymentCountdownTimer(TextView textView, KKInAppDialogActivity kKInAppDialogActivity, long millisInFuture, long countDownInterval) {
        // CountDownTimer uses these two values to set the total run time and how often onTick
        // fires.
        super(millisInFuture, countDownInterval);
        this.countdownText = textView;
        this.dialogActivity = kKInAppDialogActivity;
    }

    @Override
    public final void onFinish() {
        this.dialogActivity.dbHelper.setTextLabel(this.countdownText, "lbl_complete_payment");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        KKInAppDialogActivity kKInAppDialogActivity = this.dialogActivity;
        this.countdownText.setText(kKInAppDialogActivity.dbHelper.getLocalizedString("lbl_complete_payment") + " " + kKInAppDialogActivity.dbHelper.getLocalizedString("pm_in") + " " + StringUtils2.formatCountdown(millisUntilFinished));
    }
}
