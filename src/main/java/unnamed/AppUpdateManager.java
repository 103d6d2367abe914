/*
 * Implements an app-update service. Listener registration goes to a shared ListenerRegistry while
 * holding this object's lock, and startUpdateFlow launches an update's pending intent from an
 * activity at most once per AppUpdateInfo. The two request methods post work to the
 * UpdateService's handler and return a Task that the posted work later completes. When the client
 * has no service yet, both request methods return UpdateInfoClient.notInitializedTask() instead of
 * posting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppUpdateManager implements AppUpdateService {
    public final Context context;
    public final ListenerRegistry listenerRegistry;
    public final UpdateInfoClient manager;

    public AppUpdateManager(UpdateInfoClient updateInfoClient, ListenerRegistry listenerRegistry, Context context) {
        new Handler(Looper.getMainLooper());
        this.manager = updateInfoClient;
        this.listenerRegistry = listenerRegistry;
        this.context = context;
    }

    @Override
    public final synchronized void registerListener(PaymentResult installStateUpdatedListener) {
        this.listenerRegistry.register(installStateUpdatedListener);
    }

    @Override
    public final synchronized void unregisterListener(PaymentResult installStateUpdatedListener) {
        this.listenerRegistry.unregister(installStateUpdatedListener);
    }

    @Override
    public final boolean startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions appUpdateOptions) throws IntentSender.SendIntentException {
        // Refuses when there is no info, no pending intent for these options, or the info was
        // already launched.
        if (appUpdateInfo == null || appUpdateInfo.getPendingIntent(appUpdateOptions) == null || appUpdateInfo.launched) {
            return false;
        }
        // The info is marked before launching, so a second call with the same info returns false
        // even if the launch below throws.
        appUpdateInfo.launched = true;
        // The outcome reaches the activity's onActivityResult under request code 870.
        activity.startIntentSenderForResult(appUpdateInfo.getPendingIntent(appUpdateOptions).getIntentSender(), 870, null, 0, 0, 0, null);
        return true;
    }

    @Override
    public final Task<AppUpdateInfo> requestUpdateInfo2() {
        String packageName = this.context.getPackageName();
        UpdateInfoClient updateInfoClient = this.manager;
        UpdateService updateService = updateInfoClient.service;
        // The service is read from the client on every call, so this check reflects its current
        // state.
        if (updateService == null) {
            return UpdateInfoClient.notInitializedTask();
        }
        Object[] objArr = {packageName};
        UpdateInfoClient.logger.debug("requestUpdateInfo(%s)", objArr);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        RequestUpdateInfoTask requestUpdateInfoTask = new RequestUpdateInfoTask(taskCompletionSource, taskCompletionSource, updateInfoClient, packageName);
        TaskRunnable taskRunnable = new TaskRunnable(updateService, taskCompletionSource, taskCompletionSource, requestUpdateInfoTask);
        // Runs asynchronously: the task returned below stays pending until the posted work sets
        // the completion source.
        updateService.getHandler().post(taskRunnable);
        return taskCompletionSource.getTask();
    }

    @Override
    public final Task<Void> completeUpdate2() {
        String packageName = this.context.getPackageName();
        UpdateInfoClient updateInfoClient = this.manager;
        UpdateService updateService = updateInfoClient.service;
        if (updateService == null) {
            return UpdateInfoClient.notInitializedTask();
        }
        Object[] objArr = {packageName};
        UpdateInfoClient.logger.debug("completeUpdate(%s)", objArr);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // Uses the same posting pattern as requestUpdateInfo2, with a CompleteUpdateTask as the
        // work.
        CompleteUpdateTask completeUpdateTask = new CompleteUpdateTask(taskCompletionSource, taskCompletionSource, updateInfoClient, packageName);
        TaskRunnable taskRunnable = new TaskRunnable(updateService, taskCompletionSource, taskCompletionSource, completeUpdateTask);
        updateService.getHandler().post(taskRunnable);
        return taskCompletionSource.getTask();
    }
}
