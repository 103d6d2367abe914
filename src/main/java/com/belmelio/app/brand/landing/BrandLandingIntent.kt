package com.belmelio.app.brand.landing

/** What the brand landing screen asks its view model for (BrandLandingViewModel.setStateEvent). */
sealed class BrandLandingIntent {
    /** The brand's banners. */
    object Banners : BrandLandingIntent()

    /** The brand's travel stories. */
    object TravelStories : BrandLandingIntent()

    /** The cities of the brand's deals. */
    object Deals : BrandLandingIntent()
}
