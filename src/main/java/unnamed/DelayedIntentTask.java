package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Hands the wallet app's callback (MerchantReceiver, action vn.weldalia.sdk.ZP_ACTION) on to the
 * app's wallet payment once the app is back in front: to the listener the payment flow set.
 */
public final class DelayedIntentTask implements Runnable {

    /** Receives the wallet's callback. */
    public interface ResultListener {
        void onWalletResult(@NonNull Intent intent);
    }

    public static volatile ResultListener resultListener;

    public final Intent intent;

    public DelayedIntentTask(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        ResultListener listener = resultListener;
        if (listener != null) {
            listener.onWalletResult(intent);
        }
    }
}
