/*
 * Clears one app id's cached token. It removes the id's entry from the static TokenStore shared by
 * all instances, deletes the matching properties file from disk, and records the deletion in the
 * store.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

@Deprecated
public final class InstanceIdStore
{
    public static final ArrayMap cache;
    public static TokenStore store;
    public String appId;
    
    static {
        Logger3.getInstance();
        cache = new ArrayMap();
        TimeUnit.DAYS.toMillis(7L);
    }
    
    public InstanceIdStore(final Context context, final String appId) {
        this.appId = "";
        context.getApplicationContext();
        this.appId = appId;
    }
    
    public final void clearCachedToken() {
        final TokenStore store = InstanceIdStore.store;
        final String appId = this.appId;
        // Only the map edit is guarded by the store's monitor; the file deletion below runs
        // outside that lock.
        synchronized (store) {
            store.entries.remove(appId);
        }
        final Context context = store.context;
        String s;
        // A null or empty id selects the shared default file name instead of a per-id one.
        if (TextUtils.isEmpty(appId)) {
            s = "com.google.InstanceId.properties";
        }
        else {
            try {
                // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING, so the name has no slash, newline or
                // padding; for example "abc" encodes to "YWJj", giving
                // "com.google.InstanceId_YWJj.properties".
                final String encodeToString = Base64.encodeToString(appId.getBytes("UTF-8"), 11);
                // 33 is the 22-character prefix plus the 11-character suffix.
                final StringBuilder sb = new StringBuilder(String.valueOf(encodeToString).length() + 33);
                sb.append("com.google.InstanceId_");
                sb.append(encodeToString);
                sb.append(".properties");
                s = sb.toString();
            }
            catch (UnsupportedEncodingException ex) {
                throw new AssertionError(ex);
            }
        }
        final Object lock = ColorUtils.lock;
        final File dirByName = ColorUtils.dirHelper.getNoBackupDir(context);
        File filesDir;
        // The no-backup directory is used only when it exists as a directory; otherwise the app's
        // files directory is used.
        if (dirByName != null && dirByName.isDirectory()) {
            filesDir = dirByName;
        }
        else {
            filesDir = context.getFilesDir();
        }
        final File file = new File(filesDir, s);
        if (file.exists()) {
            file.delete();
        }
        store.recordDeletion(String.valueOf(appId) + "|");
    }
}
