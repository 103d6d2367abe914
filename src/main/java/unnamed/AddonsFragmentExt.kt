package unnamed

import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.view.fragment.AddonsFragment

// The KoolKost review screen's calls on its add-on sections (AddonsFragment): written from those
// callers (AddOnsResponseCallback, KoolKostReviewBookingActivity.refreshAddonFragments).

/** A section's list with no cancellation text (the KoolKost sections show no cancellation add-on). */
fun AddonsFragment.setupAddOns(addOns: ArrayList<AddOn>, totalNights: Int, nights: Int, category: String, source: String?) =
    setupAddOns(addOns, totalNights, nights, category, source ?: "", null)

/** The screen told when an add-on of this section is picked. */
fun AddonsFragment.setListener(listener: AddonsFragment.AddOnsListener) {
    addOnsListener = listener
}

/** Shows the section's add-ons again after the screen changed their selection (the remaining add-ons dialog). */
fun AddonsFragment.refresh() {
    adapter?.notifyDataSetChanged()
}
