/*
 * The same ids as the fragment variant, but resolved against any View receiver, such as an
 * inflated dialog or row view. View.findViewById checks the receiver itself, then its descendants,
 * and !! throws NullPointerException when neither carries the id. The declared cast throws
 * ClassCastException on an unrelated class. Each read searches again.
 */
package kotlinx.android.synthetic.main.layout_rate_booking.view

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.R

/*
 * The view properties of layout_rate_booking.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is a findViewById of the id of that name in the receiver view.
 */

val View.llFrameLyt: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.llFrameLyt)!!
val View.otherET: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.otherET)!!
val View.rateOptionsRV: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rateOptionsRV)!!
val View.pbLoading: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.pbLoading)!!
/**
 * The search is bounded by the receiver, so calling this on a view outside the rate-booking
 * hierarchy fails even though the id exists elsewhere.
 */
val View.ratingBar: android.widget.RatingBar get() = findViewById<android.widget.RatingBar>(R.id.ratingBar)!!
val View.submitBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.submitBtn)!!
val View.dismissImg: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.dismissImg)!!
val View.yourCommentTitleTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.yourCommentTitleTV)!!
val View.lottie_smiley: com.airbnb.lottie.LottieAnimationView get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_smiley)!!
val View.yourCommentTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.yourCommentTV)!!
val View.txt_rating_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.txt_rating_name)!!
val View.titleTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.titleTV)!!
/**
 * Typed View, so any class under the id passes the cast.
 */
val View.content: android.view.View get() = findViewById<android.view.View>(R.id.content)!!
/**
 * On a TextView receiver, .text resolves to the TextView's own text member rather than this
 * lookup, because members win over extensions.
 */
val View.text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.text)!!
val View.main: android.view.View get() = findViewById<android.view.View>(R.id.main)!!
/**
 * View has a layout(l, t, r, b) function, but a property and a function may share a name, so
 * .layout without arguments reaches this lookup.
 */
val View.layout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layout)!!
val View.message: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.message)!!
