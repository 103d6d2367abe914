/*
 * Countdown timer that ticks once a second. On each tick it writes the remaining time into the
 * widget's timer text as hours, minutes and seconds, shows the text if it was hidden and stores
 * the whole minutes left on the widget. When the countdown ends it hides the text.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.belmelio.app.ui.widget.JoinRCWidget;

import java.util.concurrent.TimeUnit;

public final class JoinRCWidgetCountDownTimer extends CountDownTimer {
   public final JoinRCWidget widget;

   @Override
   public final void onFinish() {
      widget.timerText.setVisibility(View.GONE);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // Minutes and seconds are what remains after removing whole hours and whole minutes. For
      // 3,725,000 ms this gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as
      // "01 : 02 : 05"; hours are not capped, so 100 hours prints as 100.
      widget.timerText.setText(String.format("%02d : %02d : %02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

      if (widget.timerText.getVisibility() == View.GONE) {
         widget.timerText.setVisibility(View.VISIBLE);
      }

      // Truncated to whole minutes, so 119,999 ms stores 1.
      widget.remainingTimeInMin = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
   }

   public JoinRCWidgetCountDownTimer(JoinRCWidget widget, long duration) {
      // The duration is in milliseconds and the tick interval is fixed at 1000 ms.
      super(duration, 1000);
      this.widget = widget;
   }
}
