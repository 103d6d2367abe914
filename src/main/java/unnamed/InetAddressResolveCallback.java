/*
 * Receives the result of resolving a host to an InetAddress and either reports the failure or
 * starts a connection to the resolved address. On error, the listener and the chained future both
 * get the error, with null results. On success it builds a socket address from the resolved
 * address and the original port, posts a ConnectRunnable to the server, and chains the future to
 * the new connect task.
 */
package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class InetAddressResolveCallback implements ResultCallback5 {
   public final InetSocketAddress address;
   public final AsyncSocketServer executor;
   public final ConnectCallback listener;
   public final ChainedFuture taskSource;

   public InetAddressResolveCallback(AsyncSocketServer executor, ConnectCallback listener, ChainedFuture taskSource, InetSocketAddress address) {
      this.executor = executor;
      this.listener = listener;
      this.taskSource = taskSource;
      this.address = address;
   }

   @Override
   public final void onResult(Exception error, Object result) {
      InetAddress inetAddress = (InetAddress)result;
      ConnectCallback listener = this.listener;
      ChainedFuture taskSource = this.taskSource;
      if (error != null) {
         listener.onConnectCompleted(error, null);
         taskSource.complete(error, null, null);
      } else {
         // Only the port of the original address is kept; its host part is replaced by the
         // resolved address.
         int port = this.address.getPort();
         InetSocketAddress socketAddress = new InetSocketAddress(inetAddress, port);
         AsyncSocketServer server = this.executor;
         AsyncSocketServer.ConnectTask connectTask = new AsyncSocketServer.ConnectTask();
         server.post(new ConnectRunnable(server, connectTask, listener, socketAddress));
         // The future is chained to the task after the runnable is posted.
         taskSource.chainFuture(connectTask, null);
      }
   }
}
