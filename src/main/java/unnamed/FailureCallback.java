/*
 * Failure callback that wraps the exception and result, together with the owner's dispatcher and
 * request, into a DispatchEvent. The event is posted to the dispatcher's handler through
 * MainThreadPoster, or run on the client's configured executor when there is no handler.
 */
package unnamed;

import android.os.Handler;

public final class FailureCallback implements ResultCallback5<Object> {
   public final CallbackOwner owner;

   @Override
   public final void onFailure(Exception exception, Object result) {
      CallbackOwner owner = this.owner;
      Dispatcher dispatcher = owner.dispatcher;
      DispatchEvent event = new DispatchEvent(dispatcher, owner.request, exception, result);
      Handler handler = dispatcher.handler;
      // without a handler the event runs on the client's executor
      if (handler == null) {
         dispatcher.client.config.executor.execute(event);
      } else {
         MainThreadPoster.post(handler, event);
      }
   }

   public FailureCallback(CallbackOwner owner) {
      this.owner = owner;
  }
}
