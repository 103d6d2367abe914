package vn.wellaren.paymentsdk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.DateFormat;

import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.StringIds;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.response.ResponseData;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;
import vn.wellaren.paymentsdk.ui.base.BaseFragment2;
import vn.wellaren.paymentsdk.ui.widget.WellarenCurrencyTextView;

/**
 * Pay at store: shows the payment code the customer pays at a store, the amount and the code's
 * expiry (PayAtStoreMethod's "extra_response_object"); closing hands them to the merchant.
 */
public class PayAtStoreFragment2 extends BaseFragment2 {

    public ResponseData responseData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            responseData = args.getParcelable("extra_response_object");
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(StringIds.screen_title_pay_at_store);
        if (responseData != null) {
            ((TextView) view.findViewById(ResourceIds.tv_payment_status)).setText(responseData.getPaymentCode());
            ((WellarenCurrencyTextView) view.findViewById(ResourceIds.tv_total)).setCurrency(responseData.getTotalAmount());
            if (responseData.getPaymentExpired() != null) {
                ((TextView) view.findViewById(ResourceIds.tv_description))
                        .setText(DateFormat.getDateTimeInstance().format(responseData.getPaymentExpired()));
            }
        }
        view.findViewById(ResourceIds.btn_continue).setOnClickListener(v -> finishWithResult());
    }

    /**
     * The payment is open until the customer pays at the store, so the merchant gets the code
     * with result 0.
     */
    public final void finishWithResult() {
        WellarenPaymentSDK.getInstance().finishWithResult(getActivity(), 0, new ResponseObject(0, responseData, null));
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.fragment_pay_at_store;
    }
}
