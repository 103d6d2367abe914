/*
 * Keeps credentials in a store built from shared preferences and an executor. It writes them as a
 * serialized value and reads them back as a two-part pair. All methods lock this instance, and
 * initStorage must run before any read or write.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class ConfigStore {

    public final Executor executor;
    public final SharedPreferences preferences;
    public CredentialStore storage;
    public static WeakReference<ConfigStore> instance;

    public ConfigStore(SharedPreferences preferences, ScheduledExecutorService executor) {
        this.executor = executor;
        this.preferences = preferences;
    }

    /**
     * Requires initStorage to have run first, since storage is only assigned there; otherwise this
     * call fails on a null store.
     */
    public synchronized void storeCredentials(Credentials newCredentials) {
        storage.save(newCredentials.serializedValue);
    }


    /**
     * Creates the backing store from the preferences and executor.
     */
    public synchronized void initStorage() {
        storage = CredentialStore.create(this.preferences, this.executor);
    }

    public synchronized Credentials loadCredentials() {
        String str = storage.read();

        if (!TextUtils.isEmpty(str)) {
            // The limit of -1 keeps trailing empty parts. So "a!" gives a pair with an empty
            // second value, while "a!b!c" has three parts and yields null. An empty or null read
            // also yields null.
            String[] parts = str.split(Pattern.quote("!"), -1);
            if (parts.length == 2) {
                return new Credentials(parts[0], parts[1]);
            }
        }
        return null;
    }
}
