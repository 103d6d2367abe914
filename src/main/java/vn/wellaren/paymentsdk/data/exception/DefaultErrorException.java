package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

/**
 * Uses the fallback resource, so it shows the same text as GenericWellarenException.
 */
public class DefaultErrorException extends WellarenException {
    public DefaultErrorException() {
        super(StringIds.message_error_default);
    }
}
