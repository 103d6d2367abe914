/*
 * WellarenException whose text resolves from the payment_wallet_not_activated string resource.
 */
package vn.wellaren.paymentsdk.data.exception;

import unnamed.StringIds;

public class WalletNotActivatedException extends WellarenException {
    public WalletNotActivatedException() {
        super(StringIds.payment_wallet_not_activated);
    }
}
