/*
 * WellarenException whose text resolves from the message_installment_greater_than_or_equal string
 * resource, with code left 0.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class InstallmentGreaterThanOrEqualException extends WellarenException {
    public InstallmentGreaterThanOrEqualException() {
        super(StringIds.message_installment_greater_than_or_equal);
    }
}
