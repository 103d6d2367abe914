/*
 * WellarenException whose text resolves from the payment_invalid_card_expiry_date string resource,
 * code left 0.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidCardExpiryDateException extends WellarenException {
    public InvalidCardExpiryDateException() {
        super(StringIds.payment_invalid_card_expiry_date);
    }
}
