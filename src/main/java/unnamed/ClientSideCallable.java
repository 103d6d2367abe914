/*
 * A Callable that disconnects the controller's service, validates the service's connection and
 * checks its thread, then throws. call never returns a value.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzaw;

import java.util.concurrent.Callable;

public final class ClientSideCallable implements Callable {
   public final ClientController client;

   @Override
   public final Object call() throws Exception {
      ClientController client = this.client;
      client.service.disconnect();
      ClientConnection connection = client.service.connection;
      ClientUtils.validate(connection);
      connection.checkThread();
      // This line is reached only when the checks above do not throw first, so every caller sees
      // an exception.
      throw new IllegalStateException("Unexpected call on client side");
   }

   public ClientSideCallable(ClientController client, zzaw event, String name) {
      this.client = client;
   }
}
