/*
 * Names network connection states; the constructor accepts each integer code but never stores it.
 */
package unnamed;

public enum ConnectionType {
    WIFI(1),
    MOBILE_DATA(2),
    NO_NETWORK(0),
    DISCONNECTED(3),
    POOR_CONNECTION(4),
    GOOD_CONNECTION(5);

    ConnectionType(int i) {
    }
}
