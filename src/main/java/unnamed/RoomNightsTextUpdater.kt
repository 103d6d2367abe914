/*
 * Builds the room-nights text for one tier card. It reads a localized label, puts that tier's
 * room-night count in place of "#", and passes the result, the card list and the index to
 * SetTextAction through doOnUI. Any failure stops the update and is logged only when Crashlytics
 * is enabled.
 */
package unnamed

import kotlin.jvm.internal.Ref
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment

import java.util.ArrayList

import kotlin.jvm.functions.Function0

class RoomNightsTextUpdater(
    val index: Int,
    val fragment: RedClubLoyaltyProfileFragment,
    val list: ArrayList<TierCardBinding>,
    val items: List<LoyaltyPage.RedClubTier>
) : () -> Unit {
    override fun invoke() {
        val fragment = this.fragment
        try {
            // The text is kept in a Ref.ObjectRef, and that holder object is what SetTextAction
            // receives.
            val roomNightText = Ref.ObjectRef<String>().apply {
                element = fragment.dbHelper.getLabel("lbl_rc_room_nights")
            }
            val useCountOnly = roomNightText.element == null || roomNightText.element.isNullOrBlank()
            val listNodes = items
            // The label holds a "#" placeholder for the room night count
            roomNightText.element = if (useCountOnly)
                // Example: 12 room nights with the label "# nights" give "12 nights"; a missing or
                // blank label gives just "12".
                listNodes[this.index].getRoomNights().toString()
            else
                (roomNightText.element as String).replace(
                    "#",
                    listNodes[this.index].getRoomNights().toString(),
                    false
                )
            fragment.doOnUI(
                SetTextAction(
                    this.list,
                    this.index,
                    roomNightText
                )
            )

        } catch (exception: Exception) {
            // An index outside items throws on the lookup and lands here, so no text is set.
            if (fragment.preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(fragment), "exception", exception)
            }
        }
    }
}
