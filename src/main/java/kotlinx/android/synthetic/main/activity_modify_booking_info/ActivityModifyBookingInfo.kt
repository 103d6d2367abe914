/*
 * Looks up the views of the booking-dates screen by id, as extension properties on any Activity.
 * Each read runs findViewById again and caches nothing, casts to the declared type and asserts
 * non-null with !!. Reading one before setContentView, or on an activity whose layout lacks the
 * id, throws NullPointerException. A view of an unrelated class under the id throws
 * ClassCastException. Keep the result in a local when one view is touched several times in a row.
 */
package kotlinx.android.synthetic.main.activity_modify_booking_info

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.R

/*
 * The view properties of activity_modify_booking_info.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is a findViewById of the id of that name.
 */

val Activity.tncTV: com.belmelio.app.ui.widget.HtmlTextView get() = findViewById<com.belmelio.app.ui.widget.HtmlTextView>(R.id.tncTV)!!
val Activity.showIv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.showIv)!!
val Activity.notSureAboutDatesTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.notSureAboutDatesTV)!!
val Activity.modifyBookingMessageTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.modifyBookingMessageTV)!!
val Activity.priceMayVaryTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.priceMayVaryTV)!!
val Activity.checkinDateTitleTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.checkinDateTitleTV)!!
val Activity.checkOutDateTitleTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.checkOutDateTitleTV)!!
val Activity.yourStayDatesTitleTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.yourStayDatesTitleTV)!!
/**
 * Typed EditText despite the TV suffix, so the view under editDatesTitleTV must be an EditText or
 * a subclass, or every read fails the cast.
 */
val Activity.editDatesTitleTV: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.editDatesTitleTV)!!
val Activity.tncTitleTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tncTitleTV)!!
val Activity.checkinDateTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.checkinDateTV)!!
val Activity.checkOutDateTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.checkOutDateTV)!!
/**
 * Returns the view itself and not its text, so the shown night count is whatever a caller last set
 * on it.
 */
val Activity.nightCountTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.nightCountTV)!!
