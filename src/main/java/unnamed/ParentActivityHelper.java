/*
 * Finds the parent activity used for up navigation and builds an Intent to reach it.
 * getParentActivityName reads the activity's ActivityInfo from the PackageManager and prefers the
 * manifest parentActivityName over the "android.support.PARENT_ACTIVITY" meta-data entry. Both
 * intent builders resolve the parent's own parent. If there is none, they return a main-activity
 * Intent for the parent; otherwise they return a plain explicit Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

public final class ParentActivityHelper {

    public static String getParentActivityName(@NonNull Context context, @NonNull ComponentName componentName) throws PackageManager.NameNotFoundException {
        // The flags passed to getActivityInfo are picked by SDK level, with separate values for Q
        // and above, N and above, and older releases.
        int metaDataFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                269222528 :
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        787072 :
                        640;
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, metaDataFlag);
        if (activityInfo.parentActivityName != null) {
            return activityInfo.parentActivityName;
        }
        // Without meta-data or the support key there is no parent, and the result is null.
        if (activityInfo.metaData == null) {
            return null;
        }
        String parentClsName = activityInfo.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentClsName == null) {
            return null;
        }
        // A name starting with a dot is relative to the app's package, so ".Main" in package "a.b"
        // becomes "a.b.Main".
        if (parentClsName.charAt(0) == '.') {
            parentClsName = context.getPackageName() + parentClsName;
        }
        return parentClsName;
    }

    /**
     * Throws NameNotFoundException when the activity or its parent cannot be found. The parent is
     * resolved inside the package of componentName.
     */
    public static Intent getNavigateUpIntentFor(@NonNull Context context, @NonNull ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentName = getParentActivityName(context, componentName);
        if (parentName == null) {
            return null;
        }
        ComponentName target = new ComponentName(componentName.getPackageName(), parentName);
        // A parent with no parent of its own is treated as a task root and opened with
        // makeMainActivity.
        if (getParentActivityName(context, target) == null) {
            return Intent.makeMainActivity(target);
        }
        return new Intent().setComponent(target);
    }

    public static Intent getNavigateUpIntent(@NonNull Activity activity) {
        // Tries the platform's own parent Intent first and falls back to manual resolution only
        // when it returns null.
        Intent upIntent = NavigationImpl.getParentActivityIntent(activity);
        if (upIntent != null) {
            // best case, return the parent's Intent
            return upIntent;
        }
        String parentName;
        try {
            parentName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the calling activity itself is rethrown unchecked, unlike the parent
            // lookup, which yields null.
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        // Builds the parent component from the activity's own package.
        ComponentName parentComp = new ComponentName(activity, parentName);
        try {
            if (getParentActivityName(activity, parentComp) == null) {
                // the parent has no parent, let's return it with the main activity class.
                return Intent.makeMainActivity(parentComp);
            }
            return new Intent().setComponent(parentComp);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Thin pass-throughs to the Activity methods of the same names.
     */
    public static final class NavigationImpl {

        public static boolean shouldRecreateTask(Activity activity, Intent targetIntent) {
            return activity.shouldUpRecreateTask(targetIntent);
        }

        public static boolean navigateUpTo(Activity activity, Intent upIntent) {
            return activity.navigateUpTo(upIntent);
        }

        public static Intent getParentActivityIntent(Activity activity) {
            return activity.getParentActivityIntent();
        }
    }
}
