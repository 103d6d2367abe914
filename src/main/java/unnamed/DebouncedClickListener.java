/*
 * Forwards a click to onDebouncedClick unless the same view was clicked within the interval; last
 * click times are kept per view in a weak map.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import java.util.WeakHashMap;

public abstract class DebouncedClickListener implements View.OnClickListener
{
    public final long debounceIntervalMs;
    public final WeakHashMap lastClickTimes;

    public DebouncedClickListener(long interval) {
        debounceIntervalMs = interval;
        lastClickTimes = new WeakHashMap<>();
    }

    @Override
    public final void onClick(View v) {
        Long lastClick = (Long) lastClickTimes.get(v);
        long currentTime = SystemClock.uptimeMillis();
        // Stored even for ignored clicks, so with a 500 ms interval, taps every 300 ms stay
        // ignored after the first.
        lastClickTimes.put(v, currentTime);
        if(lastClick == null || Math.abs(currentTime - lastClick) > debounceIntervalMs) {
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
