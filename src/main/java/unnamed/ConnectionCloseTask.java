/*
 * When run, closes every connection handler held in the client's YbxzrqQE3y map.
 */
package unnamed;

public final class ConnectionCloseTask implements Runnable {
    public final com.sendbird.android.pF12dEfI7b client;

    @Override // java.lang.Runnable
    public final void run() {
        // Null values are skipped, so a null entry does not end the loop with an exception.
        for (ConnectionHandler connectionHandler : this.client.YbxzrqQE3y.values()) {
            if (connectionHandler != null) {
                connectionHandler.close();
            }
        }
    }

    public ConnectionCloseTask(com.sendbird.android.pF12dEfI7b client) {
        this.client = client;
    }
}
