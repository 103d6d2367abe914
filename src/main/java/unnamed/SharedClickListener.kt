/*
 * Runs one click action chosen by kind, which holds 19 branches: kinds 0 through 17 each cast
 * target to one screen or dialog type, and any other value treats it as a group chat fragment.
 * Target is cast only when a click happens, so a kind paired with the wrong target type throws a
 * ClassCastException inside onClick, not when the listener is built. The branches open bottom
 * sheets or activities with Bundle or Intent extras, dismiss or close their owner, click a child
 * view, or send analytics. Several wrap their work in try/catch and report exceptions to the error
 * logger only when the owner's preferences enable Crashlytics.
 */
package unnamed

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBooking
import com.belmelio.app.ui.activity.loyaltycard.LoyaltyProgram
import com.belmelio.app.ui.dialog.AddArrivalPlanBottomSheet
import com.belmelio.app.ui.dialog.CancellationBottomSheet
import com.belmelio.app.ui.fragment.ApartmentFragment
import com.belmelio.app.ui.fragment.CancellationProtectionFragment
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.ReferAndEarnFragment
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialogNew
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.loyalty.LoyaltyRedClubVoucherActivity
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.belmelio.app.ui.reward.AllReferralRewardsActivity
import com.belmelio.app.ui.reward.CrossBundlingRewardDialogFragment
import com.belmelio.app.ui.search.SearchCityActivity
import com.belmelio.app.ui.sendbirdgc.VocCategoryDialog
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Click listener shared by several screens; [kind] selects the action run on [target]. */
class SharedClickListener(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    /**
     * Only kind 11 reads the clicked view; all other branches act on target alone.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as ApartmentFragment).run {
                ApartmentFragment.DEFAULT_ID
                // The check-out picker is tracked as opened before any check below, and whether an
                // advance check-out time already exists is part of the event, so tracking happens
                // even when no sheet is shown.
                trackTimeSelection("check_out", "open", !TextUtils.isEmpty(arrivalData?.advanceCheckOutTime))
                try {
                    // The sheet is offered only while the fragment is attached and not being
                    // removed, the booking status equals the confirmed string ignoring case, and
                    // the status code is not 2.
                    if (activity != null && isAdded && !isDetached && !isRemoving
                        && getString(R.string.confirmed).equals(bookingStatus, ignoreCase = true)
                        && bookingStatusCode != 2
                    ) {
                        // All four start and end date and time fields must be non-empty, so a
                        // partly filled check-out window opens nothing.
                        if (checkOutTimeData != null && !checkOutTimeData!!.startDate.isNullOrEmpty()
                            && !checkOutTimeData!!.endDate.isNullOrEmpty()
                            && !checkOutTimeData!!.startTime.isNullOrEmpty()
                            && !checkOutTimeData!!.endTime.isNullOrEmpty()
                        ) {
                            val arrivalDataBookings = ArrayList<ArrivalDataBooking>()
                            arrivalDataBookings.add(checkOutTimeData!!)
                            // Booking id, hotel name and slug are written onto checkOutTimeData
                            // itself, through valueOrNullString, before it is serialized into the
                            // bundle.
                            checkOutTimeData!!.masterConfirmationCode =
                                AnalyticsUtils3.valueOrNullString(bookingId)
                            checkOutTimeData!!.propertyName = AnalyticsUtils3.valueOrNullString(hotelName)
                            checkOutTimeData!!.propertyCode = AnalyticsUtils3.valueOrNullString(hotelSlug)
                            val bottomSheet = AddArrivalPlanBottomSheet()
                            val bundle = Bundle()
                            bundle.putSerializable("add_arrival_plan_data", checkOutTimeData!!)
                            bundle.putString("Source", "booking_details")
                            // These two true flags put the sheet in check-out edit mode, and the
                            // fragment becomes the sheet's listener before it is shown.
                            bundle.putBoolean("extra_is_for_check_out_time", true)
                            bundle.putBoolean("extra_is_for_edit_time", true)
                            bottomSheet.setArguments(bundle)
                            bottomSheet.listener = this
                            bottomSheet.show(parentFragmentManager, "")
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are swallowed here; they are reported only when preferences exist
                    // and Crashlytics is enabled.
                    if (null != preferences && preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            1 -> (target as CancellationProtectionFragment).run {
                if (activity != null) {
                    val banner = this.banner
                    // The sheet opens only for a non-null, clickable banner, and it receives the
                    // banner image and HTML description under fixed keys.
                    if (banner != null && banner.mIsBannerClickable) {
                        val imageUrl = banner.mImage
                        val mTxt = banner.description
                        val bottomSheet = CancellationBottomSheet()
                        val bundle = Bundle()
                        bundle.putString("image_url", imageUrl)
                        bundle.putString("html_text", mTxt)
                        bottomSheet.setArguments(bundle)
                        // With cancelable set to false, back presses and outside touches don't
                        // dismiss the sheet.
                        bottomSheet.setCancelable(false)
                        // It is shown through the child fragment manager, so the sheet belongs to
                        // this fragment, not to its parent.
                        bottomSheet.show(childFragmentManager, "")
                    }
                }
            }
            2 -> (target as HomeFragment).run {
                val animator: ObjectAnimator
                // Moves spinAndWinLyt horizontally over 500 ms, to 0 dp when the playground is
                // enabled and to -60 dp otherwise, with a different listener for each direction;
                // homeBinding must be non-null.
                if (isPlaygroundEnabled) {
                    val xTransformation: Int = AppUtils.dpToPx(0, requireActivity())
                    animator = ObjectAnimator.ofFloat(
                        homeBinding!!.spinAndWinLyt, "translationX",
                        xTransformation.toFloat()
                    )
                    animator.setDuration(500)
                    animator.addListener(SlideInListener(this))
                } else {
                    val xTransformation: Int = AppUtils.dpToPx(-60, requireActivity())
                    animator = ObjectAnimator.ofFloat(
                        homeBinding!!.spinAndWinLyt, "translationX",
                        xTransformation.toFloat()
                    )
                    animator.setDuration(500)
                    animator.addListener(HomeAnimatorListener(this))
                }
                animator.start()
            }
            3 -> (target as MainFragment).run {
                MainFragment.DEFAULT_TAB
                if (activity != null) {
                    // An analytics failure is caught and logged conditionally, so the loyalty
                    // screen still opens.
                    try {
                        val params = HashMap<String, Any?>()
                        params.put("source", "homepage")
                        AnalyticsUtils3.trackCleverTapEvent("loyalty_button_clicked", params)
                    } catch (e: Exception) {
                        if (null != mPref && mPref!!.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                    val intent = Intent(activity, LoyaltyProgram::class.java)
                    val bundle = Bundle()
                    bundle.putString("source", "homepage")
                    intent.putExtras(bundle)
                    // Request code 110 is also used by kind 9 to start the city search from a
                    // different fragment.
                    startActivityForResult(intent, 110)
                }
            }
            4 -> (target as ReferAndEarnFragment).run {
                ReferAndEarnFragment.DEFAULT_INT
                try {
                    // Any failure while building or starting the intent is caught, so the click
                    // then does nothing visible.
                    val intent = Intent(activity, AllReferralRewardsActivity::class.java)
                    intent.putExtra("extra_referral_rewards_earned", referralDetails)
                    intent.putExtra("source", "screen_refer_and_earn_screen")
                    startActivity(intent)
                } catch (e: Exception) {
                    if (null != mPref && mPref!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            5 -> (target as RatePreviousStayDialogNew).run {
                RatePreviousStayDialogNew.DEFAULT_STATE
                // The dialog is dismissed first, then the booking id is saved under
                // not_rated_booking_id only when the booking and context are both still non-null.
                dismiss()
                if (booking != null && context != null) {
                    val preferences = AppPreferences.getInstance(context)
                    // apply() writes the preference asynchronously and reports no error.
                    preferences.prefs.edit().putInt("not_rated_booking_id", booking!!.mBookingId).apply()
                }
            }
            6 -> (target as GiftCardDetailsFragment).run {
                GiftCardDetailsFragment.INITIAL_ZERO
                // Clicks the country code view through code, so it reacts as if tapped.
                binding.mSpnCountryCode.performClick()
            }
            7 -> (target as ChangeRecepientDetailsBottomSheetDialog).run {
                ChangeRecepientDetailsBottomSheetDialog.Companion
                dismiss()
            }
            // Kind 8 accepts any Dialog and only dismisses it.
            8 -> (target as Dialog).dismiss()
            9 -> (target as NewHomeFragment).run {
                NewHomeFragment.DEFAULT_VIEW_INDEX
                // The search flow type and lastBrandSlug are reset even when no activity is
                // attached; only the screen launch below is guarded.
                BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType = null
                BelmeLioApp.lastBrandSlug = "homepage"
                if (activity != null) {
                    // The pending deep link is cleared before the search screen starts.
                    pendingDeepLink = null
                    val intent = Intent(activity, SearchCityActivity::class.java)
                    intent.putExtra("from_search_box", true)
                    intent.putExtra("extra_from_home_search_widget", true)
                    startActivityForResult(intent, 110)
                }
                // The search-box click is reported on the fragment's lifecycleScope whether or not
                // the activity exists, so it is cancelled if that lifecycle ends first.
                lifecycleScope.launch { SendSearchBoxClickCoroutine(this@run).sendSearchBoxClick() }
            }
            10 -> (target as LoyaltyLandingActivity).run {
                LoyaltyLandingActivity.DEFAULT_STATE
                finish()
            }
            11 -> (target as LoyaltyRedClubVoucherActivity).run {
                LoyaltyRedClubVoucherActivity.DEFAULT_CODE
                if (view != null) {
                    // The clicked view is disabled for 500 ms so a quick second tap can't trigger
                    // back navigation again.
                    view.isEnabled = false
                    view.postDelayed({ view.isEnabled = true }, 500)
                }
                onBackPressed()
            }
            12 -> (target as LoyaltyOnBoardingBottomSheetDialog).run {
                LoyaltyOnBoardingBottomSheetDialog.Companion
                updateFragment()
            }
            13 -> (target as VerifyOtpActivity).run {
                VerifyOtpActivity.DEFAULT_VALUE
                onBackPressed()
            }
            14 -> (target as VerifyPhoneNumberActivity).run {
                // Clicks the phone code view through code, as if it were tapped.
                mBinding.spnCode.performClick()
            }
            15 -> (target as CrossBundlingRewardDialogFragment).run {
                dismiss()
            }
            16 -> (target as VocCategoryDialog).run {
                VocCategoryDialog.DEFAULT_FLAG
                // A rating of zero or less shows a toast; if analytics is null, the safe call
                // yields null and toString turns it into the text "null".
                if (binding.ratingBar.rating <= 0f) {
                    val pleaseRateForm = analytics?.getLabel("please_fill_rating").toString()
                    if (activity != null) {
                        Toast.makeText(activity, pleaseRateForm, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The rating is sent as its float text, so four stars become "4.0".
                    val rating: String = binding.ratingBar.rating.toString()
                    val comment: String = binding.commentInput.text.toString()
                    val params = HashMap<String, Any?>()
                    params["rating"] = rating
                    params["hotel code"] = hotelCode
                    params["Booking ID"] = bookingId
                    // The event is tracked before the save call, so it is recorded even when
                    // saving fails.
                    AnalyticsUtils3.trackCleverTapEvent("Belmelio chat feedback submit", params)
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("salt", salt)
                        jsonObject.put("rating", rating)
                        jsonObject.put("comments", comment)
                        val postParams = HashMap<String, String>()
                        // putEncryptedData fills postParams from the salt, rating and comment
                        // JSON, and the call's result is observed with this dialog as owner,
                        // getting the rating and comment too.
                        AppUtil.putEncryptedData(postParams,
                            jsonObject,
                            binding.root.context)
                        AppUtilities.launchWithResult(SaveChatFeedbackCall(postParams))
                            .observe(this, ResultObserver4(this, rating, comment, 0))
                    } catch (e: Exception) {
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                    // Logs rating and comment on two lines, for example "4.0" then the comment.
                    val message = "" + rating + '\n' + comment
                    Logger3.d(logTag, message)
                }
            }
            17 -> (target as GroupChannelActivity).run {
                GroupChannelActivity.DEFAULT_CODE
                // Passes false to setChannelBlocked on the channel activity.
                setChannelBlocked(false)
            }
            else -> (target as GroupChatFragment).run {
                try {
                    // A null messageEditText throws here, and the catch below absorbs it.
                    val str: String = messageEditText!!.text.toString()
                    // Empty input sends nothing and leaves the field and list unchanged.
                    if (str.length != 0) {
                        // A pending reply (threadParentMessage, set by a long press) is sent with its
                        // parent message id. It is cleared afterwards, even when it was not sent, and
                        // its quoted message hidden (as the reply's cross does, ClickDispatcher10).
                        if (threadParentMessage != null) {
                            val currentParams = threadParentMessage
                            // A parentMessageId of 0 skips the send.
                            if (currentParams != null && currentParams.parentMessageId != 0L) {
                                currentParams.setMessage(str)
                                val chatChannel = groupChannel
                                val messageParams = threadParentMessage
                                val handler = GroupChatErrorHandler(this)
                                // threadParentMessage is read again here; if it is null, the
                                // handler gets SendBird error 800110 and no send call is made.
                                if (messageParams == null) {
                                    handler.onSent(null, com.sendbird.android.SendBirdException(
                                        "Invalid arguments. UserMessageParams should not be null.", 800110)
                                    )
                                } else {
                                    chatChannel?.sendUserMessage(messageParams, handler)
                                }
                            }
                            threadParentMessage = null
                            threadParentText?.text = ""
                            threadParentText?.visibility = View.GONE
                            crossThreadedImage?.visibility = View.GONE
                        } else {
                            // Plain messages are sent with a null handler, so their send errors
                            // are not reported here.
                            groupChannel?.sendUserMessage(str, null)
                        }
                        // The field is cleared right after the send call, without waiting for its
                        // result.
                        messageEditText!!.setText("")
                        // If the layout manager is null or the first visible position is 0 or less
                        // (for example -1 for an empty list), messages reload from Long.MAX_VALUE,
                        // and groupChannel must then be non-null. For a position such as 5, the
                        // list just scrolls back to position 0.
                        if (linearLayoutManager?.findFirstVisibleItemPosition() ?: 0 <= 0) {
                            loadChannelMessages(Long.MAX_VALUE, groupChannel!!.url)
                        } else {
                            recyclerView?.scrollToPosition(0)
                        }
                    }
                } catch (e: Exception) {
                    if (null != preferences && preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        }
    }
}
