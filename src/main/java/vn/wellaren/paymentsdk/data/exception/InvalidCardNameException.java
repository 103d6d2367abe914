/*
 * WellarenException whose text resolves from the payment_invalid_card_name string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidCardNameException extends WellarenException {
    public InvalidCardNameException() {
        super(StringIds.payment_invalid_card_name);
    }
}
