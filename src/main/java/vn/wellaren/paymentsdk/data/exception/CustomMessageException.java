/*
 * WellarenException carrying a caller-given message that takes priority over any resource
 * fallback.
 */
package vn.wellaren.paymentsdk.data.exception;

public class CustomMessageException extends WellarenException {
    public CustomMessageException(String message) {
        super(message);
    }
}
