/*
 * Holds a topic string for two callbacks. onCompleted, when the feature is enabled, builds a
 * ReportRecord from the topic and writes it to its file only if it has both a message and a
 * timestamp, ignoring any failure. then, as a task success continuation, takes the TopicSubscriber
 * result, saves the token of a "U" Credentials for the topic, starts the subscription with a
 * completion source and returns that source's task.
 */
package unnamed;

import com.facebook.FacebookException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TopicSubscriptionHandler implements FeatureChecker.Callback,
        SuccessContinuation {
    public final String topic;

    @Override
    public final void onCompleted(boolean enabled) {
        String topic = this.topic;
        int facebookState = FacebookException.eeCMkibgkg;
        if (enabled) {
            try {
                ReportRecord record = new ReportRecord(topic);
                if (record.message != null && record.timestamp != null) {
                    ReportFiles.write(record.fileName, record.toString());
                }
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    @Override
    public final Task then(Object result) {
        TopicSubscriber subscriber = (TopicSubscriber) result;
        com.google.firebase.messaging.yUlEn2vg80 messagingState = FirebaseMessaging.aNgOu9YURb;
        subscriber.getClass();
        String topic = this.topic;
        Credentials operation = new Credentials("U", topic);
        ConfigStore store = subscriber.configStore;
        // Locking on the store keeps this save from interleaving with other code that locks the
        // same ConfigStore.
        synchronized (store) {
            store.storage.save(operation.token);
        }

        final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

        subscriber.subscribe(operation, completionSource);

        // The task is taken before complete() runs, so the caller receives the task tied to this
        // subscription's completion source.
        Task<Void> task = completionSource.getTask();

        subscriber.complete();
        return task;
    }

    public TopicSubscriptionHandler(String topic) {
        this.topic = topic;
    }

}
