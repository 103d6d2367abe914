package unnamed;

import androidx.annotation.Keep;

/**
 * The merchant's own payment data, as handed to WellarenPaymentSDK.startPayment; the merchant's
 * OrderConverter turns it into the SDK's Order.
 */
@Keep
public interface PaymentData {
}
