/*
 * Handles connection-state messages for a GmsClient on the client's looper thread. Each message
 * carries the connection attempt number in arg1 and a result code in arg2. Callback kinds also
 * carry a ClientCallback in obj. Messages from an older attempt, and those that arrive when the
 * client cannot connect, only release their callback. Failure kinds build a ConnectionResult for
 * the client's failure listener, and kind 6 moves the client to state 5 and then from 5 to 1. Each
 * path that takes a ClientCallback ends by disposing it.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ClientHandler extends BaseHandler {
   public final GmsClient client;

   public ClientHandler(GmsClient client, Looper looper) {
      super(looper);
      this.client = client;
   }

   @Override
   public final void handleMessage(Message message) {
      // A message from an earlier connection attempt only releases its callback
      if (this.client.requestCounter.get() != message.arg1) {
         int what = message.what;
         // Only kinds 1, 2 and 7 carry a ClientCallback in obj, so only they have something to
         // release. Other stale kinds are dropped with no work.
         if (what == 2 || what == 1 || what == 7) {
            ClientCallback callback = (ClientCallback) message.obj;
            callback.unregister();
            callback.dispose();
         }

         return;
      }

      int what = message.what;
      // When the client can no longer connect, these kinds are dropped and the callback cast from
      // obj is released.
      if (what == 1 || what == 7 || what == 4 || what == 5) {
         if (!this.client.isConnectionPossible()) {
            ClientCallback callback = (ClientCallback) message.obj;
            callback.unregister();
            callback.dispose();
            return;
         }
      }

      if (what == 4) {
         // The result built from arg2 is kept on the client, so a later kind-5 message reports the
         // same result.
         this.client.connectionResult = new ConnectionResult(message.arg2);
         boolean serviceClassFound = false;
         if (!this.client.fallbackAttempted && !TextUtils.isEmpty(this.client.getServiceClassName()) && !TextUtils.isEmpty(null)) {
            try {
               Class.forName(this.client.getServiceClassName());
               serviceClassFound = true;
            } catch (ClassNotFoundException e) {
               // service class is not available
            }
         }

         if (serviceClassFound) {
            if (!this.client.fallbackAttempted) {
               this.client.setState(3, null);
               return;
            }
         }

         ConnectionResult result = this.client.connectionResult;
         // If no result is stored, the failure is reported with code 8 instead of passing null to
         // the listener.
         ConnectionResult failure = result == null ? new ConnectionResult(8) : result;
         this.client.connectionFailedListener.onConnectionFailed(failure);
         System.currentTimeMillis();
         return;
      }

      if (what == 5) {
         ConnectionResult result = this.client.connectionResult;
         ConnectionResult failure = result == null ? new ConnectionResult(8) : result;
         this.client.connectionFailedListener.onConnectionFailed(failure);
         System.currentTimeMillis();
         return;
      }

      if (what == 3) {
         Object obj = message.obj;
         PendingIntent pendingIntent;
         // obj may hold a PendingIntent that is attached to the reported result. Any other object
         // is ignored.
         if (obj instanceof PendingIntent) {
            pendingIntent = (PendingIntent) obj;
         } else {
            pendingIntent = null;
         }

         ConnectionResult result = new ConnectionResult(message.arg2, pendingIntent);
         this.client.connectionFailedListener.onConnectionFailed(result);
         System.currentTimeMillis();
         return;
      }

      if (what == 6) {
         // On kind 6 the client enters state 5 and the listener receives the cause from arg2. The
         // connection is then torn down and the state moves from 5 to 1.
         this.client.setState(5, null);
         GmsClient.ConnectionListener listener = this.client.connectionListener;
         if (listener != null) {
            listener.onConnectionSuspended(message.arg2);
         }

         this.client.cleanupConnection();
         GmsClient.transitionState(this.client, 5, 1, null);
         return;
      }

      // A kind-2 callback that arrives while the client is not ready is released without notifying
      // its listener.
      if (what == 2 && !this.client.isReady()) {
         ClientCallback callback = (ClientCallback) message.obj;
         callback.unregister();
         callback.dispose();
         return;
      }

      if (what == 2 || what == 1 || what == 7) {
         ClientCallback callback = (ClientCallback) message.obj;
         Object listener;
         // The listener is read while holding the callback's lock, but it is notified after the
         // lock is released, so the listener call never runs while the lock is held.
         synchronized(callback) {
            listener = callback.listener;
            if (callback.removed) {
               callback.toString();
            }
         }

         if (listener != null) {
            callback.notifyListener();
         }

         synchronized(callback) {
            callback.removed = true;
         }

         callback.dispose();
         return;
      }

      // Unknown kinds are logged with a stack trace instead of being thrown.
      Exception e = new Exception();
      Log.wtf("GmsClient", "Don't know how to handle message: " + what, e);
   }
}
