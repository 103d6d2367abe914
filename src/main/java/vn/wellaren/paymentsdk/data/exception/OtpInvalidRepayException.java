/*
 * WellarenException whose text resolves from the otp_invalid_repay string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class OtpInvalidRepayException extends WellarenException {
    public OtpInvalidRepayException() {
        super(StringIds.otp_invalid_repay);
    }
}
