/*
 * WellarenException whose text resolves from the payment_invalid_card_info string resource, code
 * left 0.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidCardInfoAlternateException extends WellarenException {
    public InvalidCardInfoAlternateException() {
        super(StringIds.payment_invalid_card_info);
    }
}
