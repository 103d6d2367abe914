/*
 * Rebuilds the header of a ClosableSheet each time a new FilterableItem arrives, with the old and
 * new values passed in. The header container is hidden and emptied, and the item's header type
 * ordinal picks which holder to build. The new holder is stored on the sheet as headerView, and
 * its root view is added to the container, which is then shown again. A null new value leaves the
 * existing header in place.
 */
package unnamed

import com.belmelio.app.R
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import kotlin.reflect.KProperty

class MomentsHeaderDelegate(val holder: ClosableSheet) :
    er4<FilterableItem?>(null) {
    override fun yUlEn2vg80(
        oldValue: FilterableItem?,
        newValue: FilterableItem?,
        property: KProperty<*>
    ) {
        // A null value returns before anything is touched, so the previous header and the
        // container's visibility stay as they were.
        val item = newValue ?: return

        with(holder) {
            // Hiding and clearing first means views from an earlier item never stack up with the
            // new one, and the container stays hidden until the replacement is ready.
            headerContainer.visibility = View.GONE
            headerContainer.removeAllViews()

            // This depends on the enum's declaration order. Ordinal 2 binds the moments header by
            // hand, ordinal 4 builds a ContentHolder, and every other ordinal falls back to a
            // DefaultHolder.
            headerView = when (item.headerType.ordinal) {
                2 -> {
                    // The view is inflated with no parent and attachToRoot false, so it only joins
                    // the hierarchy through the later addView on the container.
                    val view = LayoutInflater.from(headerContainer.context)
                        .inflate(R.layout.st_moments_header_view, null, false)
                    // Looks up each header child in turn; the id of the first missing one is reported
                    var id = R.id.stm_close_button
                    // Each null lookup leaves the labelled block with null, and the elvis below
                    // then throws. Because id is updated before every lookup, the message names
                    // the first missing child. For example, if the pager view is absent, id still
                    // holds R.id.stm_header_pager_view when the throw happens.
                    val binding = run bind@{
                        val closeButton = DateUtils.findChildViewById(id, view) as ImageView?
                            ?: return@bind null
                        id = R.id.stm_header_linear_layout
                        val headerLinearLayout = DateUtils.findChildViewById(id, view) as LinearLayout?
                            ?: return@bind null
                        id = R.id.stm_header_pager_view
                        val headerPagerView = DateUtils.findChildViewById(id, view) as LinearLayout?
                            ?: return@bind null
                        id = R.id.stm_icon_image_view
                        val iconImageView = DateUtils.findChildViewById(id, view) as FrameLayout?
                            ?: return@bind null
                        id = R.id.stm_icon_title_container
                        val iconTitleContainer = DateUtils.findChildViewById(id, view) as RelativeLayout?
                            ?: return@bind null
                        id = R.id.stm_options_button
                        val optionsButton = DateUtils.findChildViewById(id, view) as ImageView?
                            ?: return@bind null
                        id = R.id.stm_passed_time_view
                        val passedTimeView = DateUtils.findChildViewById(id, view) as TextView?
                            ?: return@bind null
                        id = R.id.stm_title_linear_layout
                        val titleLinearLayout = DateUtils.findChildViewById(id, view) as LinearLayout?
                            ?: return@bind null
                        id = R.id.stm_title_view
                        val titleView = DateUtils.findChildViewById(id, view) as TextView?
                            ?: return@bind null
                        // The inflated root is cast to RelativeLayout, so the layout's root must
                        // be of that type.
                        SearchItemBinding(
                                view as RelativeLayout,
                                closeButton,
                                headerLinearLayout,
                                headerPagerView,
                                iconImageView,
                                iconTitleContainer,
                                optionsButton,
                                passedTimeView,
                                titleLinearLayout,
                                titleView
                        )
                    } ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                    )
                    MomentsHeaderHolder(binding)
                }
                4 -> ContentHolder(
                        ItemBinding.inflate(
                                LayoutInflater.from(headerContainer.context)
                        )
                )
                else -> DefaultHolder(
                        ItemBinding.inflate(
                                LayoutInflater.from(headerContainer.context)
                        )
                )
            }

            // The root is reached through the holder just assigned, so this works the same for all
            // three holder kinds.
            headerContainer.addView(headerView.binding.viewBinding.root)
            headerContainer.visibility = View.VISIBLE
        }
    }
}
