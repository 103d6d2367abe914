/*
 * Gives an Activity typed read-only properties for each view id of the call-back request form
 * layout. Each getter runs findViewById on every read. The !! makes a missing id throw
 * NullPointerException at that read, and a view whose class differs from the declared type throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_lsrequest_call_back

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.belmelio.app.R
import com.google.android.material.chip.ChipGroup

/*
 * The view properties of activity_lsrequest_call_back.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is the findViewById of the id of that name (a fragment's in its view).
 */

val Activity.formScroll: ScrollView get() = findViewById<ScrollView>(R.id.formScroll)!!
val Activity.tv_name: TextView get() = findViewById<TextView>(R.id.tv_name)!!
val Activity.ed_name: EditText get() = findViewById<EditText>(R.id.ed_name)!!
/**
 * Shares its name with the long-stay review package; the import decides which one is used.
 */
val Activity.nameView: LinearLayout get() = findViewById<LinearLayout>(R.id.nameView)!!
val Activity.tv_phone_number: TextView get() = findViewById<TextView>(R.id.tv_phone_number)!!
val Activity.phoneLl: LinearLayout get() = findViewById<LinearLayout>(R.id.phoneLl)!!
/**
 * findViewById returns the first view with this id in the tree, which matters for a general id
 * like spinner.
 */
val Activity.spinner: Spinner get() = findViewById<Spinner>(R.id.spinner)!!
val Activity.ll_flag_cont: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_flag_cont)!!
val Activity.im_flag: ImageView get() = findViewById<ImageView>(R.id.im_flag)!!
val Activity.tv_country_code: TextView get() = findViewById<TextView>(R.id.tv_country_code)!!
/**
 * Typed as EditText, so the number's text is read directly.
 */
val Activity.itlPhoneNumber: EditText get() = findViewById<EditText>(R.id.itlPhoneNumber)!!
val Activity.phoneView: View get() = findViewById<View>(R.id.phoneView)!!
val Activity.tv_email: TextView get() = findViewById<TextView>(R.id.tv_email)!!
val Activity.edEmail: EditText get() = findViewById<EditText>(R.id.edEmail)!!
val Activity.emailView: View get() = findViewById<View>(R.id.emailView)!!
val Activity.stayDurationTitle: TextView get() = findViewById<TextView>(R.id.stayDurationTitle)!!
val Activity.stayDurationChipGrpHs: HorizontalScrollView get() = findViewById<HorizontalScrollView>(R.id.stayDurationChipGrpHs)!!
/**
 * The chip group's checked state is read from the live ChipGroup on each access.
 */
val Activity.stayDurationChipGrp: ChipGroup get() = findViewById<ChipGroup>(R.id.stayDurationChipGrp)!!
val Activity.shiftTimeTitle: TextView get() = findViewById<TextView>(R.id.shiftTimeTitle)!!
val Activity.shiftTimeChipGrpHs: HorizontalScrollView get() = findViewById<HorizontalScrollView>(R.id.shiftTimeChipGrpHs)!!
val Activity.shiftTimeChipGrp: ChipGroup get() = findViewById<ChipGroup>(R.id.shiftTimeChipGrp)!!
val Activity.priceNegotiationTitle: TextView get() = findViewById<TextView>(R.id.priceNegotiationTitle)!!
val Activity.priceView1: View get() = findViewById<View>(R.id.priceView1)!!
/**
 * yesCb and noCb are separate CheckBoxes; nothing in these properties makes them exclusive.
 */
val Activity.yesCb: CheckBox get() = findViewById<CheckBox>(R.id.yesCb)!!
val Activity.yesTitle: TextView get() = findViewById<TextView>(R.id.yesTitle)!!
val Activity.noCb: CheckBox get() = findViewById<CheckBox>(R.id.noCb)!!
val Activity.noTitle: TextView get() = findViewById<TextView>(R.id.noTitle)!!
val Activity.priceView: LinearLayout get() = findViewById<LinearLayout>(R.id.priceView)!!
val Activity.currentPriceTv: TextView get() = findViewById<TextView>(R.id.currentPriceTv)!!
val Activity.currentPriceVal: TextView get() = findViewById<TextView>(R.id.currentPriceVal)!!
val Activity.priceView2: View get() = findViewById<View>(R.id.priceView2)!!
val Activity.yourPriceTv: TextView get() = findViewById<TextView>(R.id.yourPriceTv)!!
/**
 * An EditText, unlike currentPriceVal, which is a TextView.
 */
val Activity.yourPriceVal: EditText get() = findViewById<EditText>(R.id.yourPriceVal)!!
val Activity.priceView3: View get() = findViewById<View>(R.id.priceView3)!!
val Activity.priceError: TextView get() = findViewById<TextView>(R.id.priceError)!!
val Activity.locationTitle: TextView get() = findViewById<TextView>(R.id.locationTitle)!!
val Activity.locationText: TextView get() = findViewById<TextView>(R.id.locationText)!!
val Activity.locationView: LinearLayout get() = findViewById<LinearLayout>(R.id.locationView)!!
val Activity.tvQuestionHeader: TextView get() = findViewById<TextView>(R.id.tvQuestionHeader)!!
val Activity.edQuery: EditText get() = findViewById<EditText>(R.id.edQuery)!!
/**
 * Shares its name with the long-stay review package; the import decides which one is used.
 */
val Activity.progressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.progressBar)!!
val Activity.cv_contact_details: CardView get() = findViewById<CardView>(R.id.cv_contact_details)!!
val Activity.tv_done: Button get() = findViewById<Button>(R.id.tv_done)!!
/**
 * Typed only as View, so only View methods apply without a cast.
 */
val Activity.get_call_back: View get() = findViewById<View>(R.id.get_call_back)!!
