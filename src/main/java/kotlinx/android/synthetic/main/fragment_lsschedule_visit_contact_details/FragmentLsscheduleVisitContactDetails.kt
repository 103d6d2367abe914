/*
 * Looks up the fields of the contact-details form by id inside the fragment's view. requireView()
 * throws IllegalStateException when the fragment has no view, which happens before onCreateView or
 * after onDestroyView. After that, !! throws NullPointerException for an id the inflated layout
 * lacks, and the cast throws ClassCastException for an unrelated class. Every read is a fresh
 * search, so hold a local when a view is used repeatedly.
 */
package kotlinx.android.synthetic.main.fragment_lsschedule_visit_contact_details

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belmelio.app.R

/*
 * The view properties of fragment_lsschedule_visit_contact_details.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is the findViewById of the id of that name (a fragment's in its view).
 */

val Fragment.yourPriceTv: TextView get() = requireView().findViewById<TextView>(R.id.yourPriceTv)!!
/**
 * An EditText, unlike yourPriceTv, so a caller reads the typed price from the returned view each
 * time it is needed.
 */
val Fragment.yourPriceVal: EditText get() = requireView().findViewById<EditText>(R.id.yourPriceVal)!!
/**
 * yesCb and noCb are independent CheckBox lookups, and these getters do nothing to keep only one
 * of the two checked.
 */
val Fragment.yesCb: CheckBox get() = requireView().findViewById<CheckBox>(R.id.yesCb)!!
val Fragment.itl_phone_number: EditText get() = requireView().findViewById<EditText>(R.id.itl_phone_number)!!
val Fragment.ed_email: EditText get() = requireView().findViewById<EditText>(R.id.ed_email)!!
/**
 * As an extension on every Fragment, this name applies wherever the package is imported. A member
 * named progressBar in a Fragment subclass takes precedence, because Kotlin prefers members over
 * extensions.
 */
val Fragment.progressBar: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.progressBar)!!
val Fragment.ed_name: EditText get() = requireView().findViewById<EditText>(R.id.ed_name)!!
val Fragment.edQuery: EditText get() = requireView().findViewById<EditText>(R.id.edQuery)!!
val Fragment.rootLayout: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.rootLayout)!!
/**
 * visitInPersonCb and videoVisitCb are likewise separate CheckBoxes with no link between them
 * here.
 */
val Fragment.visitInPersonCb: CheckBox get() = requireView().findViewById<CheckBox>(R.id.visitInPersonCb)!!
val Fragment.videoVisitCb: CheckBox get() = requireView().findViewById<CheckBox>(R.id.videoVisitCb)!!
val Fragment.currentPriceVal: TextView get() = requireView().findViewById<TextView>(R.id.currentPriceVal)!!
val Fragment.locationVal: TextView get() = requireView().findViewById<TextView>(R.id.locationVal)!!
/**
 * Only the LinearLayout type is required, so any subclass passes the cast, and its chips are
 * reached as children of the returned layout.
 */
val Fragment.stayDurationChipGroup: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.stayDurationChipGroup)!!
val Fragment.stayPlanChipGroup: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.stayPlanChipGroup)!!
val Fragment.nameTitle: TextView get() = requireView().findViewById<TextView>(R.id.nameTitle)!!
val Fragment.emailTitle: TextView get() = requireView().findViewById<TextView>(R.id.emailTitle)!!
val Fragment.stayDurationTitle: TextView get() = requireView().findViewById<TextView>(R.id.stayDurationTitle)!!
val Fragment.stayPlanTitle: TextView get() = requireView().findViewById<TextView>(R.id.stayPlanTitle)!!
val Fragment.negotiatePriceTitle: TextView get() = requireView().findViewById<TextView>(R.id.negotiatePriceTitle)!!
val Fragment.currentPriceTitle: TextView get() = requireView().findViewById<TextView>(R.id.currentPriceTitle)!!
val Fragment.locationTitle: TextView get() = requireView().findViewById<TextView>(R.id.locationTitle)!!
val Fragment.yesLabel: TextView get() = requireView().findViewById<TextView>(R.id.yesLabel)!!
val Fragment.noLabel: TextView get() = requireView().findViewById<TextView>(R.id.noLabel)!!
/**
 * Typed as plain View, so any class passes the cast, and only View methods such as visibility are
 * available without a further cast.
 */
val Fragment.priceWarningMsg: View get() = requireView().findViewById<View>(R.id.priceWarningMsg)!!
/**
 * countrySpinner and spinner are distinct ids, and swapping the two names selects a different
 * Spinner.
 */
val Fragment.countrySpinner: Spinner get() = requireView().findViewById<Spinner>(R.id.countrySpinner)!!
val Fragment.tv_country_code: TextView get() = requireView().findViewById<TextView>(R.id.tv_country_code)!!
/**
 * A generic name, so the same member-over-extension rule as progressBar applies.
 */
val Fragment.spinner: Spinner get() = requireView().findViewById<Spinner>(R.id.spinner)!!
val Fragment.ll_flag_cont: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ll_flag_cont)!!
val Fragment.tv_done: TextView get() = requireView().findViewById<TextView>(R.id.tv_done)!!
val Fragment.noCb: CheckBox get() = requireView().findViewById<CheckBox>(R.id.noCb)!!
val Fragment.tv_phone_number: TextView get() = requireView().findViewById<TextView>(R.id.tv_phone_number)!!
val Fragment.im_flag: ImageView get() = requireView().findViewById<ImageView>(R.id.im_flag)!!
