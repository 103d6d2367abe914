/*
 * A Runnable that picks one of four UI jobs by kind. Each job casts payload to the type it needs,
 * so a mismatched payload throws ClassCastException. Kind 9 fills the brand landing labels, 10
 * re-enables the cancel booking layout, and 11 puts the night count into the price texts. Any
 * other kind shows a poor-network snackbar and updates the shared state in ApiErrorReporter.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.app.Activity
import com.belmelio.app.R
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.fragment.KkIncompleteBookingWidgetFragment
import java.util.Locale

class SwitchRunnable2(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val activity = payload as BrandLandingActivity
                val model = activity.viewModel
                val list = model.labelKeyList
                list.add("bl_about_brand_title")
                list.add("lbl_enter_city_name")
                // The lookup covers every key in labelKeyList, not only the two added here.
                val labels = model.dbHelper.getLabels(list)
                model.params = labels
                activity.binding.footerView.text = activity.viewModel.params["lbl_enter_city_name"]
                // Example: stateLabel "goa" becomes "Goa", so "About ###" becomes "About Goa". If
                // the label is missing, the text is set to null.
                activity.binding.subtitleView.text = activity.viewModel.params["bl_about_brand_title"]?.replace("###", activity.viewModel.stateLabel.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
            }
            10 -> {
                (payload as BookingsDetailActivity).cancelBookingLayout.isEnabled = true
            }
            11 -> {
                val fragment = payload as KkIncompleteBookingWidgetFragment
                if (fragment.binding?.hotelPricePerNightTxt != null) {
                    // Case-sensitive replace. With 3 nights, "₹2000/# nights" becomes "₹2000/3
                    // nights". If the night count is null, the string "null" is inserted.
                    fragment.binding?.hotelPricePerNightTxt?.text = fragment.binding?.hotelPricePerNightTxt?.text.toString().replace(
                        "#",
                        "${fragment.bookingModel?.dataModel?.mBooking?.mNoOfNights}",
                        false
                    )
                }
                fragment.binding?.mrpPricePerNightTxt?.let {
                    // The struck-out MRP text gets the same substitution, applied again through
                    // setStrikeText.
                    it.setStrikeText(
                        it.text.toString().replace(
                            "#",
                            "${fragment.bookingModel?.dataModel?.mBooking?.mNoOfNights}",
                            false
                        )
                    )
                }
                ViewAnimationHelper.fadeInTextSlow(fragment.binding?.hotelPricePerNightTxt)
            }
            else -> {
                // This branch runs for every kind other than 9, 10 and 11.
                val activity = payload as Activity
                val make = NetworkSnackbar.Builder.make(
                    activity.window.decorView,
                    ApiErrorReporter.dbHelper?.getLabel("poor_connectivity") ?: "",
                    ContextCompat.getColor(activity, R.color.color_orange),
                    ApiErrorReporter.mPref.prefs.getInt("pref_network_msg_box_time", 5000)
                )
                make.show()
                // The cooldown timer starts before the flags record POOR_NETWORK and mark the
                // primary cooldown as running.
                ApiErrorReporter.PrimaryCooldownTimer().start()
                ApiErrorReporter.isAlertShowing = false
                ApiErrorReporter.loggingEnabled = false
                ApiErrorReporter.networkState = "POOR_NETWORK"
                ApiErrorReporter.primaryCooldownRunning = true
                // The analytics event carries the same label text that the snackbar showed.
                AnalyticsUtils3.putAndSend("Network Status", ApiErrorReporter.dbHelper?.getLabel("poor_connectivity") ?: "", "Check Network Status")
            }
        }
    }
}
