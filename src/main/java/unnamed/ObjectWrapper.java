/*
 * Wraps one untyped target whose real type depends on the method called. Each method casts target
 * to the type it needs, so a method that doesn't match the stored object throws
 * ClassCastException. The target can be an AnalyticsUtils2, a RemoteOperation, a
 * TaskCompletionSource, a map of maps of float arrays, a list of TrimPath, or an empty container
 * chosen by the int constructor.
 */
package unnamed;

import android.graphics.Path;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public final class ObjectWrapper implements OnCompleteListener {
    /**
     * The field is public and non-final, so it can be replaced after construction. Its type must
     * match whichever method is called next.
     */
    public Object target;

    public ObjectWrapper(Object obj) {
        this.target = obj;
    }

    public final boolean shouldLog() {
        // Logging is only considered while the key is empty. initialize runs on the config before
        // the tag's log level is checked.
        if (TextUtils.isEmpty(((AnalyticsUtils2) this.target).key)) {
            AnalyticsUtils2 utils = (AnalyticsUtils2) this.target;
            AnalyticsConfig config = utils.config;
            AnalyticsUtils2.initialize(config);
            // Level 3 is Log.DEBUG, so this is true only when debug logging is enabled for the
            // config's tag.
            if (Log.isLoggable(config.getTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    public final void invokeRemote() {
        try {
            ((RemoteOperation) this.target).call();
        } catch (RemoteException e) {
            // Wraps the checked RemoteException in the unchecked RuntimeRemoteException, so
            // callers don't have to catch it.
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        // Only failures are passed on, and a successful task leaves the completion source alone.
        if (!task.isSuccessful()) {
            completionSource.trySetException(task.getException());
        }
    }

    // Looks up the float array stored under key and name and returns its first value, or NaN if there is none.
    public final float getFirstValue(String name, Object key) {
        // Example: target {k: {"x": [2.5, 1.0]}} gives 2.5 for name "x". A missing key or name, a
        // null array or an empty array gives NaN.
        if (!((HashMap) this.target).containsKey(key)) {
            return Float.NaN;
        }
        HashMap values = (HashMap) ((HashMap) this.target).get(key);
        if (values != null && values.containsKey(name)) {
            float[] array = (float[]) values.get(name);
            if (array == null) {
                return Float.NaN;
            }
            if (array.length > 0) {
                return array[0];
            }
        }
        return Float.NaN;
    }

    // Applies every visible trim path in the list to the path, last one first.
    public final void applyTrimPaths(Path path) {
        int size = ((List) this.target).size();
        // Pre-decrement visits indices size-1 down to 0, and an empty list skips the loop.
        while (--size >= 0) {
            TrimPath trimPath = (TrimPath) ((List) this.target).get(size);
            if (trimPath != null && !trimPath.hidden) {
                // Example: start 25, end 75 and offset 90 are passed as 0.25, 0.75 and 0.25.
                PathUtils.applyTrim(path, trimPath.start.floatValue() / 100.0F, trimPath.end.floatValue() / 100.0F,
                        trimPath.offset.floatValue() / 360.0F);
            }
        }
    }

    public ObjectWrapper(AnalyticsUtils2 utils) {
        this.target = utils;
    }

    // Picks the backing container by kind; kind 5 leaves the target unset.
    public ObjectWrapper(int kind) {
        if (kind == 1) {
            this.target = new ArrayList<>();
        } else if (kind == 6) {
            this.target = new Hashtable<>();
        } else if (kind != 5) {
            this.target = new HashMap<>();
        }
    }
}
