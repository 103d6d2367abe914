/*
 * WellarenException whose text resolves from the payment_invalid_card_info string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidCardInfoException extends WellarenException {
    public InvalidCardInfoException() {
        super(StringIds.payment_invalid_card_info);
    }
}
