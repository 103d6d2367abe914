/*
 * Keeps one process-wide record of the current network type code and pushes changes to weakly held
 * listeners. Constructing the monitor registers a broadcast receiver for connectivity-change
 * intents. Each broadcast derives a numeric code from the active network info and hands it to
 * notifyNetworkType. That method stores the code under stateLock and calls listeners only when the
 * value differs, and it drops listeners whose referents were collected while it notifies.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// Monitors for changes in network connectivity.
public final class ConnectivityMonitor
{
    /**
     * A non-static inner class, so each broadcast reports to the monitor that registered it.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent) {
            int newNetworkType;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // A missing ConnectivityManager counts as no network and yields code 0.
            boolean hasNetwork = connectivityManager != null;
            if(hasNetwork) {
                NetworkInfo info = null;
                try {
                    info = connectivityManager.getActiveNetworkInfo();
                } catch (SecurityException e) {
                    // A SecurityException while reading the active network is treated like a
                    // missing manager, so the result is 0.
                    hasNetwork = false;
                }

                if(!hasNetwork) {
                    newNetworkType = 0;
                } else if(info != null && info.isConnected()) {
                    // Only a connected active network is classified. The outer type picks a code
                    // directly, except types 0, 4 and 5, which are split further by subtype.
                    switch(info.getType()) {
                        case 1:
                            newNetworkType = 2;
                            break;
                        case 0:
                        case 4:
                        case 5:
                            // Subtypes fall into codes 3, 4 or 5, with 18 giving 2 and any
                            // unlisted subtype giving 6. For example, subtype 13 yields 5 and
                            // subtype 16 yields 6.
                            switch(info.getSubtype()) {
                                case 1:
                                case 2:
                                    newNetworkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    newNetworkType = 4;
                                    break;
                                case 13:
                                    newNetworkType = 5;
                                    break;
                                case 18:
                                    newNetworkType = 2;
                                    break;
                                case 20:
                                    // Subtype 20 yields 9 only on SDK 29 and later; older releases
                                    // report 0 for it.
                                    newNetworkType = Util.SDK_INT >= 29 ? 9 : 0;
                                    break;
                                default:
                                    newNetworkType = 6;
                                    break;
                            }
                            break;
                        case 6:
                            newNetworkType = 5;
                            break;
                        case 9:
                            newNetworkType = 7;
                            break;
                        default:
                            // Any unlisted outer type, such as 7, maps to 8.
                            newNetworkType = 8;
                            break;
                    }
                } else {
                    // An absent or unconnected active network yields 1, distinct from the 0 used
                    // when info cannot be read at all.
                    newNetworkType = 1;
                }
            } else {
                newNetworkType = 0;
            }
            // Only code 5 on SDK 31 or later takes the telephony path; every other code is
            // reported at once.
            if(Util.SDK_INT >= 31 && newNetworkType == 5) {
                // The callback refines the type; without it the plain value is reported.
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(ConnectivityMonitor.this);
                    telephonyManager.registerTelephonyCallback(context.getMainExecutor(), displayInfoCallback);
                    telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
                } catch (RuntimeException e) {
                    // Any RuntimeException on this path lands here, including a null telephony
                    // service being dereferenced.
                    notifyNetworkType(ConnectivityMonitor.this, 5);
                }
            } else {
                notifyNetworkType(ConnectivityMonitor.this, newNetworkType);
            }
        }
    }

    /**
     * Called synchronously from notifyNetworkType; for broadcasts this is the main thread, since
     * the receiver is registered without a handler.
     */
    public interface ConnectivityListener
    {
        void onNetworkTypeChanged(int networkType);
    }

    public final Handler mainHandler;
    /**
     * Weak references mean registration alone does not keep a listener alive. Copy-on-write lets
     * notifyNetworkType remove cleared entries while iterating without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<WeakReference<ConnectivityListener>> listeners;
    /**
     * Guards networkType only; listener calls happen outside it.
     */
    public final Object stateLock;
    /**
     * Last code accepted by notifyNetworkType. It starts at 0, so a first broadcast yielding 0
     * notifies no one.
     */
    public int networkType;
    public static ConnectivityMonitor instance;

    /**
     * Registers a new receiver on the given context every time it runs; getInstance keeps this to
     * once while instance is set.
     */
    public ConnectivityMonitor(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new CopyOnWriteArrayList<>();
        stateLock = new Object();
        networkType = 0;

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(), filter);
    }

    /**
     * Synchronized on the class so concurrent first calls create one monitor; later calls ignore
     * their context argument.
     */
    public static synchronized ConnectivityMonitor getInstance(Context context) {
        if(ConnectivityMonitor.instance == null) {
            ConnectivityMonitor.instance = new ConnectivityMonitor(context);
        }
        return ConnectivityMonitor.instance;
    }

    public final int getNetworkType() {
        Object object = stateLock;
        synchronized(object) {
            // Read under the lock so a value written by another thread is seen.
            return networkType;
        }
    }

    /**
     * Ignores a code equal to the stored one, so two broadcasts both yielding 2 notify listeners
     * once.
     */
    public static void notifyNetworkType(ConnectivityMonitor monitor, int networkType) {
        Object object = monitor.stateLock;
        synchronized(object) {
            if(monitor.networkType == networkType) {
                return;
            }
            monitor.networkType = networkType;
        }

        // Listeners run after the lock is released, so a slow listener does not hold up other
        // threads reading the type.
        Iterator<WeakReference<ConnectivityListener>> iterator = monitor.listeners.iterator();
        while(iterator.hasNext()) {
            WeakReference<ConnectivityListener> currentListener = iterator.next();
            ConnectivityListener listener = currentListener.get();
            if(listener != null) {
                listener.onNetworkTypeChanged(networkType);
            } else {
                // Cleared references are pruned here; removal during iteration works because the
                // iterator walks a snapshot.
                monitor.listeners.remove(currentListener);
            }
        }
    }
}
