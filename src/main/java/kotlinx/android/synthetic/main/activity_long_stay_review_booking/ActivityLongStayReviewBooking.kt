/*
 * Gives an Activity typed read-only properties, one for each view id of the long-stay booking
 * review layout. Each getter calls findViewById on every read, so nothing is cached and reading
 * twice costs two lookups. The !! turns a missing id into a NullPointerException at the read, so
 * these work only after the content view holds this layout.
 */
package kotlinx.android.synthetic.main.activity_long_stay_review_booking

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.balysv.materialripple.MaterialRippleLayout
import com.belmelio.app.R
import com.belmelio.app.longstay.utils.RoundRectCornerImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/*
 * The view properties of activity_long_stay_review_booking.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is the findViewById of the id of that name (a fragment's in its view).
 */

val Activity.nestedScrollLayout: NestedScrollView get() = findViewById<NestedScrollView>(R.id.nestedScrollLayout)!!
/**
 * Returns the app's RoundRectCornerImageView. A view of another class under this id throws
 * ClassCastException when read. findViewById returns the first match in the view tree, which
 * matters for a general id like this one.
 */
val Activity.image: RoundRectCornerImageView get() = findViewById<RoundRectCornerImageView>(R.id.image)!!
val Activity.with_breakfast_label_txt: TextView get() = findViewById<TextView>(R.id.with_breakfast_label_txt)!!
val Activity.with_breakfast_txt: TextView get() = findViewById<TextView>(R.id.with_breakfast_txt)!!
/**
 * Typed only as View, so only View methods are available without a cast.
 */
val Activity.divider: View get() = findViewById<View>(R.id.divider)!!
val Activity.check_in_label: TextView get() = findViewById<TextView>(R.id.check_in_label)!!
val Activity.days_txt: TextView get() = findViewById<TextView>(R.id.days_txt)!!
val Activity.check_out_label: TextView get() = findViewById<TextView>(R.id.check_out_label)!!
/**
 * Read the typed code through its text, taken from the live view on each access.
 */
val Activity.et_promo_code: EditText get() = findViewById<EditText>(R.id.et_promo_code)!!
val Activity.use_code_txt: TextView get() = findViewById<TextView>(R.id.use_code_txt)!!
val Activity.discount_applied_txt: TextView get() = findViewById<TextView>(R.id.discount_applied_txt)!!
/**
 * Declared as LinearLayout; the getter casts to this type, so the layout must use that class under
 * this id.
 */
val Activity.cl_partial_payment: LinearLayout get() = findViewById<LinearLayout>(R.id.cl_partial_payment)!!
val Activity.tv_partial_payment_per: TextView get() = findViewById<TextView>(R.id.tv_partial_payment_per)!!
val Activity.tv_partial_payment_amount: TextView get() = findViewById<TextView>(R.id.tv_partial_payment_amount)!!
val Activity.tv_amount_to_be_paid: TextView get() = findViewById<TextView>(R.id.tv_amount_to_be_paid)!!
val Activity.tv_amount_to_be_paid_value: TextView get() = findViewById<TextView>(R.id.tv_amount_to_be_paid_value)!!
/**
 * The call-back request package declares a property with this same name, so the import decides
 * which one a caller gets. Both look up R.id.nameView in the current content view.
 */
val Activity.nameView: LinearLayout get() = findViewById<LinearLayout>(R.id.nameView)!!
val Activity.total_amt_label: TextView get() = findViewById<TextView>(R.id.total_amt_label)!!
val Activity.total_amt_txt: TextView get() = findViewById<TextView>(R.id.total_amt_txt)!!
val Activity.small_desc_txt: TextView get() = findViewById<TextView>(R.id.small_desc_txt)!!
val Activity.all_inclusive_txt: TextView get() = findViewById<TextView>(R.id.all_inclusive_txt)!!
val Activity.guest_details: CardView get() = findViewById<CardView>(R.id.guest_details)!!
val Activity.guest_detail_label: TextView get() = findViewById<TextView>(R.id.guest_detail_label)!!
val Activity.email_lyt: TextInputLayout get() = findViewById<TextInputLayout>(R.id.email_lyt)!!
/**
 * email_edittext, first_edittext and last_edittext are typed only as View. Reading or setting
 * their text needs a cast to the widget class the layout uses.
 */
