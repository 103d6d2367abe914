package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import androidx.annotation.NonNull;

/**
 * A class for checking whether the user is unlocked or not
 */
public final class UserUnlockChecker {
    /**
     * Nested so that UserManager.isUserUnlocked, an API 24 method, is only reached after the
     * version check.
     */
    public static final class Api24Helper {
        public static boolean checkUnlocked(Context context) {
            return ((UserManager) SystemServices.getUserManager(context))
                    .isUserUnlocked();
        }
    }

    /**
     * Returns whether the user is unlocked; always true before API 24.
     */
    public static boolean isUnlocked(@NonNull Context context) {
        return Build.VERSION.SDK_INT < 24
                || Api24Helper.checkUnlocked(context);
    }
}
