/*
 * Multi-role holder whose meaning depends on which constructor built it and on kind. Built from a
 * Context (kind 0), its secondary is a map from group name to a map of key to Boolean. The
 * synchronized addFlag, isFlagSet, hasGroup and removeFlag work on that map, all four locking on
 * this object. Built with two strings and kind 1, it prints them joined. With other pairs it
 * serves as a location-update step via accept or as a value binder via bind, each casting primary
 * and secondary to what it needs.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class RequestMapHolder implements ValueBinder, RemoteTask {
    public static RequestMapHolder instance;
    /**
     * Selects toString's format. The Context constructor sets 0, the ComponentHolder constructor
     * sets 4, and the general constructor takes any value.
     */
    public final int kind;
    /**
     * Not final because the ComponentHolder constructor never assigns it; in that form it stays
     * null.
     */
    public Object primary;
    public final Object secondary;

    public RequestMapHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public final synchronized void removeFlag(String key, String group) {
        // The casts require the Context-form layout, with secondary a Map of group to Map; any
        // other form fails with ClassCastException.
        Map map = (Map) ((Map) this.secondary).get(group);
        if (map != null) {
            // All the work happens inside the condition. The key is always removed, and only if it
            // was present and the group's map is now empty is the group itself removed. Example:
            // group g holds only key k; removeFlag(k, g) empties it and drops g, so hasGroup(g)
            // becomes false.
            if (!(map.remove(key) == null || !map.isEmpty() || ((Map) this.secondary).remove(group) == null)) {
            }
        }
    }

    @Override
    public final void accept(Api.AnyClient client, Object obj) throws RemoteException {
        // accept needs the listener-and-request form: primary a PendingResultListener and
        // secondary a LocationRequest. It also needs the client to be a FidoClient and obj a
        // TaskCompletionSource, all passed on to requestUpdates.
        PendingResultListener pendingResultListener = (PendingResultListener) this.primary;
        LocationRequest locationRequest = (LocationRequest) this.secondary;
        FidoClient fidoClient = (FidoClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
        Api api = CurrentLocationClient.API;
        fidoClient.requestUpdates(pendingResultListener, locationRequest, taskCompletionSource);
    }

    public final synchronized boolean hasGroup(String group) {
        return ((Map) this.secondary).containsKey(group);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // Kind 1 needs both slots to hold Strings. The call passes them with ", " to
                // ConcatHelper.concat, together with a value that StringUtils.lengthPlus computes
                // from both strings and 2.
                String first = (String) this.primary;
                String second = (String) this.secondary;
                return ConcatHelper.concat(StringUtils.lengthPlus(second, StringUtils.lengthPlus(first, 2)), first, ", ", second);
            default:
                // Every other kind falls back to Object's default text of class name and hash
                // code.
                return super.toString();
        }
    }

    public final synchronized boolean isFlagSet(String key, String group) {
        Map map = (Map) ((Map) this.secondary).get(group);
        // A missing group, a missing key or a stored FALSE all give false; only a stored TRUE
        // gives true.
        if (map == null) {
            return false;
        }
        Boolean bool = (Boolean) map.get(key);
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    public final boolean addFlag(String key, String group) {
        Object obj;
        synchronized (this) {
            // Reading, creating and inserting the group map happen under one lock. Two threads
            // adding to a new group therefore share one inner map instead of one replacing the
            // other's.
            Map map = (Map) ((Map) this.secondary).get(group);
            if (map == null) {
                map = new SmallMap<>();
                ((Map) this.secondary).put(group, map);
            }
            // Stores FALSE, not TRUE, so isFlagSet for a freshly added key returns false.
            obj = map.put(key, Boolean.FALSE);
        }
        // True when the key was new in the group; a second addFlag with the same key and group
        // returns false.
        return obj == null;
    }

    public RequestMapHolder(ComponentHolder componentHolder) {
        this.kind = 4;
        // Primary is left null in this form, and the flag methods cannot be used because secondary
        // is not a map.
        this.secondary = componentHolder;
    }

    public RequestMapHolder(Context context) {
        this.kind = 0;
        // Each Context-form holder gets its own empty group map, which the flag methods then fill.
        this.secondary = new SmallMap<>();
        this.primary = context;
    }

    @Override
    public final CallContext bind(JsValue value) {
        ((CallContext) this.primary).set((String) this.secondary, value);
        // Returns the same CallContext that was just updated, using secondary as the key, so calls
        // can be chained.
        return (CallContext) this.primary;
    }
}
