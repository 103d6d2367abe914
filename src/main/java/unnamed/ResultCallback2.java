/*
 * A callback for an operation that either succeeds or fails with an integer code and a message.
 */
package unnamed;

public interface ResultCallback2 {
    void onSuccess();

    void onError(int i, String str);
}
