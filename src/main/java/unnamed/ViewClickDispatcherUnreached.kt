package unnamed

// Kinds of ViewClickDispatcher that nothing in the tree builds and whose screens lack what they
// read: 13 HdRedClubPriceFragment's "continue without Red Club" (its txtContinueWithoutRc has no
// listener; HdSharedViewModel has no showMoreInfoDialog / secondRoomType / hotelId). Kept verbatim
// for the screen's owner; not compiled (left-out.txt).

import android.view.View
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment

class ViewClickDispatcherUnreached(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            13 -> {
                val fragment = target as HdRedClubPriceFragment
                fragment.hdSharedViewModel.showMoreInfoDialog(
                    fragment.hdSharedViewModel.secondRoomType,
                    fragment.hdSharedViewModel.hotelId,
                    "continueWithoutRedClub"
                )
            }
        }
    }
}
