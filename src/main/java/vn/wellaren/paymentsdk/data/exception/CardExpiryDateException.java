/*
 * WellarenException whose text resolves from the payment_invalid_card_expiry_date string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class CardExpiryDateException extends WellarenException {
    public CardExpiryDateException() {
        super(StringIds.payment_invalid_card_expiry_date);
    }
}
