/*
 * Runs one service call as a Callable: it connects the holder's connection, checks the client that
 * the connection then exposes, and executes name, key and value on that client, returning its
 * result. An exception from any step passes to whoever runs the callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {

    public final ClientController holder;
    public final String name;
    public final String key;
    public final String value;

    public ServiceCallTask(ClientController client, String name, String key, String value) {
        this.holder = client;
        this.name = name;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object call() throws Exception {
        // Connecting comes first because the client is read from the connection only after
        // connect.
        holder.connection.connect();
        ServiceClient client = holder.connection.client;
        ClientUtils.checkClient(client);
        return client.execute(name, key, value);
    }
}
