/*
 * Builds a SubscriptionSyncer when called, after first obtaining the process-wide ConfigStore
 * backed by the app-id SharedPreferences. That store is shared through a weak reference on
 * ConfigStore, so it is created and initialized again only if it was never made or has been
 * garbage-collected. The constructor only stores its arguments and call() does all the work.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Loads the shared ConfigStore and creates a SubscriptionSyncer for Firebase Messaging.
 */
public final class InstanceIdProvider implements Callable {

    public final Context context;
    public final MessagingRpc helper;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final MessagingMetadata store;

     @Override
     public final Object call() {
         Context ctx = this.context;
         ScheduledExecutorService executor = this.executor;
         FirebaseMessaging messaging = this.messaging;
         MessagingMetadata store = this.store;
         MessagingRpc helper = this.helper;
         ConfigStore instance;
         // Locking on the class makes the lookup and the publish one step, so concurrent callers
         // cannot each create a store.
         synchronized (ConfigStore.class) {
             Reference ref = ConfigStore.instanceRef;
             // A cleared weak reference gives null, just like no reference.
             instance = (ref == null) ? null : (ConfigStore) ref.get();
             if (instance == null) {
                 SharedPreferences preferences = ctx.getSharedPreferences("com.google.android.gms.appid", 0);
                 instance = new ConfigStore(preferences, executor);
                 // Storage is initialized before the reference is published, so later callers
                 // never see an uninitialized store.
                 instance.initStorage();
                 ConfigStore.instanceRef = new WeakReference<>(instance);
             }
         }
         return new SubscriptionSyncer(messaging, store, instance, helper, ctx, executor);
     }

     public InstanceIdProvider(Context context, FirebaseMessaging messaging, MessagingRpc helper, MessagingMetadata store, ScheduledThreadPoolExecutor executor) {
         this.context   = context;
         this.messaging = messaging;
         this.helper    = helper;
         this.store     = store;
         this.executor  = executor;
     }
}
