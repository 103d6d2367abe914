/*
 * WellarenException whose text resolves from the payment_invalid_card_expiry_date string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class CardExpiryInvalidException extends WellarenException {
    public CardExpiryInvalidException() {
        super(StringIds.payment_invalid_card_expiry_date);
    }
}
