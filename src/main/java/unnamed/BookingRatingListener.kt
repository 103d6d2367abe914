/*
 * Reacts to changes on a star rating bar by reconfiguring a booking-rating dialog for the chosen
 * number of stars. A fractional value is first rounded and written back to the bar, and the real
 * work happens only once the bar holds a whole number. For a whole value it stores that value on
 * the dialog as ratingValue and shows or hides the smiley and rating name. For 1 to 5 stars it
 * also swaps in that star's feedback adapter, clears earlier selections and typed text, and picks
 * an animation file and label text. Every whole-value pass ends with the dialog's onOtherSelected.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.belmelio.app.R
import com.belmelio.app.ui.fragment.dialog.RateBookingDialog

/**
 * Keeps rootView, used only to find the RatingBar when snapping, and rateDialog, whose view,
 * adapters, labels and helpers are read and changed on every callback.
 */
class BookingRatingListener(
    val rootView: View,
    val rateDialog: RateBookingDialog
) : RatingBar.OnRatingBarChangeListener {
    /**
     * fromUser is never checked, so a rating set from code resets the dialog's inputs just as a
     * user tap does.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Example: 3.5 rounds to 4 and is written back to the bar. If this listener is attached to
        // that bar, the bar calls it again with 4.0, which then takes the else branch. A value
        // that is already whole, such as 3.0, goes straight to the else branch.
        if (rating != Math.round(rating).toFloat()) {
            // Snap fractional ratings to the nearest whole star
            rootView.findViewById<RatingBar>(R.id.ratingBar).rating =
                Math.round(rating).toFloat()
        } else {
            with(rateDialog) {
                // Rounding a whole float only converts it to an Int, so 4.0 becomes 4.
                ratingValue = Math.round(rating)
                // Zero stars hides the smiley and the rating name, and any positive value shows
                // them before the per-star branch fills them in.
                if (ratingValue > 0) {
                    view?.findViewById<LottieAnimationView>(R.id.lottie_smiley)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.txt_rating_name)?.visibility = View.VISIBLE
                } else {
                    view?.findViewById<LottieAnimationView>(R.id.lottie_smiley)?.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.txt_rating_name)?.visibility = View.GONE
                }
                when (ratingValue) {
                    0 -> {
                        // With no stars, the keyboard is dismissed and the comment box and submit
                        // button are hidden. The typed text, the list adapter and its selections
                        // are left as they were.
                        hideSoftKeyboard(view?.findViewById<EditText>(R.id.otherET))
                        view?.findViewById<EditText>(R.id.otherET)?.visibility = View.GONE
                        view?.findViewById<Button>(R.id.submitBtn)?.visibility = View.GONE
                        view?.findViewById<EditText>(R.id.otherET)?.let { it.clearFocus() }
                    }
                    1 -> {

                        // Cases 1 to 4 follow the same order: hide the keyboard, empty the text,
                        // clear that star's adapter selections, attach the adapter, show the text
                        // box and submit button, then drop focus.
                        hideSoftKeyboard(view?.findViewById<EditText>(R.id.otherET))
                        view?.findViewById<EditText>(R.id.otherET)?.setText("")
                        // firstOptionsAdapter must be set before a one-star rating arrives,
                        // otherwise !! throws NullPointerException. The same holds for each star's
                        // own adapter in the later branches.
                        firstOptionsAdapter!!.selectedFeedbacks.clear()
                        view?.findViewById<RecyclerView>(R.id.rateOptionsRV)?.adapter = firstOptionsAdapter
                        view?.findViewById<EditText>(R.id.otherET)?.visibility = View.VISIBLE
                        view?.findViewById<Button>(R.id.submitBtn)?.visibility = View.VISIBLE
                        view?.findViewById<EditText>(R.id.otherET)?.let { it.clearFocus() }

                        // Each star count loads its own animation file, here rating_terrible.json.
                        view?.findViewById<LottieAnimationView>(R.id.lottie_smiley)?.setAnimation(
                            "rating_terrible.json"
                        )

                        // The color comes from otherLabel and the text from selectedLabel, both
                        // using the star1 entry. A null label or an empty entry skips that step,
                        // so the color or text from the previous rating stays.
                        otherLabel?.let {
                            if (!TextUtils.isEmpty(it.star1))
                                setRatingNameColor(it.star1)
                        }

                        selectedLabel?.let {
                            if (!TextUtils.isEmpty(it.star1)) {
                                view?.findViewById<TextView>(R.id.txt_rating_name)?.text = selectedLabel?.star1
                            }
                        }
                    }
                    2 -> {

                        hideSoftKeyboard(view?.findViewById<EditText>(R.id.otherET))
                        view?.findViewById<EditText>(R.id.otherET)?.setText("")
                        // Same steps as one star, using secondOptionsAdapter, rating_very_bad.json
                        // and star2.
                        secondOptionsAdapter!!.selectedFeedbacks.clear()
                        view?.findViewById<RecyclerView>(R.id.rateOptionsRV)?.adapter = secondOptionsAdapter
                        view?.findViewById<EditText>(R.id.otherET)?.visibility = View.VISIBLE
                        view?.findViewById<Button>(R.id.submitBtn)?.visibility = View.VISIBLE
                        view?.findViewById<EditText>(R.id.otherET)?.let { it.clearFocus() }


                        view?.findViewById<LottieAnimationView>(R.id.lottie_smiley)?.setAnimation(
                            "rating_very_bad.json"
                        )

                        otherLabel?.let {
                            if (!TextUtils.isEmpty(it.star2))
                                setRatingNameColor(it.star2)
                        }

                        selectedLabel?.let {
                            if (!TextUtils.isEmpty(it.star2)) {
                                view?.findViewById<TextView>(R.id.txt_rating_name)?.text = selectedLabel?.star2
                            }
                        }
                    }
                    3 -> {

                        hideSoftKeyboard(view?.findViewById<EditText>(R.id.otherET))
                        view?.findViewById<EditText>(R.id.otherET)?.setText("")
                        // Same steps, using thirdOptionsAdapter, rating_bad.json and star3.
                        thirdOptionsAdapter!!.selectedFeedbacks.clear()
                        view?.findViewById<RecyclerView>(R.id.rateOptionsRV)?.adapter = thirdOptionsAdapter
                        view?.findViewById<EditText>(R.id.otherET)?.visibility = View.VISIBLE
                        view?.findViewById<Button>(R.id.submitBtn)?.visibility = View.VISIBLE
                        view?.findViewById<EditText>(R.id.otherET)?.let { it.clearFocus() }

                        view?.findViewById<LottieAnimationView>(R.id.lottie_smiley)?.setAnimation(
                            "rating_bad.json"
                        )

                        otherLabel?.let {
                            if (!TextUtils.isEmpty(it.star3))
                                setRatingNameColor(it.star3)
                        }

                        selectedLabel?.let {
                            if (!TextUtils.isEmpty(it.star3)) {
                                view?.findViewById<TextView>(R.id.txt_rating_name)?.text = selectedLabel?.star3
                            }
                        }

                    }
                    4 -> {

                        hideSoftKeyboard(view?.findViewById<EditText>(R.id.otherET))
                        view?.findViewById<EditText>(R.id.otherET)?.setText("")
                        // Same steps, using fourthOptionsAdapter, rating_ok.json and star4.
                        fourthOptionsAdapter!!.selectedFeedbacks.clear()
                        view?.findViewById<RecyclerView>(R.id.rateOptionsRV)?.adapter = fourthOptionsAdapter
                        view?.findViewById<EditText>(R.id.otherET)?.visibility = View.VISIBLE
                        view?.findViewById<Button>(R.id.submitBtn)?.visibility = View.VISIBLE
                        view?.findViewById<EditText>(R.id.otherET)?.let { it.clearFocus() }
                        view?.findViewById<LottieAnimationView>(R.id.lottie_smiley)?.setAnimation(
                            "rating_ok.json"
                        )

                        otherLabel?.let {
                            if (!TextUtils.isEmpty(it.star4))
                                setRatingNameColor(it.star4)
                        }

                        selectedLabel?.let {
                            if (!TextUtils.isEmpty(it.star4)) {
                                view?.findViewById<TextView>(R.id.txt_rating_name)?.text = selectedLabel?.star4
                            }
                        }
                    }
                    5 -> {

                        // Unlike the other branches, five stars shows the keyboard on otherET
                        // rather than hiding it and never clears focus. The !! requires both the
                        // dialog view and otherET to exist, or it throws NullPointerException.
                        showSoftKeyboard(view?.findViewById<EditText>(R.id.otherET)!!)
                        view?.findViewById<EditText>(R.id.otherET)?.setText("")
                        fifthOptionsAdapter!!.selectedFeedbacks.clear()
                        view?.findViewById<RecyclerView>(R.id.rateOptionsRV)?.adapter = fifthOptionsAdapter
                        view?.findViewById<EditText>(R.id.otherET)?.visibility = View.VISIBLE
                        view?.findViewById<Button>(R.id.submitBtn)?.visibility = View.VISIBLE
                        view?.findViewById<LottieAnimationView>(R.id.lottie_smiley)?.setAnimation(
                            "rating_loved_it.json"
                        )

                        otherLabel?.let {
                            if (!TextUtils.isEmpty(it.star5))
                                setRatingNameColor(it.star5)
                        }

                        selectedLabel?.let {
                            if (!TextUtils.isEmpty(it.star5)) {
                                view?.findViewById<TextView>(R.id.txt_rating_name)?.text = selectedLabel?.star5
                            }
                        }
                    }
                    else -> {
                    }
                }
                // Called after every whole-number rating, including 0 and any value above 5 that
                // matches no branch.
                onOtherSelected()
            }
        }
    }

}
