/*
 * Binds the partner widget layout. inflate builds the view tree and hands its root to bind. bind
 * looks up the two heading texts, the profit description and the button by id, then wraps them
 * with the root. Each lookup fails fast with the id's resource name, so a layout that lacks a view
 * throws at bind time rather than on first use.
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

/** View binding of res/layout/partner_widget.xml, under the name its callers use. */
class PartnerWidgetBinding(
    val rootView: LinearLayout,
    val headingText: TextView,
    val subheadingText: TextView,
    val profitDescText: TextView,
    val partnerButton: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PartnerWidgetBinding {
            // The layout is inflated with attachToParent false so the parent can still supply
            // layout params. The view is added by hand below only when asked. With a null parent,
            // nothing is added even when attachToParent is true.
            val root = inflater.inflate(R.layout.partner_widget, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PartnerWidgetBinding {
            val headingText = ViewBindings.findChildViewById<TextView>(rootView, R.id.headingText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.headingText))
            val subheadingText = ViewBindings.findChildViewById<TextView>(rootView, R.id.subheadingText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.subheadingText))
            val profitDescText = ViewBindings.findChildViewById<TextView>(rootView, R.id.profitDescText)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.profitDescText))
            val partnerButton = ViewBindings.findChildViewById<Button>(rootView, R.id.partnerButton)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.partnerButton))
            // The root is cast without a check, so a layout whose root is not a LinearLayout
            // throws ClassCastException here.
            return PartnerWidgetBinding(rootView as LinearLayout, headingText, subheadingText, profitDescText, partnerButton)
        }
    }
}
