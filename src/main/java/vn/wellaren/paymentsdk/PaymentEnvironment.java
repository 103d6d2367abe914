package vn.wellaren.paymentsdk;

import androidx.annotation.Keep;

/**
 * Any value other than PRODUCTION, including an unset 0, counts as dev mode in WellarenMerchant.
 */
public class PaymentEnvironment {
    @Keep
    public static final int PRODUCTION = 258; // 0x0102
    @Keep
    public static final int SANDBOX = 257; // 0x0101
}
