package com.belmelio.app.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmelio.app.R;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityCallback;

/**
 * Displays a Countdown with given endtime
 */
public class CountDownTimerView extends RelativeLayout {
    /**
     * Remaining time in milliseconds, not a clock time. Each tick subtracts 1000.
     */
    public long endTime;
    public transient TextView timerText;
    public Handler handler;
    public CountdownTicker ticker;
    public ActivityCallback listener;

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending tick so it does not run after detach. handler exists only after
        // onFinishInflate.
        handler.removeCallbacks(ticker);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the tick dropped on detach while time remains.
        if (handler != null && endTime > 0) {
            handler.removeCallbacks(ticker);
            handler.postDelayed(ticker, 1000L);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        try {
            // Layouts may use either id. The second is tried when the first is absent.
            timerText = findViewById(R.id.txt_tag_timer);
        } catch (Exception ex) {
            timerText = findViewById(R.id.txt_tag_timer_2);
        }

        try {
            if (timerText == null) {
                timerText = findViewById(R.id.txt_tag_timer_2);
            }
        } catch (Exception ex) {
            timerText = findViewById(R.id.txt_tag_timer);
        }

        ticker = new CountdownTicker();
        handler = new Handler();
    }


    /**
     * Set the duration of the countdowntimer .
     *
     * @param endtime endtime
     */
    public void setEndTime(long endtime) {
        this.endTime = endtime;
        // The first update comes one second later. Each call replaces any pending tick, so only
        // one self-repeating tick runs.
        this.handler.removeCallbacks(ticker);
        this.handler.postDelayed(ticker, 1000L);
    }

    /**
     * Get the endtime of the countdowntimer .
     *
     * @return endtime
     */
    public long getEndtime() {
        return this.endTime;
    }

    /**
     * Get the endtime flag of the countdowntimer .
     *
     * @return flag
     */
    public boolean getendtimeflag() {
        return false;
    }

    /**
     * Handles the periodic updates of the time left
     */
    public final class CountdownTicker implements Runnable {

        @Override
        public final void run() {
            // Example: 3,725,000 becomes 3,724,000, i.e. 3724 s, shown as "01h 02m 04s ". Hours
            // are omitted when zero.
            endTime -= 1000L;
            if (endTime > 0) {
                long seconds = endTime / 1000L;
                long hours, minutes;
                hours = TimeUnit.SECONDS.toHours(seconds);
                minutes = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60L;
                seconds = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.SECONDS.toMinutes(seconds) * 60L;


                String gh = String.valueOf(hours);

                if (gh.length() == 1) {
                    gh = "0" + gh + "h ";
                } else {
                    gh = gh + "h ";
                }
                String min = String.valueOf(minutes);

                if (min.length() == 1) {
                    min = "0" + min + "m ";
                } else {
                    min = min + "m ";
                }
                String sec = String.valueOf(seconds);

                if (sec.length() == 1) {
                    sec = "0" + sec + "s ";
                } else {
                    sec = sec + "s ";
                }

                if (hours > 0) {
                    timerText.setText(TextUtils.concat("", gh, min, sec));
                } else {
                    timerText.setText(TextUtils.concat("", min, sec));
                }

                // The chain ends only when time runs out or on detach.
                handler.postDelayed(ticker, 1000L);
            } else {
                // Reached when 1000 ms or less remained. listener must be set by then.
                setVisibility(View.GONE);
                listener.onTimeUp();
            }
        }
    }

    /**
     * Adds a listener for the countdown to end.
     *
     * @param listner listner
     */
    public void setListner(ActivityCallback listner) {
        this.listener = listner;
    }
}
