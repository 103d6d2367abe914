/*
 * Wallet-link reply read by Gson: a redirect flag, a target URL, and url_type kept in urlType.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class LinkWalletResponse(
    @SerializedName("redirect")
    var redirect: Boolean? = false,
    @SerializedName("target_url")
    var target_url: String? = null,
    @SerializedName("url_type")
    var urlType: String? = null
)
