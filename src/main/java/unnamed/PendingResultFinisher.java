/*
 * A Runnable that finishes a broadcast receiver's PendingResult when run, ending its asynchronous
 * work; a null result is skipped.
 */
package unnamed;

import android.content.BroadcastReceiver;

public final class PendingResultFinisher implements Runnable {

    public final BroadcastReceiver.PendingResult pendingResult;

    public PendingResultFinisher(BroadcastReceiver.PendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {

        if (pendingResult != null) {

            pendingResult.finish();

        }

    }

}
