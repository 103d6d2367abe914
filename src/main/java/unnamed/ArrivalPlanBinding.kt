package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding

/**
 * The views of add_arrival_bs_with_recycler.xml as AddArrivalPlanBottomSheet binds them: the root
 * and the pager of arrival/check-out time pages.
 */
class ArrivalPlanBinding(
    private val rootView: ConstraintLayout,
    val pager: ViewPager2
) : ViewBinding {
    /** The pager as ClickDispatcher5 17 and ClickDispatcher6 16 (the page arrows) name it. */
    val viewPager: ViewPager2 get() = pager

    override fun getRoot(): ConstraintLayout = rootView
}
