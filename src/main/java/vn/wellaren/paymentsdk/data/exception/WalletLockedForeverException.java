/*
 * WellarenException whose text resolves from the payment_wallet_locked_forever string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class WalletLockedForeverException extends WellarenException {
    public WalletLockedForeverException() {
        super(StringIds.payment_wallet_locked_forever);
    }
}
