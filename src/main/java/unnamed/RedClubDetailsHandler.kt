package unnamed

import com.belmelio.app.R
import com.belmelio.app.ui.pp.BookingPayNowActivity

/** A Red Club payment shows the membership logo in the page's top bar. */
class RedClubDetailsHandler(private val activity: BookingPayNowActivity) : (Boolean?) -> Unit {
    override fun invoke(isRedClub: Boolean?) {
        val logo = activity.llTopLayoutViewBinding.imgLogo
        if (isRedClub == true) {
            logo.setImageResource(R.drawable.rc_membership_red)
        }
        logo.setVisible(isRedClub == true)
    }
}
