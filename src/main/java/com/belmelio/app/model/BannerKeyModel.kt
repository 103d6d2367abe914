/*
 * Pairs a banner key with its promotion type and promotion ids in mutable fields, all three of
 * which are nullable.
 */
package com.belmelio.app.model

data class BannerKeyModel(
    var banner_key: String?,
    var promotion_type: String?,
    var promotion_ids: String?
)
