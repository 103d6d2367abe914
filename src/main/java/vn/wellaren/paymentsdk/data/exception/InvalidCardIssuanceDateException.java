/*
 * WellarenException whose text resolves from the payment_invalid_card_issuance_date string
 * resource, code left 0.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InvalidCardIssuanceDateException extends WellarenException {
    public InvalidCardIssuanceDateException() {
        super(StringIds.payment_invalid_card_issuance_date);
    }
}
