/*
 * WellarenException whose text resolves from the payment_wallet_locked string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class WalletLockedException extends WellarenException {
    public WalletLockedException() {
        super(StringIds.payment_wallet_locked);
    }
}
