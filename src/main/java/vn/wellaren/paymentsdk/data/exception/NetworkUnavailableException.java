/*
 * WellarenException whose text resolves from the message_error_network_unavailable string
 * resource, code left 0.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class NetworkUnavailableException extends WellarenException {
    public NetworkUnavailableException() {
        super(StringIds.message_error_network_unavailable);
    }
}