val Activity.email_edittext: View get() = findViewById<View>(R.id.email_edittext)!!
val Activity.name_linear_lyt: LinearLayout get() = findViewById<LinearLayout>(R.id.name_linear_lyt)!!
val Activity.first_name_lyt: TextInputLayout get() = findViewById<TextInputLayout>(R.id.first_name_lyt)!!
val Activity.first_edittext: View get() = findViewById<View>(R.id.first_edittext)!!
val Activity.last_name_lyt: TextInputLayout get() = findViewById<TextInputLayout>(R.id.last_name_lyt)!!
val Activity.last_edittext: View get() = findViewById<View>(R.id.last_edittext)!!
val Activity.ll_phone_cont: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_phone_cont)!!
val Activity.contry_code_lyt: RelativeLayout get() = findViewById<RelativeLayout>(R.id.contry_code_lyt)!!
/**
 * Returns the Spinner itself; its selected item is read from the live view each time.
 */
val Activity.spn_code: Spinner get() = findViewById<Spinner>(R.id.spn_code)!!
val Activity.code_txt: TextView get() = findViewById<TextView>(R.id.code_txt)!!
val Activity.phone_number_lyt: TextInputLayout get() = findViewById<TextInputLayout>(R.id.phone_number_lyt)!!
/**
 * Typed as TextInputEditText, unlike the other guest inputs, so its text is available without a
 * cast.
 */
val Activity.phone_number_edittext: TextInputEditText get() = findViewById<TextInputEditText>(R.id.phone_number_edittext)!!
/**
 * isChecked is read from the live CheckBox on each access, not stored here.
 */
val Activity.cb_term_condition: CheckBox get() = findViewById<CheckBox>(R.id.cb_term_condition)!!
val Activity.tv_booking_condition: TextView get() = findViewById<TextView>(R.id.tv_booking_condition)!!
val Activity.rlHotelActualName: LinearLayout get() = findViewById<LinearLayout>(R.id.rlHotelActualName)!!
val Activity.ivInfoI: ImageView get() = findViewById<ImageView>(R.id.ivInfoI)!!
val Activity.tvHotelActualName: TextView get() = findViewById<TextView>(R.id.tvHotelActualName)!!
val Activity.bottom_pay_lyt: CardView get() = findViewById<CardView>(R.id.bottom_pay_lyt)!!
val Activity.amount_lyt: LinearLayout get() = findViewById<LinearLayout>(R.id.amount_lyt)!!
val Activity.total_payable_txt: TextView get() = findViewById<TextView>(R.id.total_payable_txt)!!
val Activity.total_amount_txt: TextView get() = findViewById<TextView>(R.id.total_amount_txt)!!
/**
 * Returns MaterialRippleLayout; a layout that uses another class under this id throws
 * ClassCastException when read.
 */
val Activity.first_ripple_lyt: MaterialRippleLayout get() = findViewById<MaterialRippleLayout>(R.id.first_ripple_lyt)!!
val Activity.tv_continue_as_guest: TextView get() = findViewById<TextView>(R.id.tv_continue_as_guest)!!
val Activity.sec_ripple_lyt: LinearLayout get() = findViewById<LinearLayout>(R.id.sec_ripple_lyt)!!
/**
 * Declared as Button, so Button methods apply directly.
 */
val Activity.tv_pay_now: Button get() = findViewById<Button>(R.id.tv_pay_now)!!
/**
 * The call-back request package also declares progressBar; the import decides which one a caller
 * reads.
 */
val Activity.progressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.progressBar)!!
val Activity.footerTopLayout: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.footerTopLayout)!!
