/*
 * Picks the payment screen class for a chosen payment method and builds it from the pre-order
 * response. Domestic card, international card and installment views also take the bank and the
 * disableOnPayment flag, while pay-at-store and e-wallet views take only the response. Any other
 * method gives null, so callers must handle a missing view.
 */
package unnamed;

import androidx.annotation.NonNull;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.ui.payment.DomesticCardPayment;
import vn.wellaren.paymentsdk.ui.payment.EWalletPayment;
import vn.wellaren.paymentsdk.ui.payment.InstallmentPayment;
import vn.wellaren.paymentsdk.ui.payment.InternationalCardPaymentOption;
import vn.wellaren.paymentsdk.ui.payment.PayAtStoreMethod;
import vn.wellaren.paymentsdk.ui.payment.PaymentMethodBase;

public final class PaymentViewFactory {

    public static PaymentMethodBase createPaymentView(@NonNull PaymentMethod paymentMethod, @NonNull CreatePreOrderResponse preOrderResponse, Bank bank, boolean disableOnPayment) {
        // bank is not marked NonNull and is passed unchanged to the three views that take it.
        switch (paymentMethod) {
            case DOMESTIC_CARD:
                return new DomesticCardPayment(preOrderResponse, bank, disableOnPayment);
            case INTERNATIONAL_CARD:
                return new InternationalCardPaymentOption(preOrderResponse, bank, disableOnPayment);
            case PAY_AT_STORE:
                return new PayAtStoreMethod(preOrderResponse);
            case E_WALLET:
                return new EWalletPayment(preOrderResponse);
            case INSTALLMENT:
                return new InstallmentPayment(preOrderResponse, bank, disableOnPayment);
            // Reached for enum values with no case above, returning null instead of throwing.
            default:
                return null;
        }
    }
}
