/*
 * Callback contract that hands a single RequestEvent to whoever implements onRequest.
 */
package unnamed;

public interface EventCallback {
    void onRequest(RequestEvent event);
}
