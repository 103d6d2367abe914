/*
 * Bundles an optional payment method with its name, a phone number, query data and purchase-type
 * flags.
 */
package com.belmelio.app.model

data class PnApiModel(
    val pModel: PmListModel? = null,
    val paymentName: String? = "",
    val ovoPhoneNumber: String? = "",
    val queryData: PnApiQueryData? = null,
    val isRcPayment: Boolean? = false,
    val isGcPurchasePayment: Boolean? = false
)
