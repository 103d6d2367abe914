/*
 * WellarenException whose text resolves from the payment_deposit_money_greater_max_per_day string
 * resource, with code left 0.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class DepositMoneyExceedsDailyMaxException extends WellarenException {
    public DepositMoneyExceedsDailyMaxException() {
        super(StringIds.payment_deposit_money_greater_max_per_day);
    }
}
