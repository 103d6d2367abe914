/*
 * A Runnable that tells the owner's API client to disconnect. The message passed is the client's
 * class name followed by a note that it was signed out.
 */
package unnamed;

public final class SignOutDisconnectTask implements Runnable {
    public final ApiClientOwner owner;

    public SignOutDisconnectTask(ApiClientOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        com.google.android.gms.common.api.yUlEn2vg80.iQYRwilBue client = this.owner.apiClient.client;
        client.DAXN0HBf7c(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
