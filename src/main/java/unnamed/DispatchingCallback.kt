/*
 * Routes LiveData emissions to one of several screens. Each instance carries an integer that picks
 * a branch of onChanged, and a screen object that the branch casts and updates. Most branches read
 * a resource wrapper whose status or subclass marks loading, success or error; they toggle
 * progress indicators and fill views from the payload. The last branch rebuilds a home widget
 * container from a widget list. The target is cast only inside onChanged, so a kind paired with
 * the wrong target type fails with ClassCastException at the first emission, not at construction.
 * The secondary constructor only reorders its arguments into the primary one.
 */
package unnamed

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

/*
 * Shared callback and observer; [kind] selects the branch that runs and
 * [target] is the object that branch works on.
 */
class DispatchingCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    Observer<Any?> {

    // The first argument is ignored.
    constructor(unusedTag: Int, kind: Int, target: Any?) : this(target, kind)

    /**
     * Dispatches on kind alone, and each branch casts the value to the type it expects, so an
     * emission of another type throws. Kinds 0 to 6 have explicit branches, and every other kind,
     * including negative ones, falls into the widget-list branch at the end.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val feedbackController = target as ListingFeedbackDialog
                // A null emission skips all status handling but still reaches the progress-bar
                // reset after this block.
                val res = value as Resource2<*>?
                // Status codes: 91 loading, 90 success, 92 error.
                if (res != null) {
                    when (res.status) {
                        91 -> {
                            val fragmentSocialAuth = feedbackController.binding
                            // While loading, the keyboard is closed from the contact field before
                            // the spinner is shown; status 91 is the only status that leaves the
                            // spinner visible when this branch returns.
                            UiUtils.hideKeyboard(feedbackController.activity, fragmentSocialAuth.otherEdittxt)
                            fragmentSocialAuth.progressBar.visibility = View.VISIBLE
                        }
                        90 -> {
                            feedbackController.binding.progressBar.visibility = View.GONE
                            val prefs = feedbackController.preferences
                            // The feedback banner is hidden through preferences before any view
                            // changes, so the stored state changes on every success, whichever
                            // layout follows.
                            prefs.hideKkFeedbackBanner()
                            // The stored feedbackId falls back to 0 when the response body or its
                            // id is null; for example, a success with no body sets feedbackId to
                            // 0.
                            val data = res.data as SubmitFeedBackResponse?
                            feedbackController.feedbackId = data?.id ?: 0
                            val userModel = prefs.loginUser
                            val localizer = feedbackController.localizer
                            val fragmentSocialAuth = feedbackController.binding
                            // A signed-in user with a phone number gets the final thank-you view
                            // with the contact input, label and done button hidden. Anyone else,
                            // including a signed-out user, sees the same title but is asked for a
                            // contact number.
                            if (userModel != null && prefs.loginUser?.phone != null) {
                                fragmentSocialAuth.feedbackForm.visibility = View.GONE
                                fragmentSocialAuth.thankYouContainer.visibility = View.VISIBLE
                                fragmentSocialAuth.messageText.visibility = View.VISIBLE
                                fragmentSocialAuth.thankYouIcon.visibility = View.VISIBLE
                                localizer.setTextLabel(fragmentSocialAuth.titleText, "thanku_for_sharing_fb")
                                localizer.setTextLabel(fragmentSocialAuth.messageText, "after_phone_submit_message")
                                fragmentSocialAuth.contactInputLayout.visibility = View.GONE
                                fragmentSocialAuth.contactLabel.visibility = View.GONE
                                fragmentSocialAuth.doneButton.visibility = View.GONE
                            } else {
                                fragmentSocialAuth.feedbackForm.visibility = View.GONE
                                fragmentSocialAuth.thankYouContainer.visibility = View.VISIBLE
                                localizer.setTextLabel(fragmentSocialAuth.titleText, "thanku_for_sharing_fb")
                                localizer.setTextLabel(fragmentSocialAuth.messageText, "pls_share_your_contact_no")
                                fragmentSocialAuth.thankYouIcon.visibility = View.VISIBLE
                                fragmentSocialAuth.contactInputLayout.visibility = View.VISIBLE
                                fragmentSocialAuth.contactLabel.visibility = View.VISIBLE
                                // For a signed-in user without a phone, the contact field is
                                // prefilled with the stored email when one exists. The layout may
                                // have no inner EditText, hence the null check; otherwise the
                                // field keeps whatever text it had.
                                if (prefs.loginUser != null && prefs.loginUser?.email != null) {
                                    val editText = fragmentSocialAuth.contactInputLayout.editText
                                    if (editText != null) {
                                        editText.setText(prefs.loginUser?.email)
                                    }
                                }
                                fragmentSocialAuth.doneButton.visibility = View.VISIBLE
                                fragmentSocialAuth.doneButton.text = localizer.getLabel("pm_done")
                            }
                        }
                        92 -> {
                            feedbackController.binding.progressBar.visibility = View.GONE
                            // A toast appears only when StringUtils2 finds the message not blank;
                            // otherwise an error is silent apart from hiding the spinner.
                            if (!StringUtils2.isBlank(res.message)) {
                                Toast.makeText(feedbackController.activity, res.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                // This runs after every status other than 91 and also when the resource is null, so
                // the progress bar ends GONE once this branch returns, except after status 91 has
                // just shown it.
                if (res?.status != 91) {
                    feedbackController.binding.progressBar.visibility = View.GONE
                }
            }
            1 -> {
                // Hotel availability result.
                val activity = target as BookingSummaryActivity
                // A null response or an unlisted Resource subclass is ignored and leaves the
                // progress state as it was.
                val response = value as Resource<*>?
                if (response is Resource.Loading) {
                    // This branch checks Resource subclasses rather than an integer status; while
                    // loading, the progress view is shown with false as its argument.
                    activity.showProgress(false)
                } else if (response is Resource.Error) {
                    activity.hideProgress()
                    // The error dialog has an empty title, and its body is the nested error field
                    // of the Resource.Error.
                    activity.showErrorDialog(activity, "", response.error.error)
                } else if (response is Resource.Success<*>) {
                    activity.hideProgress()
                    val data = response.data
                    if (data != null) {
                        // A success without data hides progress but does not call
                        // showHotelAvailability, so the screen keeps its previous content.
                        activity.showHotelAvailability(data as HotelAvailabilityModel)
                    }
                }
            }
            2 -> {
                val voucherDetailActivity = target as BookingVoucherActivity
                // The value is a loyalty image URL string; null or empty leaves the icon view as
                // it was rather than clearing it.
                val result = value as String?
                if (result != null && !TextUtils.isEmpty(result)) {
                    GlideImageLoader.loadLoyaltyImage(voucherDetailActivity, result, voucherDetailActivity.redClubPointIconView, false)
                }
            }
            3 -> {
                // Cancellation policy result.
                val activity: BaseActivity = target as BookingsDetailActivity
                val response = value as Resource<*>?
                if (response is Resource.Success<*>) {
                    activity.dismissProgressDialog()
                    val policyModel = response.data as CancellationPolicyModel?
                    if (policyModel != null && !TextUtils.isEmpty(policyModel.content)) {
                        // The policy is not shown here; after the cn_cancellation_policy label is
                        // fetched, DispatchingPairAction with kind 5 receives the activity and the
                        // policy model. A null model or empty content dismisses the dialog and
                        // shows nothing.
                        LabelLoader.fetchLabel(activity, "cn_cancellation_policy",
                            DispatchingPairAction(5, activity, policyModel)
                        )
                    }
                } else if (response is Resource.Error) {
                    activity.dismissProgressDialog()
                    activity.showErrorDialog(activity, "", response.error.error)
                } else if (response is Resource.Loading) {
                    // On loading the wait dialog opens; both the success and the error path
                    // dismiss it before anything else.
                    activity.showWaitDialog(false)
                }
            }
            4 -> {
                // Partner offer detail result.
                val activity = target as PartnerOfferActivity
                val response = value as Resource2<*>?
                if (response != null) {
                    when (response.status) {
                        92 -> {
                            activity.dismissProgressDialog()
                            Logger3.d("PartnerOfferDetail", "--> Error!")
                            val message = "Error: ${response.message}"
                            Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
                            val prefs = activity.preferences
                            // A Crashlytics report is sent only when preferences exist and the
                            // flag is on. Its message holds the API message and the slug extra
                            // from the launching intent, which becomes the text null when that
                            // extra is absent.
                            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                                ErrorLogger2.logApiError(AppUtil.classTag(activity), CrashlyticsCustomException(
                                        "Error fetching PartnerOfferActivity getPartnerOfferDetail EXCEPTION------------------${response.message} and --------- slug:- ${activity.intent.getStringExtra("slug")}"
                                    ))
                            }
                        }
                        90 -> {
                            activity.dismissProgressDialog()
                            val offer = response.data as PartnerOffersDetailModel?
                            Logger3.d("PartnerOfferDetail", "--> Success! | loaded ${offer ?: 0} records.")
                            // The offer goes to the layout binding through setOffer before the
                            // manual view updates below. requireBinding is called again for each
                            // view rather than reusing this local.
                            val binding = activity.requireBinding()
                            binding.setOffer(offer)
                            GlideImageLoader.loadCroppedImage(activity, offer?.picture, activity.requireBinding().offerImage, false)
                            activity.dbHelper.setTextLabel(activity.requireBinding().copyCodeText, "rc_copy_code")
                            activity.dbHelper.setTextLabel(activity.requireBinding().termsTitle, "rc_term_condition")
                            activity.requireBinding().detailsLayout.visibility = View.VISIBLE
                            // The discount row is hidden when the offer is null, when promo_type
                            // equals flat case-sensitively, or when promo_value is zero or
                            // negative. For example, a promo_type of percent with promo_value 15.0
                            // shows the row, with ### in sec_home_percent_off replaced by 15.0
                            // formatted for the user.
                            if (offer == null || offer.promo_type.equals("flat", false) || offer.promo_value <= 0.0) {
                                activity.requireBinding().discountLayout.visibility = View.GONE
                            } else {
                                activity.requireBinding().discountLayout.visibility = View.VISIBLE
                                val sec_home_percent_off =
                                    activity.dbHelper.getLabel("sec_home_percent_off")
                                        .replace("###", AppUtils.formatCurrencyForUser(activity, offer.promo_value))
                                activity.requireBinding().discountText.text = sec_home_percent_off
                            }
                            if (offer?.description != null) {
                                // The three HTML fields use HtmlCompat in legacy mode on API 24
                                // and up and the platform Html.fromHtml below that. A null field
                                // is skipped, so its TextView keeps its previous text.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    activity.requireBinding().descriptionText.text = HtmlCompat.fromHtml(offer.description!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                } else {
                                    activity.requireBinding().descriptionText.text = Html.fromHtml(offer.description)
                                }
                            }
                            if (offer?.max_discount != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    activity.requireBinding().maxDiscountText
                                        .text = HtmlCompat.fromHtml(offer.max_discount!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                } else {
                                    activity.requireBinding().maxDiscountText
                                        .text = Html.fromHtml(offer.max_discount)
                                }
                            }
                            if (offer?.terms_and_conditions != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    activity.requireBinding().termsText
                                        .text = HtmlCompat.fromHtml(offer.terms_and_conditions!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                } else {
                                    activity.requireBinding().termsText
                                        .text = Html.fromHtml(offer.terms_and_conditions)
                                }
                            }
                        }
                        91 -> {
                            Logger3.d("PartnerOfferDetail", "--> Loading...")
                            // Loading only logs and shows the wait dialog; statuses other than 90,
                            // 91 and 92 do nothing.
                            activity.showWaitDialog(false)
                        }
                    }
                }
            }
            5 -> {
                // Payment status result.
                val dialog = target as HelpPaymentStatusDialog
                val apiResponse = value as Resource2<*>?
                if (apiResponse != null) {
                    when (apiResponse.status) {
                        90 -> {
                            val data = apiResponse.data as HelpPaymentStatus?
                            if (data != null && data.success) {
                                val paymentStatus = data.payment?.status
                                val binding = dialog.binding
                                binding.dividerView.visibility = View.GONE

                                // The payment status may be null; String?.equals then returns
                                // false, so a missing status takes the not-received path.
                                if (paymentStatus.equals("success", true)) {
                                    dialog.isPaymentSuccessful = true
                                    // This mutates the booking object the dialog holds, marking it
                                    // upcoming with advance payment so later reads of that object
                                    // see the confirmed state.
                                    dialog.booking?.status = "upcoming"
                                    dialog.booking?.payment_model = "Advance Payment"

                                    binding.model?.setTextLabel(binding.subtitleText, "help_booking_confirmed")
                                    val paymentReceivedMsg = binding.model?.getLocalizedString("payment_has_been_received")

                                    // The title is set only when a booking amount exists. Every #
                                    // in the localized message is replaced by the URL-decoded
                                    // currency symbol, a space, and the amount formatted for the
                                    // user; for example, a symbol of $ and an amount of 120 put $
                                    // and the formatted 120 in place of each #.
                                    val amount = dialog.booking?.booking_amount?.toDouble()
                                    if (amount != null) {
                                        val amountText = AppUtils.urlDecode(dialog.booking?.currency_symbol) +
                                            " " + AppUtils.formatCurrencyForUser(binding.titleText?.context, amount)
                                        binding.titleText?.text = paymentReceivedMsg.toString().replace(
                                            "#", amountText, false)
                                    }

                                    val successMsg = binding.model?.getLocalizedString("help_payment_success_msg")

                                    val firstName = dialog.mPref.loginUser?.firstName
                                    if (firstName != null) {
                                        // The price text is the success message with every ###
                                        // replaced by the user's first name. A null message clears
                                        // the text, and a missing first name leaves the field
                                        // unchanged.
                                        binding.priceText.text = if (successMsg != null)
                                            successMsg.replace("###", firstName, false) else null
                                    }
                                    binding.model?.setTextLabel(binding.footerText, "help_enjoy_ur_stay")
                                    // A confirmed payment hides both extra buttons, so no
                                    // follow-up action is offered.
                                    binding.secondaryButton?.visibility = View.GONE
                                    binding.tertiaryButton?.visibility = View.GONE
                                    binding.iconImage.setImageDrawable(
                                        ResourcesCompat.getDrawable(dialog.resources, R.drawable.ic_confirmed_big, null))
                                    // Each branch passes its own pair of hex colour strings to
                                    // applyStatusColors, which styles the dialog for that outcome.
                                    dialog.applyStatusColors("#EDF7E7", "#1BB814")
                                } else {
                                    // Clearing isPaymentSuccessful here means a later not-received
                                    // response overrides an earlier success on the same dialog.
                                    dialog.isPaymentSuccessful = false
                                    binding.model?.setTextLabel(binding.subtitleText, "booking_confirmation_awaited")
                                    binding.model?.setTextLabel(binding.titleText, "help_payment_not_received")
                                    val csMsg = binding.model?.getLocalizedString("help_payment_nt_received_contact_cs")
                                    val firstName = dialog.mPref.loginUser?.firstName
                                    if (firstName != null) {
                                        binding.priceText.text = if (csMsg != null)
                                            csMsg.replace("###", firstName, false) else null
                                    }
                                    binding.model?.setTextLabel(binding.footerText, "help_contact_sc_chat_msg")
                                    binding.secondaryButton?.visibility = View.VISIBLE
                                    // The tertiary button is shown only when chat is enabled, and
                                    // this branch never hides it, so otherwise it keeps its
                                    // earlier visibility.
                                    if (dialog.mPref.isChatEnabled()) {
                                        binding.tertiaryButton?.visibility = View.VISIBLE
                                    }
                                    binding.iconImage.setImageDrawable(
                                        ResourcesCompat.getDrawable(dialog.resources, R.drawable.ic_booking_pending_big, null))
                                    dialog.applyStatusColors("#FFF0DE", "#EC8D1F")
                                }
                                // The layout is refreshed once after either outcome, after all
                                // text, icon and button changes.
                                dialog.updateDialogLayout()
                            }
                        }
                        92 -> {
                            // An error shows an alert with the API message and an empty title,
                            // whatever the message contains.
                            UiUtils.showAlertDialog(dialog.context, "", apiResponse.message, true, null, false)
                            val mPref = dialog.mPref
                            // The error is also logged to Crashlytics, but only when the flag in
                            // the dialog's preferences is on.
                            if (mPref.isCrashlyticsEnabled()) {
                                ErrorLogger2.logApiError(AppUtil.classTag(dialog), CrashlyticsCustomException(
                                        "Error fetching HelpBookingPaymentStatus EXCEPTION------------------${apiResponse.message}"
                                    ))
                            }
                        }
                    }
                }
            }
            6 -> {
                // All handling for this kind is in HomeFragment's static onArrivalPlanResult,
                // which receives the fragment and the resource.
                HomeFragment.onArrivalPlanResult(target as HomeFragment, value as Resource2<*>)
            }
            else -> {
                // Widget list for LongStayHomeFragment; each known widget id adds its layout in list order.
                val lsHomeFragment = target as LongStayHomeFragment
                // The list is sorted in place using Widget's natural ordering, so widgets enter
                // the container in that order rather than the order they arrived in.
                val allLayouts = value as List<Widget>?
                if (allLayouts != null) {
                    java.util.Collections.sort(allLayouts)
                }
                // A null list returns before touching any view. An empty list also keeps the
                // existing children, since removeAllViews runs only for a non-empty list.
                if (allLayouts == null) return
                if (allLayouts.isNotEmpty()) {
                    lsHomeFragment.binding.widgetContainer.removeAllViews()
                }
                for (index in allLayouts.indices) {
                    // Each listed id adds one view already present in the binding, and ids without
                    // a case are skipped. A duplicate id calls addWidget again with the same view.
                    when (allLayouts[index].widget_id) {
                        8 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.popularAreaWidgetLayout)
                        11 -> {
                            // The refer-and-earn widget is added only when that feature is enabled
                            // in preferences; otherwise its id is skipped like an unknown one.
                            if (lsHomeFragment.preferences.isReferAndEarnEnabled()) {
                                lsHomeFragment.addWidget(
                                    lsHomeFragment.binding.referAndEarnLayout)
                            }
                        }
                        13 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.flashSaleLayout)
                        24 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.koolKostPriceBand)
                        1 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.amenitiesLayout.amenitiesLayout)
                        2 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.llRateYourStay.root)
                        3 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.bannerLayout.bannerLayout)
                        4 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.upcomingVisitBookingWidgetLayout)
                        5 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.recentPropLayout)
                        6 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.recommendedPropLayout)
                        26 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.howToBook.howToBook)
                        27 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.rlKkHygienePassFragment)
                        28 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.whatDoWeOffer.whatDoWeOffer)
                        29 -> {
                            // The flag is set before the view is added and is never reset to false
                            // here, so it stays true once any list has contained this id.
                            lsHomeFragment.hasSearchHistoryWidget = true
                            lsHomeFragment.addWidget(
                                lsHomeFragment.binding.searchHistoryWidgetLayout.root)
                        }
                        30 -> {
                            // A banner counts only when stored banners exist and isBannerValid
                            // accepts kkNoticeBanner. The header notice is added to the container
                            // in both cases, hidden when there is no valid banner.
                            val currentBanner = lsHomeFragment.preferences.banners
                            val kkBanner = if (currentBanner != null &&
                                AppPreferences.isBannerValid(currentBanner.kkNoticeBanner)) {
                                currentBanner.kkNoticeBanner
                            } else {
                                null
                            }
                            if (kkBanner != null) {
                                lsHomeFragment.binding.koolkostHeaderNotice.root.visibility = View.VISIBLE
                                val bannerURl = kkBanner.mImage
                                val ivkywoobanner =
                                    lsHomeFragment.binding.koolkostHeaderNotice.bannerImage
                                // A binding without the banner image view skips loading but still
                                // shows and adds the header notice.
                                if (ivkywoobanner != null) {
                                    try {
                                        // The same placeholder drawable serves as both the loading
                                        // placeholder and the error image.
                                        val error = ContextCompat.getDrawable(
                                            lsHomeFragment.requireContext(),
                                            R.drawable.placeholder_kk_h100
                                        )
                                        // Options cache all variants on disk, drop animation,
                                        // request immediate priority and center-crop; the URL is
                                        // first passed through GlideImageLoader.getUpdatedUrl.
                                        val options = (RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .dontAnimate()
                                            .priority(Priority.IMMEDIATE)
                                            .placeholder(error)
                                            .error(error))
                                            .transform(CenterCrop())
                                        val request = Glide.with(lsHomeFragment.requireContext())
                                            .load(GlideImageLoader.getUpdatedUrl(lsHomeFragment.requireContext(), bannerURl))
                                            .apply(options)
                                        // DrawableUtils layers rounded corners with argument 12,
                                        // then cross-fade, then center-crop over the request
                                        // before into starts the load on the banner view.
                                        DrawableUtils.applyCenterCrop(
                                            DrawableUtils.applyCrossFade(
                                                DrawableUtils.applyRoundedCorners(request, lsHomeFragment.requireContext(), 12)
                                            )
                                        ).into(ivkywoobanner)
                                    } catch (e: Exception) {
                                        // A failure while building or starting the load is logged
                                        // only when Crashlytics is enabled and is otherwise
                                        // swallowed; the notice stays visible and is still added
                                        // below.
                                        if (AppPreferences.getInstance(lsHomeFragment.requireContext()).isCrashlyticsEnabled()) {
                                            ErrorLogger2.logError(AppUtil.classTag(lsHomeFragment.requireContext()), e.message, e)
                                        }
                                    }
                                }
                            } else {
                                lsHomeFragment.binding.koolkostHeaderNotice.root.visibility = View.GONE
                            }
                            lsHomeFragment.addWidget(lsHomeFragment.binding.koolkostHeaderNotice.root)
                        }
                        31 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.genderBand)
                        32 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.premiumPropRl)
                        33 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.premiumPlusPropRl)
                        34 -> lsHomeFragment.addWidget(
                            lsHomeFragment.binding.koolMarketPropRl)
                    }
                }
            }
        }
    }
}
