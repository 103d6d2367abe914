package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** HomeFragment's widget binding of res/layout/layout_container_red_club_tier.xml: the Red Club tier container shown to a member with a tier. */
class LoyaltyStatusWidgetBinding(val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): LoyaltyStatusWidgetBinding =
            LoyaltyStatusWidgetBinding(inflater.inflate(R.layout.layout_container_red_club_tier, parent, false))
    }
}
