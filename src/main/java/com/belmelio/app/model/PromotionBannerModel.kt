/*
 * Pairs a mutable list of banner keys with one banner booking model.
 */
package com.belmelio.app.model

data class PromotionBannerModel(var banner_details: MutableList<BannerKeyModel>,
                                var banner_model: BannerBookingModel)
