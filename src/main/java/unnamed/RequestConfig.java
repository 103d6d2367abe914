/*
 * Immutable set of database options: an open-helper factory, context, name or query string,
 * migration list, callbacks, executors and flags. shouldProceed uses two of the flags to answer a
 * yes/no question about two sizes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class RequestConfig {
    public final boolean multiInstanceInvalidationServiceIntent;
    public final List<LocalDatabase.DatabaseCallback> interceptors;
    public final String searchQuery;
    @NonNull
    public final LocalDatabase.MigrationList migrationList;
    public final boolean strict;

    public final boolean enabled;
    @NonNull
    public final List<MigrationSpec> listeners;

    @NonNull
    public final Executor ioExecutor;

    @NonNull
    public final Executor callbackExecutor;

    @NonNull
    public final OpenHelper.Factory loaderFactory;

    @NonNull
    public final List<Object> pendingItems;
    public final boolean cacheEnabled;

    @NonNull
    public final Context context;

    public final int journalMode;

    @SuppressLint({"LambdaLast"})
    public RequestConfig(
            @NonNull Context name,
            String query,
            @NonNull OpenHelper.Factory factory,
            @NonNull LocalDatabase.MigrationList interceptors,
            ArrayList<LocalDatabase.DatabaseCallback> callbacks,
            boolean searchQuery,
            @NonNull int journalMode,
            @NonNull Executor queryExecutor,
            @NonNull Executor ioExecutor, boolean cacheEnabled, boolean multiInstanceInvalidationServiceIntent) {
        super();
        // Constructor parameters are assigned by position, not by name. The boolean named
        // searchQuery goes to cacheEnabled, queryExecutor to ioExecutor, ioExecutor to
        // callbackExecutor, cacheEnabled to strict, and multiInstanceInvalidationServiceIntent to
        // enabled.
        this.loaderFactory = factory;
        this.context = name;
        this.searchQuery = query;
        this.migrationList = interceptors;
        this.interceptors = callbacks;
        this.cacheEnabled = searchQuery;
        this.journalMode = journalMode;
        this.ioExecutor = queryExecutor;
        this.callbackExecutor = ioExecutor;
        this.strict = cacheEnabled;
        this.enabled = multiInstanceInvalidationServiceIntent;
        // This field is always false, and pendingItems and listeners are always empty, whatever is
        // passed in.
        this.multiInstanceInvalidationServiceIntent = false;
        this.pendingItems = Collections.emptyList();
        this.listeners = Collections.emptyList();
    }

    public final boolean shouldProceed(int cacheSize, int defaultCacheSize) {
        // Returns false when the first size is greater than the second and enabled is set; in
        // every other case it returns strict. Example: with enabled and strict both true, (5, 3)
        // gives false while (3, 5) gives true.
        boolean isDowngrade = cacheSize > defaultCacheSize;
        if (isDowngrade && this.enabled) {
            return false;
        }
        return this.strict ? true : false;
    }
}
