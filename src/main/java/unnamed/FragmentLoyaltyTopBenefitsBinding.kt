package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import me.relex.circleindicator.CircleIndicator2

/**
 * View binding of fragment_loyalty_top_benefits.xml (inflateTopBenefitsBinding looks the views up and
 * hands them over in this order): the icon, the benefits carousel, its page indicator
 * (topBenefitIndicator) and the title (txtTopBenefits).
 */
class FragmentLoyaltyTopBenefitsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val imgTopBenefits: ImageView,
    @JvmField val rcvTopBenefits: RecyclerView,
    @JvmField val indicator: CircleIndicator2,
    @JvmField val title: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
