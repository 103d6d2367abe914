/*
 * Sends one update-info request for a package name through a service interface, completing the
 * task source via a callback, or failing it when the remote call throws.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestUpdateInfoTask extends TaskOperation {
   public final UpdateInfoClient client;
   public final String packageName;
   public final TaskCompletionSource taskSource;

   @Override
   public final void run() {
      TaskCompletionSource source = this.taskSource;
      UpdateInfoClient updateClient = this.client;
      String packageName = this.packageName;

      try {
         ((UpdateServiceInterface)updateClient.service.deferredBinderHandle).requestUpdateInfo(updateClient.clientPackage, UpdateInfoClient.buildRequest(updateClient, packageName), new UpdateInfoCallback(updateClient, source, packageName));
      } catch (RemoteException e) {
         // A RemoteException is logged with the package name and then wrapped in a
         // RuntimeException; trySetException does nothing if the source is already complete.
         UpdateInfoClient.logger.error(e, "requestUpdateInfo(%s)", new Object[]{packageName});
         source.trySetException(new RuntimeException(e));
      }

   }

   public RequestUpdateInfoTask(TaskCompletionSource source, TaskCompletionSource taskSource, UpdateInfoClient client, String packageName) {
      // The first source goes to the base operation; taskSource is the one this request completes.
      super(source);
      this.client = client;
      this.packageName = packageName;
      this.taskSource = taskSource;
   }
}
