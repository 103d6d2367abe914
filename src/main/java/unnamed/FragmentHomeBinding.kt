/*
 * A holder with no lookup of its own: the caller passes a CoordinatorLayout root and each required
 * child, and every property is a read-only val, so an instance stays tied to the views it was
 * built with. Nothing here checks that the children belong to the root.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/**
 * The views of res/layout/fragment_home.xml that HomeFragment keeps (HomeFragment.onCreateView
 * looks every required view up and builds this holder itself).
 */
class FragmentHomeBinding(
    val rootView: CoordinatorLayout,
    val addOnReviewLl: LinearLayout,
    val atReddorzTv: TextView,
    val bottomLL: LinearLayout,
    val headerView: LinearLayout,
    val headerViewSpotlight: ConstraintLayout,
    val homeWidgetReshulffle: LinearLayout,
    val llSearchArea: CardView,
    val llSearchAreaSpotlight: CardView,
    val scrollView: NestedScrollView,
    val sectionTitle: TextView,
    val showHideBtn: AppCompatImageView,
    val spinAndWinLyt: ConstraintLayout,
    val spotLightBannerImage: ImageView,
    val txtSelectAreaTitle: TextView,
    val txtSelectAreaTitleSpotlight: TextView
) : ViewBinding {
    /**
     * Returns the root typed only as View, so callers that need CoordinatorLayout use the rootView
     * property instead.
     */
    override fun getRoot(): View = rootView
}
