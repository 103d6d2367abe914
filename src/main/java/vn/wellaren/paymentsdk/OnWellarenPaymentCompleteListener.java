/*
 * Callback interface with one method that receives an int payment error code and a non-null
 * ResponseObject.
 */
package vn.wellaren.paymentsdk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import vn.wellaren.paymentsdk.data.model.response.ResponseObject;

@Keep
public interface OnWellarenPaymentCompleteListener {
    void onWellarenPaymentComplete(int paymentError, @NonNull ResponseObject responseObject);
}
