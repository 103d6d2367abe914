/*
 * Pay-at-store payment strategy that keeps the pre-order response from its base class. When asked
 * for a result, it reports success at once with the code, order id, cash amount and expiry a
 * customer needs to pay in person. It has no fields of its own, so its Parcelable side writes
 * nothing.
 */
package vn.wellaren.paymentsdk.ui.payment;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.response.ResponseData;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;

public class PayAtStoreMethod extends PaymentMethodBase {
    @NonNull
    @Override
    public final PaymentMethod getPaymentMethod() {
        return PaymentMethod.PAY_AT_STORE;
    }

    public PayAtStoreMethod(CreatePreOrderResponse response) {
        super(response);
    }

    /**
     * Skips onStart and onPending and calls onSuccess straight away. It reads response, so the
     * instance must come from the response constructor.
     */
    @Override
    public final void deliverResult(@NonNull PaymentCallback callback) {
        ResponseData data = ResponseData.create(
                response.getPaymentCode(),
                response.getOrderId(),
                response.getCashAmount(),
                response.getPaymentExpired());
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_response_object", data);
        callback.onSuccess(bundle);
    }

    public PayAtStoreMethod() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Rebuilds through the no-arg constructor, which reads the data manager and locale from the
     * SDK singleton rather than from the parcel.
     */
    public static final Creator<PayAtStoreMethod> CREATOR = new Creator<PayAtStoreMethod>() {
        @Override
        public PayAtStoreMethod createFromParcel(Parcel in) {
            return new PayAtStoreMethod();
        }

        @Override
        public PayAtStoreMethod[] newArray(int size) {
            return new PayAtStoreMethod[size];
        }
    };

}
