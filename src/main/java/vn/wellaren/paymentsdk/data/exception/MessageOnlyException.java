/*
 * WellarenException carrying a caller-given message that takes priority over any resource
 * fallback.
 */
package vn.wellaren.paymentsdk.data.exception;

public class MessageOnlyException extends WellarenException {
    public MessageOnlyException(String message) {
        super(message);
    }
}
