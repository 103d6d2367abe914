package unnamed

/** The add-on section of the KoolKost review screen (KoolKostReviewBookingActivity implements its listener). */
class AddonSelection {
    /** Taps in the add-on list: an add-on's info (its benefits page or info sheet) and the list finished loading. */
    interface AddonsListener {
        fun onAddOnInfoClicked(
            addOnNameAndDesc: String?, imageUrl: String?, addonsInfoTitle: String?,
            isStartDate: String?, isSpecialHighlightApplicable: String?, bookingAddOnBenefitsInfoWebsiteUrl: String?
        )

        fun onLoadCompleted()
    }
}
