/*
 * Contract for in-app updates. It requests update info as a Task, registers or unregisters a
 * PaymentResult listener, starts the update flow from an Activity and completes the update.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface UpdateManager {
    @NonNull
    Task<UpdateInfo> requestUpdateInfo();

    void registerListener(@NonNull PaymentResult paymentResult);

    boolean startUpdateFlow(@NonNull UpdateInfo updateInfo, @NonNull Activity activity, @NonNull AppUpdateOptions appUpdateOptions) throws IntentSender.SendIntentException;

    void unregisterListener(@NonNull PaymentResult paymentResult);

    @NonNull
    Task<Void> completeUpdate();
}
