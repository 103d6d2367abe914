package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;

import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

/**
 * Keeps the saved cards whose method the gateway offers for this payment (and the merchant's
 * config allows; an empty config list allows all).
 */
public final class PaymentTokenCombiner implements BiFunction<List<PaymentMethod>, List<PaymentToken>, List<PaymentToken>> {
    public final List<PaymentMethod> supportedPaymentMethods;

    public PaymentTokenCombiner(List<PaymentMethod> supportedPaymentMethods) {
        this.supportedPaymentMethods = supportedPaymentMethods;
    }

    @Override
    public List<PaymentToken> apply(List<PaymentMethod> methods, List<PaymentToken> tokens) {
        List<PaymentToken> usable = new ArrayList<>();
        for (PaymentToken token : tokens) {
            for (PaymentMethod method : methods) {
                if (method.getType() == token.getPaymentType()
                        && (supportedPaymentMethods == null || supportedPaymentMethods.isEmpty() || supportedPaymentMethods.contains(method))) {
                    usable.add(token);
                    break;
                }
            }
        }
        return usable;
    }
}
