/*
 * Binds the renew widget layout. inflate inflates the layout unattached and may add it to a
 * parent. bind looks up seven required views in a fixed order and throws NullPointerException for
 * the first one that is absent. The companion's @JvmStatic members let Java call
 * RedClubRenewWidgetBinding.inflate and bind directly.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.belmelio.app.R
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** View binding of res/layout/red_club_renew_widget.xml, under the name its callers use. */
class RedClubRenewWidgetBinding(
    val rootView: LinearLayout,
    val renewIcon: ImageView,
    val renewBackground: View,
    val renewTagText: TextView,
    val renewMessageText: TextView,
    val renewSavingsText: TextView,
    val llRenewRedclub: LinearLayout,
    val btnRenew: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Kotlin callers may omit parent and attachToParent. Java sees only the full
         * three-argument form, because the defaults are not expanded for it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): RedClubRenewWidgetBinding {
            // The layout is inflated unattached, so bind always receives the widget root.
            val root = inflater.inflate(R.layout.red_club_renew_widget, parent, false)
            // The safe call means a null parent with attachToParent set to true is skipped without
            // error. The binding is returned unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RedClubRenewWidgetBinding {
            // findChildViewById searches the views below rootView and never rootView itself. An id
            // placed on the root would therefore count as absent.
            val renewIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.renewIcon)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.renewIcon))
            val renewBackground = ViewBindings.findChildViewById<View>(rootView, R.id.renewBackground)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.renewBackground))
            val renewTagText = ViewBindings.findChildViewById<TextView>(rootView, R.id.renewTagText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.renewTagText))
            val renewMessageText = ViewBindings.findChildViewById<TextView>(rootView, R.id.renewMessageText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.renewMessageText))
            val renewSavingsText = ViewBindings.findChildViewById<TextView>(rootView, R.id.renewSavingsText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.renewSavingsText))
            // The ids here are snake_case (ll_renew_redclub, btn_renew), while the properties are
            // camelCase. Any change to the layout must keep these exact ids.
            val llRenewRedclub = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_renew_redclub)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ll_renew_redclub))
            val btnRenew = ViewBindings.findChildViewById<Button>(rootView, R.id.btn_renew)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_renew))
            // The cast expects the layout's root to be a LinearLayout. Any other root type throws
            // ClassCastException.
            return RedClubRenewWidgetBinding(rootView as LinearLayout, renewIcon, renewBackground, renewTagText, renewMessageText, renewSavingsText, llRenewRedclub, btnRenew)
        }
    }
}
