package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The pay-within countdown of a pending booking row (BookingListAdapter): each second the row's
 * value text shows the time left as HH:mm:ss, and 00:00:00 once it runs out. The text view is
 * tagged with the row's position when bound; a recycled view bound to another row is no longer
 * written.
 */
public final class PaymentCountDown extends CountDownTimer {
    public final TextView valueText;
    public final int position;

    public PaymentCountDown(long millisInFuture, TextView valueText, int position) {
        super(millisInFuture, 1000L);
        this.valueText = valueText;
        this.position = position;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        show(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        show(0L);
    }

    private void show(long millis) {
        Object tag = valueText.getTag();
        if (tag instanceof Integer && (Integer) tag == position) {
            valueText.setText(StringUtils2.formatCountdown(millis));
        }
    }
}
