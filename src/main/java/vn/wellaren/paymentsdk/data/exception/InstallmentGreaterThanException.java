/*
 * WellarenException whose text resolves from the message_installment_greater_than string resource,
 * code left 0.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InstallmentGreaterThanException extends WellarenException {
    public InstallmentGreaterThanException() {
        super(StringIds.message_installment_greater_than);
    }
}
