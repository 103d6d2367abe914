package unnamed;

import com.clevertap.android.sdk.inbox.CTInboxController;
import com.clevertap.android.sdk.task.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Dual-interface class: OnFailureListener + SuccessContinuation
 *
 * As a {@link OnFailureListener}: reports the failure together with the stored string.
 *
 * As a {@link SuccessContinuation}: records an "S" operation for the stored string in the
 * ConfigStore, enqueues it on the SubscriptionSyncer and returns the task that completes
 * when the operation has been synced.
 */
public final class SubscriptionFailureHandler implements OnFailureListener, SuccessContinuation {

    public final String type;

    public SubscriptionFailureHandler(String s) {
        super();
        this.type = s;
    }

    @Override
    public final void onFailure(Object failure) {
        CTInboxController.F8qdfC7KDZ(type, (Exception) failure);
    }

     @Override
     public final Task then(Object result) {
         // The result must be a SubscriptionSyncer, such as the one built by InstanceIdProvider.
         SubscriptionSyncer syncer = (SubscriptionSyncer) result;
         ConfigStore pushConfig;

         Credentials credentials = new Credentials("S", this.type);

         pushConfig = syncer.configStore;
         // Adding under the store's lock keeps storage consistent with other code that locks the
         // same ConfigStore.
         synchronized (pushConfig) {
             pushConfig.storage.add(credentials.serialized);
         }

         // The returned task completes only when the syncer completes this source, not when the
         // operation is stored.
         TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
         syncer.enqueue(credentials, completionSource);
         Task task = completionSource.getTask();
         // The operation is enqueued first, so a sync started now already includes it.
         syncer.syncIfNeeded();

         return task;
     }
}
