package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/**
 * The Red Club views of a deal-of-the-day property item that SalePropertyDataListFragment keeps
 * (its onCreateView looks them up in the included item layout).
 */
class PropertyItemViews(
    val itemRoot: RelativeLayout,
    val ivRedClubTier: AppCompatImageView,
    val ivRedClubTierDiamond: AppCompatImageView,
    val llRedClubMember: LinearLayout,
    val tvRedClubMessage: TextView
) : ViewBinding {
    override fun getRoot(): View = itemRoot
}
