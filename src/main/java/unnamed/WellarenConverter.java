package unnamed;

import androidx.annotation.NonNull;

import vn.wellaren.paymentsdk.data.converter.OrderConverter;
import vn.wellaren.paymentsdk.data.model.Order;

/**
 * The app's OrderConverter (WellarenMerchant.Builder.converter, PnSharedViewModel.startPooPayment):
 * hands the server's signed order (OrderStructure) to the SDK as its Order.
 */
public class WellarenConverter implements OrderConverter {
    @NonNull
    @Override
    public Order convert(@NonNull PaymentData data) {
        OrderStructure order = (OrderStructure) data;
        return Order.newBuilder()
                .orderInfo(order.orderInfo != null ? order.orderInfo : "")
                .checksum(order.checksum != null ? order.checksum : "")
                .cashAmount(order.cashAmount)
                .build();
    }
}
