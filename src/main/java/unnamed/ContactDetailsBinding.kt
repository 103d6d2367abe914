package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/**
 * The binding of fragment_lsschedule_visit_contact_details.xml (LSScheduleVisitContactDetailsFragment),
 * written by hand as the generated one would be: the root and the views the fragment reads, by id.
 */
class ContactDetailsBinding(private val rootView: View) : ViewBinding {
    val rootLayout: LinearLayout = rootView.findViewById(R.id.rootLayout)
    val visitInPersonCb: CheckBox = rootView.findViewById(R.id.visitInPersonCb)
    val videoVisitCb: CheckBox = rootView.findViewById(R.id.videoVisitCb)
    val edName: EditText = rootView.findViewById(R.id.ed_name)
    val edEmail: EditText = rootView.findViewById(R.id.ed_email)
    /** The price box the fragment checks; the same view it watches and sends as yourPriceVal. */
    val edYourPrice: EditText = rootView.findViewById(R.id.yourPriceVal)
    val yourPriceTv: TextView = rootView.findViewById(R.id.yourPriceTv)
    val yourPriceVal: EditText = rootView.findViewById(R.id.yourPriceVal)
    val currentPriceVal: TextView = rootView.findViewById(R.id.currentPriceVal)
    val locationVal: TextView = rootView.findViewById(R.id.locationVal)
    val stayDurationChipGroup: LinearLayout = rootView.findViewById(R.id.stayDurationChipGroup)
    val stayPlanChipGroup: LinearLayout = rootView.findViewById(R.id.stayPlanChipGroup)
    val nameTitle: TextView = rootView.findViewById(R.id.nameTitle)
    val emailTitle: TextView = rootView.findViewById(R.id.emailTitle)
    val stayDurationTitle: TextView = rootView.findViewById(R.id.stayDurationTitle)
    val stayPlanTitle: TextView = rootView.findViewById(R.id.stayPlanTitle)
    val negotiatePriceTitle: TextView = rootView.findViewById(R.id.negotiatePriceTitle)
    val currentPriceTitle: TextView = rootView.findViewById(R.id.currentPriceTitle)
    val locationTitle: TextView = rootView.findViewById(R.id.locationTitle)
    val yesLabel: TextView = rootView.findViewById(R.id.yesLabel)
    val noLabel: TextView = rootView.findViewById(R.id.noLabel)
    val priceWarningMsg: TextView = rootView.findViewById(R.id.priceWarningMsg)
    val countrySpinner: Spinner = rootView.findViewById(R.id.countrySpinner)
    val tvDone: TextView = rootView.findViewById(R.id.tv_done)

    override fun getRoot(): View = rootView

    companion object {
        /** Binds an inflated fragment_lsschedule_visit_contact_details (the component and layout id are the data binding call's). */
        @JvmStatic
        fun bind(component: Any?, view: View, layoutId: Int): ContactDetailsBinding = ContactDetailsBinding(view)
    }
}
