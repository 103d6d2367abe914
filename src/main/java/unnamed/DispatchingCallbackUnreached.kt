package unnamed

// Kind 0 of DispatchingCallback: the result observer of the long-stay listing feedback dialog
// (FeedbackController = ListingFeedbackDialog, not in the tree; its submit tap is
// DispatchingClickListener2Unreached kind 5). Nothing builds DispatchingCallback(x, 0); the written
// long-stay feedback screens (KKFeedbackActivity, LongStayDetailPageActivity through LongStayObserver)
// have their own observers. Kept verbatim for the screen's owner; not compiled (left-out.txt).

import android.os.Build
import android.text.Html
import androidx.core.text.HtmlCompat
import androidx.core.content.res.ResourcesCompat
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import com.belmelio.app.R
import com.belmelio.app.model.CancellationPolicyModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.PartnerOffersDetailModel
import com.belmelio.app.model.SubmitFeedBackResponse
import com.belmelio.app.model.Widget
import com.belmelio.app.model.help.HelpPaymentStatus
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.PartnerOfferActivity
import com.belmelio.app.ui.dialog.HelpPaymentStatusDialog
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.LongStayHomeFragment
import com.belmelio.app.util.CrashlyticsCustomException
import androidx.lifecycle.Observer

class DispatchingCallbackUnreached(@JvmField val target: Any?, @JvmField val kind: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val feedbackController = target as FeedbackController
                // A null resource skips all status handling; statuses other than 90, 91 and 92
                // fall through the inner when and change nothing there.
                val res = value as Resource2<*>?
                // Status codes: 91 loading, 90 success, 92 error.
                if (res != null) {
                    when (res.status) {
                        91 -> {
                            val fragmentSocialAuth = feedbackController.binding
                            UiUtils.hideKeyboard(feedbackController.activity, fragmentSocialAuth.commentInput)
                            fragmentSocialAuth.progressBar.visibility = View.VISIBLE
                        }
                        90 -> {
                            feedbackController.binding.progressBar.visibility = View.GONE
                            val prefs = feedbackController.preferences
                            // The submission is recorded in preferences as soon as status 90
                            // arrives, before either thank-you layout is chosen.
                            prefs.hideKkFeedbackBanner()
                            // A null payload leaves feedbackId at 0.
                            val data = res.data as SubmitFeedBackResponse?
                            feedbackController.feedbackId = data?.id ?: 0
                            val userModel = prefs.loginUser
                            val localizer = feedbackController.localizer
                            val fragmentSocialAuth = feedbackController.binding
                            // A logged-in user with a phone number gets the final thank-you with
                            // no contact input; anyone else is asked for a contact, prefilled with
                            // the stored email when one exists.
                            if (userModel != null && prefs.loginUser?.phone != null) {
                                fragmentSocialAuth.feedbackForm.visibility = View.GONE
                                fragmentSocialAuth.thankYouContainer.visibility = View.VISIBLE
                                fragmentSocialAuth.messageText.visibility = View.VISIBLE
                                fragmentSocialAuth.thankYouIcon.visibility = View.VISIBLE
                                localizer.setLocalizedText(fragmentSocialAuth.titleText, "thanku_for_sharing_fb")
                                localizer.setLocalizedText(fragmentSocialAuth.messageText, "after_phone_submit_message")
                                fragmentSocialAuth.contactInputLayout.visibility = View.GONE
                                fragmentSocialAuth.contactLabel.visibility = View.GONE
                                fragmentSocialAuth.doneButton.visibility = View.GONE
                            } else {
                                fragmentSocialAuth.feedbackForm.visibility = View.GONE
                                fragmentSocialAuth.thankYouContainer.visibility = View.VISIBLE
                                localizer.setLocalizedText(fragmentSocialAuth.titleText, "thanku_for_sharing_fb")
                                localizer.setLocalizedText(fragmentSocialAuth.messageText, "pls_share_your_contact_no")
                                fragmentSocialAuth.thankYouIcon.visibility = View.VISIBLE
                                fragmentSocialAuth.contactInputLayout.visibility = View.VISIBLE
                                fragmentSocialAuth.contactLabel.visibility = View.VISIBLE
                                // The email is prefilled only when a user and an email exist and
                                // the input layout has an edit text.
                                if (prefs.loginUser != null && prefs.loginUser?.email != null) {
                                    val editText = fragmentSocialAuth.contactInputLayout.editText
                                    if (editText != null) {
                                        editText.setText(prefs.loginUser?.email)
                                    }
                                }
                                fragmentSocialAuth.doneButton.visibility = View.VISIBLE
                                fragmentSocialAuth.doneButton.text = localizer.getLocalizedString("pm_done")
                            }
                        }
                        92 -> {
                            feedbackController.binding.progressBar.visibility = View.GONE
                            // A blank error message shows no toast; the progress bar is still
                            // hidden.
                            if (!StringUtils2.isBlank(res.message)) {
                                Toast.makeText(feedbackController.activity, res.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                // This runs after every status and also when the resource is null, so the progress
                // bar always ends GONE once this branch returns, including after status 91 has
                // just shown it.
                feedbackController.binding.progressBar.visibility = View.GONE
            }
        }
    }
}
