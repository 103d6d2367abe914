/*
 * Decides from system features whether the device qualifies. It checks the watch hardware feature
 * on SDK levels below 24, otherwise the cn.google feature, unless the device is a China platform
 * below SDK 30. Each feature lookup is cached in a static Boolean for the rest of the process.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

public final class WatchFeatureDetector {
    public static Boolean cachedCnFeature;
    public static Boolean cachedFeatureA;
    public static Boolean cachedFeatureB;
    public static Boolean cachedWatchFeature;

    @TargetApi(26)
    public static boolean isWatchDevice(@NonNull Context context) {
        boolean result = false;
        PackageManager pkg = context.getPackageManager();
        // The watch feature is queried only on the first call; later calls reuse the cached value.
        if (cachedWatchFeature == null) {
            cachedWatchFeature = Boolean.valueOf(pkg.hasSystemFeature("android.hardware.type.watch"));
        }
        // Watches below API 24 qualify directly; otherwise the cn.google feature decides.
        boolean matches = cachedWatchFeature.booleanValue() && (Build.VERSION.SDK_INT < 24);
        if (!matches) {
            // This lookup runs only when the watch test fails. For example, a watch on SDK 23
            // returns true without ever querying cn.google.
            if (cachedCnFeature == null) {
                cachedCnFeature = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            }
            // On SDK 30 or higher the China platform exclusion no longer applies, so the cn.google
            // feature alone decides.
            matches = cachedCnFeature.booleanValue() && !(Platform.isChinaPlatform() && (Build.VERSION.SDK_INT < 30));
        }
        if (matches) {
            result = true;
        }
        return result;
    }

}
