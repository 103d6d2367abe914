/*
 * WellarenException whose text resolves from the payment_invalid_card_number string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidCardNumberException extends WellarenException {
    public InvalidCardNumberException() {
        super(StringIds.payment_invalid_card_number);
    }
}
