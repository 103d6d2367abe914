/*
 * WellarenException carrying a caller-given message that takes priority over any resource
 * fallback.
 */
package vn.wellaren.paymentsdk.data.exception;

public class TextMessageException extends WellarenException {
    public TextMessageException(String message) {
        super(message);
    }
}
