/*
 * Enumerates the three choices GET, POST and DELETE, in that order.
 */
package unnamed;

public enum HttpMethod {
    GET,
    POST,
    DELETE;

    HttpMethod() {
    }
}
