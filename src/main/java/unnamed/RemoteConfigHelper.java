/*
 * Reads remote configuration from ConfigSource objects and tells registered listeners about
 * results. fetchConfig returns a source's cached successful result or else waits for a fresh
 * fetch. getKeys and getString build on it and fall back to an empty set or null. notifyListeners
 * hands each listener's notification to the executor as its own task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import org.json.JSONException;

public final class RemoteConfigHelper {
    public final Executor executor;
    public final ConfigSource primaryConfig;
    public final ConfigSource fallbackConfig;
    public final HashSet listeners = new HashSet<>();
    public static final Pattern truePattern;
    public static final Pattern falsePattern;

    static {
        Charset.forName("UTF-8");
        // Flag 2 is Pattern.CASE_INSENSITIVE, so "Yes" and "ON" match. The anchors require the
        // whole value to match, so "yes please" matches neither pattern.
        truePattern = Pattern.compile("^(1|true|t|yes|y|on)$", 2);
        falsePattern = Pattern.compile("^(0|false|f|no|n|off|)$", 2);
    }

    public RemoteConfigHelper(final Executor executor, final ConfigSource primaryConfig, final ConfigSource fallbackConfig) {
        this.executor = executor;
        this.primaryConfig = primaryConfig;
        this.fallbackConfig = fallbackConfig;
    }

    /**
     * Copies the top-level keys of the fetched JSON config; with no config, the result is an empty
     * set rather than null.
     */
    public static HashSet getKeys(final ConfigSource configSource) {
        final HashSet hashSet = new HashSet();
        final ConfigResult configResult = fetchConfig(configSource);
        if (configResult == null) {
            return hashSet;
        }
        final Iterator<String> keys = configResult.config.keys();
        while (keys.hasNext()) {
            hashSet.add(keys.next());
        }
        return hashSet;
    }

    public static ConfigResult fetchConfig(final ConfigSource configSource) {
        synchronized (configSource) {
            final Task task = configSource.task;
            // A task that is still running or has failed is not waited on; the code starts a new
            // fetch instead.
            if (task != null && task.isSuccessful()) {
                return (ConfigResult)configSource.task.getResult();
            }
        }
        // The lock is released before waiting for a fresh fetch
        try {
            // Interruption, a failed fetch and a timeout all end in null, which callers treat as
            // having no configuration.
            return (ConfigResult)ConfigSource.await(configSource.fetch(), TimeUnit.SECONDS);
        }
        catch (InterruptedException ex) {
            return null;
        }
        catch (ExecutionException ex2) {
            return null;
        }
        catch (TimeoutException ex3) {
            return null;
        }
    }

    /**
     * Returns null both when no config is available and when the key is missing, because
     * JSONException is caught.
     */
    public static String getString(final ConfigSource configSource, final String s) {
        final ConfigResult configResult = fetchConfig(configSource);
        if (configResult == null) {
            return null;
        }
        try {
            return configResult.config.getString(s);
        }
        catch (JSONException ex) {
            return null;
        }
    }

    /**
     * A null result notifies nobody. The set stays locked while the tasks are queued, so
     * addListener waits until queuing ends.
     */
    public final void notifyListeners(final ConfigResult configResult, final String s) {
        if (configResult == null) {
            return;
        }
        synchronized (this.listeners) {
            for (final ResultCallback4 resultCallback4 : (HashSet<ResultCallback4>) this.listeners) {
                this.executor.execute(new NotifyConfigRunnable(2, resultCallback4, s, configResult));
            }
        }
    }

    public final void addListener(final ConfigListener configListener) {
        synchronized (this.listeners) {
            this.listeners.add(configListener);
        }
    }
}
