/*
 * Builds a typed holder over layout_belmelio_services. inflate creates the view tree and passes it
 * to bind, which finds the nine descendants by id, checks each one and casts the root, so every
 * field of a returned binding is non-null. Callers can also call bind directly on a view already
 * inflated from this layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.belmelio.app.R
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** View binding of res/layout/layout_belmelio_services.xml, under the name its callers use. */
class BelmelioServicesBinding(
    val rootView: LinearLayout,
    val rlBelmelioServices: LinearLayout,
    val promiseText: TextView,
    val freeWifiText: TextView,
    val satelliteTvText: TextView,
    val mineralWaterText: TextView,
    val cleanLinenText: TextView,
    val bathroomText: TextView,
    val toiletriesText: TextView,
    val servicesButton: Button
) : ViewBinding {
    /**
     * The return type is narrowed to LinearLayout, so callers get the root without a cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * JvmStatic lets Java call inflate and bind on the class itself. Java gets no default
         * arguments, so it passes all three.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): BelmelioServicesBinding {
            // Inflating with attachToRoot false returns the layout's own root, which bind needs;
            // true would return the parent instead.
            val root = inflater.inflate(R.layout.layout_belmelio_services, parent, false)
            // If attachToParent is true but the parent is null, the view is left unattached and no
            // error is raised.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): BelmelioServicesBinding {
            // findChildViewById searches only the root's descendants, so none of these ids may sit
            // on the root itself. Lookups stop at the first missing id, and getResourceName puts
            // its full name, such as package:id/promiseText, in the message.
            val rlBelmelioServices = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.rl_belmelio_services)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rl_belmelio_services))
            val promiseText = ViewBindings.findChildViewById<TextView>(rootView, R.id.promiseText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.promiseText))
            val freeWifiText = ViewBindings.findChildViewById<TextView>(rootView, R.id.freeWifiText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.freeWifiText))
            val satelliteTvText = ViewBindings.findChildViewById<TextView>(rootView, R.id.satelliteTvText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.satelliteTvText))
            val mineralWaterText = ViewBindings.findChildViewById<TextView>(rootView, R.id.mineralWaterText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.mineralWaterText))
            val cleanLinenText = ViewBindings.findChildViewById<TextView>(rootView, R.id.cleanLinenText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cleanLinenText))
            val bathroomText = ViewBindings.findChildViewById<TextView>(rootView, R.id.bathroomText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bathroomText))
            val toiletriesText = ViewBindings.findChildViewById<TextView>(rootView, R.id.toiletriesText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toiletriesText))
            val servicesButton = ViewBindings.findChildViewById<Button>(rootView, R.id.servicesButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.servicesButton))
            // The root cast runs after all lookups. A layout whose root is not a LinearLayout
            // fails here with ClassCastException.
            return BelmelioServicesBinding(rootView as LinearLayout, rlBelmelioServices, promiseText, freeWifiText, satelliteTvText, mineralWaterText, cleanLinenText, bathroomText, toiletriesText, servicesButton)
        }
    }
}
