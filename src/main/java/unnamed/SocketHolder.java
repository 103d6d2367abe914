/*
 * Combines MediaSource and FetchResult and exposes an underlying MediaSource through getSocket.
 */
package unnamed;

public interface SocketHolder extends MediaSource, FetchResult {
    MediaSource getSocket();
}
