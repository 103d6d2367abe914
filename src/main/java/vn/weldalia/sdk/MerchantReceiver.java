/*
 * Reacts only to broadcasts whose action is vn.weldalia.sdk.ZP_ACTION: it hands the received
 * intent to a DelayedIntentTask posted 1500 ms later on a main-thread-style Handler, then
 * immediately relaunches the host app's launch activity.
 */
package vn.weldalia.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import unnamed.DelayedIntentTask;

public class MerchantReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String.format("MerchantReceiver: %s", new Object[] { intent.getAction() });
        if ("vn.weldalia.sdk.ZP_ACTION".equals(intent.getAction())) {
            (new Handler()).postDelayed(new DelayedIntentTask(intent), 1500L);
            // bring the host app's launcher activity back to the front
            String applicationContext = context.getApplicationContext().getPackageName();
            PackageManager mag = context.getPackageManager();
            Intent launch = mag.getLaunchIntentForPackage(applicationContext);
            launch.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // The launch intent's action is replaced with the host package name, so the started
            // activity sees that name instead of the default main action.
            launch.setAction(applicationContext);
            context.startActivity(launch);
        }

    }
}
