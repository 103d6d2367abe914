/*
 * WellarenException whose text resolves from the payment_card_not_supported string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class CardNotSupportedException extends WellarenException {
    public CardNotSupportedException() {
        super(StringIds.payment_card_not_supported);
    }
}
