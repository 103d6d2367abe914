package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

/**
 * Keeps the gateway's methods that the merchant's config allows, in the gateway's order; an empty
 * or missing config list allows every method.
 */
public final class MethodMapper implements Function<List<PaymentMethod>, List<PaymentMethod>> {
    public final WellarenPaymentGateway gateway;
    public final List<PaymentMethod> supportedPaymentMethods;

    public MethodMapper(WellarenPaymentGateway gateway, List<PaymentMethod> supportedPaymentMethods) {
        this.gateway = gateway;
        this.supportedPaymentMethods = supportedPaymentMethods;
    }

    @Override
    public List<PaymentMethod> apply(List<PaymentMethod> methods) {
        List<PaymentMethod> result = new ArrayList<>();
        for (PaymentMethod method : methods) {
            if (supportedPaymentMethods == null || supportedPaymentMethods.isEmpty()
                    || supportedPaymentMethods.contains(method)) {
                result.add(method);
            }
        }
        return result;
    }
}
