package unnamed

import com.belmelio.app.ui.fragment.RdBaseFragment
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment

import java.util.ArrayList

import kotlin.jvm.functions.Function0

class RoomNightsTextUpdater(
    val index: Int,
    val fragment: RedClubLoyaltyProfileFragment,
    val list: ArrayList<LoyaltyRow>,
    val items: List<LoyaltyTiers.Tier>
) : Function0<Unit> {
    override fun invoke() {
        val fragment: RdBaseFragment = this.fragment
        try {
            // The text is held in an ObjectRef, so the posted action receives the reference
            // holding the final value.
            val roomNightText = ObjectRef<String>().apply {
                element = fragment.dbHelper.getLabel("lbl_rc_room_nights")
            }
            // A missing or blank label falls back to the bare count, so 12 gives "12". Otherwise
            // "#" is replaced, so "Stay # nights" with 12 gives "Stay 12 nights".
            val useCountOnly = roomNightText.element == null || StringHelpers.isBlank(roomNightText.element)
            val listNodes = items
            // The label holds a "#" placeholder for the room night count
            roomNightText.element = if (useCountOnly)
                listNodes[this.index].getRoomNights().toString()
            else
                StringHelpers.replace(
                    roomNightText.element as String,
                    "#",
                    listNodes[this.index].getRoomNights().toString(),
                    false
                )
            fragment.postToUi(
                SetTextAction(
                    this.list,
                    this.index,
                    roomNightText
                )
            )

        } catch (exception: Exception) {
            // An index out of range or a failed label lookup lands here. Then no text is posted,
            // and the error is logged only when logging is enabled.
            if (fragment.settings().isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(fragment), "exception", exception)
            }
        }
    }
}
