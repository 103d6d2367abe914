/*
 * Resolves the views of the rate-booking layout against a fragment's requireView(). A read throws
 * IllegalStateException while the fragment has no view, NullPointerException through !! when the
 * id is absent, and ClassCastException when the declared type does not match. Several names here
 * (content, text, main, layout, message) are generic and become properties of every Fragment in a
 * file that imports this package.
 */
package kotlinx.android.synthetic.main.layout_rate_booking

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.R

/*
 * The view properties of layout_rate_booking.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is a findViewById of the id of that name.
 */

val Fragment.llFrameLyt: android.widget.FrameLayout get() = requireView().findViewById<android.widget.FrameLayout>(R.id.llFrameLyt)!!
val Fragment.otherET: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.otherET)!!
val Fragment.rateOptionsRV: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rateOptionsRV)!!
val Fragment.pbLoading: android.widget.ProgressBar get() = requireView().findViewById<android.widget.ProgressBar>(R.id.pbLoading)!!
/**
 * A RatingBar, so the chosen rating is read from the returned view each time.
 */
val Fragment.ratingBar: android.widget.RatingBar get() = requireView().findViewById<android.widget.RatingBar>(R.id.ratingBar)!!
val Fragment.submitBtn: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.submitBtn)!!
val Fragment.dismissImg: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.dismissImg)!!
val Fragment.yourCommentTitleTV: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.yourCommentTitleTV)!!
/**
 * A LottieAnimationView from the Lottie library, and the id must hold that class or a subclass.
 */
val Fragment.lottie_smiley: com.airbnb.lottie.LottieAnimationView get() = requireView().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottie_smiley)!!
val Fragment.yourCommentTV: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.yourCommentTV)!!
val Fragment.txt_rating_name: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.txt_rating_name)!!
val Fragment.titleTV: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.titleTV)!!
/**
 * Typed View, so any class under the id passes the cast.
 */
val Fragment.content: android.view.View get() = requireView().findViewById<android.view.View>(R.id.content)!!
/**
 * A Fragment subclass that declares its own member named text hides this extension, since members
 * win over extensions.
 */
val Fragment.text: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.text)!!
val Fragment.main: android.view.View get() = requireView().findViewById<android.view.View>(R.id.main)!!
val Fragment.layout: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.layout)!!
/**
 * A generic name, so the member-over-extension rule given for text applies here too.
 */
val Fragment.message: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.message)!!
