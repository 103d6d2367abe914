/*
 * Hides the holder's online check-in notice by making it INVISIBLE, so its space stays in the
 * layout. The adapter posts it five seconds after a disabled check-in tap.
 */
package unnamed;

import android.view.View;

public final class HideDelayRunnable implements Runnable {
    public final AddonViewHolder holder;

    public HideDelayRunnable(AddonViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.onlineCheckinNaText.setVisibility(View.INVISIBLE);
    }
}
