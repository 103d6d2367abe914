/*
 * Wraps the brand landing screen's views (back button, badge, search box, city list, titles,
 * action button and progress bar) in one object whose fields are fixed at construction. The
 * companion inflate finds each view by id and passes them by position to the public constructor.
 * Callers can also use that constructor with views they looked up themselves.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.belmelio.app.R

/**
 * The binding of activity_brand_landing.xml (BrandLandingActivity).
 */
class ActivityBrandLandingBinding(
    private val rootView: FrameLayout,
    val backButton: ImageView,
    val badgeImageView: ShapeableImageView,
    val searchBox: TextView,
    val footerView: TextView,
    val cityList: RecyclerView,
    val subtitleView: TextView,
    val aboutIV: ImageView,
    val titleView: TextView,
    val actionButton: Button,
    val progress: ProgressBar
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBrandLandingBinding {
            val root = inflater.inflate(R.layout.activity_brand_landing, null, false) as FrameLayout
            // Arguments are matched by position, so swapping two views of the same type, such as
            // the TextViews, still compiles but binds the wrong view.
            return ActivityBrandLandingBinding(
                root,
                root.findViewById(R.id.backButton),
                root.findViewById(R.id.badgeImageView),
                root.findViewById(R.id.searchBox),
                root.findViewById(R.id.footerView),
                root.findViewById(R.id.cityList),
                root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.aboutIV),
                root.findViewById(R.id.titleView),
                root.findViewById(R.id.actionButton),
                root.findViewById(R.id.progress)
            )
        }
    }
}
