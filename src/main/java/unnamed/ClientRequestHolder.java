/*
 * Bundles a LocationClient, an integer request code and a vZAIUmffYj callback into one holder
 * whose fields are set once in the constructor.
 */
package unnamed;

public final class ClientRequestHolder {

    public final LocationClient connection;
    public final int requestCode;
    public final com.google.android.gms.common.api.vZAIUmffYj callback;

    public ClientRequestHolder(LocationClient connection, int requestCode, com.google.android.gms.common.api.vZAIUmffYj callback) {
        this.connection = connection;
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
