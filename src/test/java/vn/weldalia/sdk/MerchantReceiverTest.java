/*
 * Exercises MerchantReceiver.onReceive with a wallet callback intent and with an unrelated action.
 * For the callback, the receiver must start the app's launch activity at once, with the package
 * name as its action and the brought-to-front flag set. It must pass the same intent to
 * DelayedIntentTask.resultListener only after the main looper has run for 1.5 seconds. The static
 * listener is set before the call and reset to null at the end.
 */
package vn.weldalia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unnamed.DelayedIntentTask;

/** The wallet app's callback brings the app back and reaches the wallet payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MerchantReceiverTest {

    @Test
    public void walletCallbackBringsTheAppBackThenHandsOnTheResult() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] received = new Intent[1];
        // A one-element array lets the lambda record the intent, since a Java lambda can capture
        // only effectively final locals.
        DelayedIntentTask.resultListener = intent -> received[0] = intent;
        Intent callback = new Intent("vn.weldalia.sdk.ZP_ACTION").putExtra("returncode", 1);

        new MerchantReceiver().onReceive(app, callback);

        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), launch.getAction());
        // The started component must match the package manager's launch intent for this app.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0);
        // Nothing is handed on before the delay has elapsed.
        assertEquals(null, received[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertSame(callback, received[0]);
        // Resetting the static listener keeps this test's lambda from receiving later callbacks.
        DelayedIntentTask.resultListener = null;
    }

    @Test
    public void otherActionsAreIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        new MerchantReceiver().onReceive(app, new Intent("vn.weldalia.sdk.OTHER"));
        // An intent with any other action starts no activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
