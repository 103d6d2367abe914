/*
 * WellarenException whose text resolves from the payment_invalid_card_info_or_not_support string
 * resource, with code left 0.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidCardInfoOrUnsupportedException extends WellarenException {
    public InvalidCardInfoOrUnsupportedException() {
        super(StringIds.payment_invalid_card_info_or_not_support);
    }
}
