/*
 * Binds the same late_checkout_widget layout as LateCheckoutBinding under another class, with its
 * button exposed as btnRequestLateCheckout. inflate creates the widget, attaches it only when
 * asked, and passes it to bind. bind looks up each required view in turn and throws a
 * NullPointerException naming the first one not found.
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

/** View binding of res/layout/late_checkout_widget.xml, under the name its callers use. */
class LateCheckoutWidgetBinding(
    val rootView: LinearLayout,
    val lateCheckoutContainer: LinearLayout,
    val enjoyStayText: TextView,
    val hotelImage: ImageView,
    val hotelNameText: TextView,
    val checkoutDateText: TextView,
    val requestStatusText: TextView,
    val btnRequestLateCheckout: Button
) : ViewBinding {
    /**
     * Declared to return LinearLayout rather than View, so callers get the root without a cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LateCheckoutWidgetBinding {
            val root = inflater.inflate(R.layout.late_checkout_widget, parent, false)
            // The layout was inflated unattached and is added here only when attachToParent is
            // true; with a null parent the safe call adds it nowhere and the view is still
            // returned.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LateCheckoutWidgetBinding {
            val lateCheckoutContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.lateCheckoutContainer)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.lateCheckoutContainer))
            // enjoyStayText is checked before hotelImage here, the reverse of LateCheckoutBinding,
            // so the ID reported when both are missing differs between the two classes.
            val enjoyStayText = ViewBindings.findChildViewById<TextView>(rootView, R.id.enjoyStayText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.enjoyStayText))
            val hotelImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.hotelImage)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.hotelImage))
            val hotelNameText = ViewBindings.findChildViewById<TextView>(rootView, R.id.hotelNameText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.hotelNameText))
            val checkoutDateText = ViewBindings.findChildViewById<TextView>(rootView, R.id.checkoutDateText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.checkoutDateText))
            val requestStatusText = ViewBindings.findChildViewById<TextView>(rootView, R.id.requestStatusText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.requestStatusText))
            val btnRequestLateCheckout = ViewBindings.findChildViewById<Button>(rootView, R.id.btnRequestLateCheckout)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnRequestLateCheckout))
            return LateCheckoutWidgetBinding(rootView as LinearLayout, lateCheckoutContainer, enjoyStayText, hotelImage, hotelNameText, checkoutDateText, requestStatusText, btnRequestLateCheckout)
        }
    }
}
