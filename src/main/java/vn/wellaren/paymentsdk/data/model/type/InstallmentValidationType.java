package vn.wellaren.paymentsdk.data.model.type;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * How a bank compares an installment card's expiry with the end of the plan
 * (Bank.ValidationType): the card must stay valid beyond it, or at least until it.
 */
@Keep
public enum InstallmentValidationType {
    @SerializedName("1")
    GREATER_THAN,
    @SerializedName("2")
    GREATER_THAN_OR_EQUAL
}
