/*
 * Top-level lists of payment methods from JSON: the full list nested under payment_gateway and a
 * separate recommended list.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentGatewayModel {
    @SerializedName("payment_gateway") public PaymentGatewayLists mPaymentGatewayLists;
    /**
     * Starts empty, so an absent key gives an empty list, while an explicit JSON null still sets
     * null.
     */
    @SerializedName("recommended_list") public List<PaymentMethodModel> recommendedList = new ArrayList<>();
    @SerializedName("additional_fields") public Object mAdditionalFields;

    public class PaymentGatewayLists {
        @SerializedName("payment_methods")
        public List<PaymentMethodModel> mPaymentMethods = new ArrayList<>();
    }
}
