/*
 * Holds one payment method entry read from JSON by Gson, with its child options, images, help
 * texts, tokenization details and wallet balance, plus flags such as selection and help-text
 * visibility that the app sets itself.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

/**
 * Annotated properties take their JSON key from SerializedName, and the other properties use their
 * own names; isPaymentLinkOptionClicked has no default, so every constructor call must pass it.
 */
data class PmListModel(
    @SerializedName("name") var mName: String? = "",
    @SerializedName("parent_code") var mParentC: String? = "",
    @SerializedName("child_code") var mChildC: String? = "",
    @SerializedName("payment_gateway") var mPGate: String? = "",
    @SerializedName("endpoint") var mEp: String? = "",
    @SerializedName("is_recommended") var isRecommended: Boolean = false,
    @SerializedName("has_child") var mHasChild: Boolean = false,
    @SerializedName("help_text") var mHelpTextList: ArrayList<String>? = ArrayList(),
    var warning: String? = "",
    @SerializedName("payment_options") var mChildList: ArrayList<PMethodChildModel> = ArrayList(),
    @SerializedName("lead_images") var mLeadImageList: String? = "",
    @SerializedName("images") var mImages: ArrayList<PmImageModel>? = ArrayList(),
    @SerializedName("is_default") var mIsDefault: Boolean = false,
    @SerializedName("quick_pay") var mQuickPay: Boolean = false,
    @SerializedName("show_otp_screen")
    var showOtpScreen: Boolean = false,
    var isSelected: Boolean = false,
    var showHelpText: Boolean = false,
    @SerializedName("tokenization_details")
    var tokenizationDetails: TokenizationDetail? = null,
    var isPaymentLinkOptionClicked: Boolean,
    var walletBalance: WalletBalance? = null
)
