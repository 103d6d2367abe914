package unnamed;

import androidx.annotation.NonNull;

import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

public final class PaymentViewFactory {

    @NonNull
    public static vn.wellaren.paymentsdk.ui.p.a createPaymentView(@NonNull PaymentMethod paymentMethod, @NonNull CreatePreOrderResponse preOrderResponse, Bank bank, boolean disableOnPayment) {
        switch (paymentMethod) {
            case DOMESTIC_CARD:
                return new vn.wellaren.paymentsdk.ui.p.b(preOrderResponse, bank, disableOnPayment);
            case INTERNATIONAL_CARD:
                return new vn.wellaren.paymentsdk.ui.p.e(preOrderResponse, bank, disableOnPayment);
            case PAY_AT_STORE:
                return new vn.wellaren.paymentsdk.ui.p.f(preOrderResponse);
            case E_WALLET:
                return new vn.wellaren.paymentsdk.ui.p.c(preOrderResponse);
            case INSTALLMENT:
                return new vn.wellaren.paymentsdk.ui.p.d(preOrderResponse, bank, disableOnPayment);
            default:
                return null;
        }
    }
}
