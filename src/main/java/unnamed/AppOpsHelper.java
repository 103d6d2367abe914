/*
 * Static pass-through helpers for AppOpsManager proxy-op notes, mapping permissions to op names,
 * and typed system service lookup.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsHelper {

    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager,
                                         String op, String proxiedPackageName)
    {
        // This variant reports a denial through its returned mode instead of throwing, unlike
        // noteProxyOp below.
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager,
                                         String op, String proxiedPackageName)
    {
        return appOpsManager.noteProxyOp(op, proxiedPackageName);
    }

    public static String toOpName(final String t) {
        // Maps a permission name to its app-op name; permissionToOp returns null for a permission
        // that has no op.
        return AppOpsManager.permissionToOp(t);
    }


    public static<T>  T getSystemServiceOf(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
