/*
 * Each kind maps to its own screen, dialog or holder, and its branch casts target to that type, so
 * a target of the wrong type for its kind throws ClassCastException. Kinds 3 to 28 have branches;
 * any other kind, 0 to 2 included, treats target as a TodayCheckinDataFragment and reloads it.
 * Most branches call straight into their target. The longer ones validate input, send analytics,
 * toggle UI state, or run a paging or verification flow before handing off. Apart from target and
 * kind, the listener keeps nothing between taps.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.belmelio.app.R
import com.belmelio.app.addons.view.AddonsPDPActivity
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.fragment.ImageFragment
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity
import com.belmelio.app.rfb.view.activity.RFBStatusActivity
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.VideoPlayerActivity
import com.belmelio.app.ui.activity.appinboxct.AppInbox
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.login.MultiFactorAuthenticationActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.dialog.HelpPaymentStatusDialog
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.dialog.WhatsNewBrandBottomSheet
import com.belmelio.app.ui.fragment.GiftCardBannerFragment
import com.belmelio.app.ui.fragment.LongStayHomeFragment
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.core.content.ContextCompat
import unnamed.AddOnAnalytics
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.ViewGroup
// Shared click listener; [kind] selects which handler runs against [target].
class BadFeedbackClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The wait dialog is shown first, and analytics are sent only for a non-empty add-on
            // list. For an add-on named Breakfast with available_quantity 2 and foodQuantity 0,
            // the map gets "Breakfast addon available" = true and "Breakfast addon added" = false,
            // next to the fixed abtest and Purpose entries.
            3 -> {
                val addonActivity = target as AddonsPDPActivity
                addonActivity.showWaitDialog(false)
                val addOnsList = addonActivity.addOnsData
                if (addOnsList.isNotEmpty()) {
                    val map = HashMap<String, Any>()
                    map["ancillaryscreen_abtest"] = "B"
                    map["Purpose"] = " Add To My Booking"
                    for (addOn in addOnsList) {
                        map[addOn.name + " addon available"] = addOn.available_quantity > 0
                        map[addOn.name + " addon added"] = addOn.foodQuantity > 0
                    }
                    AnalyticsUtils3.trackCleverTapEvent(
                        "ancillaryscreen_options_clicked",
                        map
                    )
                }
                val intent = Intent()
                // The caller reads the add-on list under pdpAddonsList and the free site add-on
                // ids under extra_free_site_addon_array.
                intent.putExtra("pdpAddonsList", addonActivity.addOnsData)
                intent.putExtra(
                    "extra_free_site_addon_array",
                    addonActivity.freeSiteAddonIds
                )
                // The result must be set before finish so the caller
                // receives the list. The tracking call after finish still runs, because finish
                // does not end this method.
                addonActivity.setResult(Activity.RESULT_OK, intent)
                addonActivity.finish()
                AddOnAnalytics.trackAddOnCheckout(
                    addonActivity.addOnsData,
                    "AddOnsListVC",
                    addonActivity.mPref, ""
                )
            }

            // The action button is disabled as soon as the activity is started, and
            // ActionRunnable3 with kind 11 is posted to the main looper to run 3000 ms later.
            4 -> {
                val brandActivity = target as BrandLandingActivity
                brandActivity.startActivityForResult(
                    Intent(brandActivity, MoreFragment::class.java),
                    1121
                )
                brandActivity.binding.actionButton.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    ActionRunnable3(
                        brandActivity,
                        11
                    ), 3000
                )
            }

            5 -> {
                (target as LongStayDetailPageActivity).openReviews()
            }

            6 -> {
                val listActivity = target as LongStayListActivity
                // The call is placed only when the CALL_PHONE permission check passes; otherwise
                // the tap does nothing more here.
                if (PermissionUtils.checkPermission(listActivity, "android.permission.CALL_PHONE", true)) listActivity.callCustomerCare()
            }

            // The element is read at tap time, so it must hold the Dialog by then.
            7 -> ((target as kotlin.jvm.internal.Ref.ObjectRef<*>).element as Dialog).dismiss()
            8 -> {
                // Nothing happens when the fragment has no listener; when it has one but hotel is
                // null, the return leaves onClick without calling it.
                val fragment = target as ImageFragment
                val listener = fragment.listener
                if (listener != null) listener.onHotelClick(
                    fragment.position,
                    fragment.hotel ?: return
                )
            }

            9 -> {
                (target as BaseActivity).onBackPressed()
            }

            10 -> {
                // confirmDialog must be non-null here; the addon fragments and the join widget are
                // refreshed before it is dismissed.
                val summaryActivity = target as BookingSummaryActivity
                val dialog = summaryActivity.confirmDialog
                summaryActivity.refreshAddonFragments()
                summaryActivity.restoreJoinRcWidget()
                dialog!!.dismiss()
            }

            11 -> {
                // On the last page with the comment editor showing, the tap resets the step views,
                // hides the editor and returns; in every other case, past page 0, the pager moves
                // back one page. With 3 items at position 2 and the editor visible, the step views
                // reset and the pager stays; with the editor gone, position 2 falls through and
                // the pager goes to 1.
                val activity = target as NewRateBookingActivity
                activity.trackNavigationClick("next")
                val totalItems = activity.getItemCount()
                if (totalItems != null && activity.getCurrentPosition() == totalItems - 1) {
                    if (activity.commentBinding.rootEditText.visibility == View.VISIBLE) {
                        val total = activity.getItemCount()
                        if (total != null && total == 1) {
                            activity.binding.firstStepView.visibility = View.INVISIBLE
                        }
                        activity.binding.secondStepView.visibility = View.VISIBLE
                        if (activity.isEligibleForStep()) {
                            activity.binding.thirdStepView.visibility = View.GONE
                        }
                        activity.setStep(0)
                        activity.commentBinding.rootEditText.visibility = View.GONE
                        activity.binding.fourthStepView.visibility = View.GONE
                        activity.toolbarBinding.secondaryButton.visibility = View.GONE
                        return
                    }
                }
                if (activity.getCurrentPosition() > 0) {
                    val pager = activity.getPager()
                    pager.setCurrentItem(pager.getCurrentItem() - 1)
                }
            }

            12 -> {
                val playerActivity = target as VideoPlayerActivity
                // A true flag means fullscreen: this branch restores portrait with the action bar
                // and system UI shown, then clears flag and returns.
                if (playerActivity.flag) {
                    // A failure while setting the icon or the system UI is swallowed, so the
                    // orientation and layout changes below still run.
                    try {
                        if (playerActivity.fullscreenIcon != null) playerActivity.fullscreenIcon!!.setImageDrawable(
                            ContextCompat.getDrawable(playerActivity, R.drawable.ic_fullscreen_open)
                        )
                        playerActivity.window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_VISIBLE
                    } catch (ignored: Exception) {
                    }

                    if (playerActivity.supportActionBar != null) playerActivity.supportActionBar?.show()
                    playerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    // The player view's params are cast to RelativeLayout.LayoutParams, so its
                    // parent must be a RelativeLayout.
                    val layoutParams =
                        playerActivity.findViewById<StyledPlayerView>(R.id.playerView).getLayoutParams() as RelativeLayout.LayoutParams
                    // Both modes fill the parent and
                    // differ only in orientation and system UI.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    playerActivity.findViewById<StyledPlayerView>(R.id.playerView)
                        .setLayoutParams(layoutParams)
                    // flag flips on each tap, so taps alternate between the two modes.
                    playerActivity.flag = false
                    return
                }
                // Not in fullscreen: switch to the close icon, hide the system bars in sticky
                // immersive mode, hide the action bar and lock landscape, then set flag.
                try {
                    if (playerActivity.fullscreenIcon != null) playerActivity.fullscreenIcon!!.setImageDrawable(
                        ContextCompat.getDrawable(playerActivity, R.drawable.ic_fullscreen_close)
                    )
                    playerActivity.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                } catch (ignored: Exception) {
                }

                if (playerActivity.supportActionBar != null) playerActivity.supportActionBar?.hide()
                playerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                val layoutParams =
                    playerActivity.findViewById<StyledPlayerView>(R.id.playerView).getLayoutParams() as RelativeLayout.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                playerActivity.findViewById<StyledPlayerView>(R.id.playerView)
                    .setLayoutParams(layoutParams)
                playerActivity.flag = true
            }

            13 -> {
                val hotelListActivity = target as HotelListActivity
                // The filter tap is tracked before the fragment is built with the list's
                // sortFilterModel and filterResponse.
                hotelListActivity.getViewModel().trackFilterClicked()
                val newInstance = SortFilterFragment.newInstance(
                    hotelListActivity.getViewModel()
                        .sortFilterModel, hotelListActivity.getViewModel().filterResponse
                )
                // The activity receives the chosen filters as filterListener. The fragment is
                // shown only while the activity is neither destroyed nor finishing; otherwise it
                // is built and dropped.
                newInstance!!.filterListener = hotelListActivity
                if (!hotelListActivity.isDestroyed && !hotelListActivity.isFinishing) newInstance.show(
                    hotelListActivity.getSupportFragmentManager(),
                    "SortFilterFragment"
                )
            }



            14 -> {
                val mfaActivity = target as MultiFactorAuthenticationActivity
                // With reCAPTCHA bypassed the code is resent directly, skipping the reCAPTCHA
                // round trip entirely.
                if (mfaActivity.preferences!!.isBypassRec()) {
                    mfaActivity.resendOtp("")
                    return
                }
                // On success, SuccessHandler receives the result through TaskSuccessAdapter kind
                // 1; on failure, MultiCallbackAdapter kind 12 is called. Both listeners are
                // registered against mfaActivity.
                val recaptchaTasksClient = mfaActivity.recaptchaClient
                var executeTask: Task<*>? = null
                if (recaptchaTasksClient != null) {
                    val execute =
                        recaptchaTasksClient.executeTask(RecaptchaAction.custom("verifyPhoneNumber"))
                    if (execute != null) {
                        val successHandler = SuccessHandler(mfaActivity)
                        val successTask = execute.addOnSuccessListener(
                            mfaActivity,
                            TaskSuccessAdapter(successHandler, 1)
                        )
                        if (successTask != null) executeTask =
                            successTask.addOnFailureListener(mfaActivity, MultiCallbackAdapter(
                                mfaActivity, 12
                            ))
                    }
                }
                // executeTask stays null if there is no reCAPTCHA client or either listener call
                // returned null. The bypass flag is then checked again to choose between resending
                // and showing the generic error.
                if (executeTask == null) {
                    if (mfaActivity.preferences!!.isBypassRec()) mfaActivity.resendOtp("")
                    else mfaActivity.showGenericError()
                }
            }
            15 -> {
                // A logged-in tap changes the wishlist and returns; a guest tap only forwards to
                // the callback when the guest-icon label allows it.
                val holder = target as HotelListItemViewHolder
                val wishlistCallback = holder.wishlistCallback
                if (holder.preferences.isLoggedIn) {
                    // A logged-in tap with no hotelModel does nothing.
                    val hotelModel = holder.hotelModel ?: return
                    val binding = holder.hotelListItemBinding
                    // An expanded card fades its root out over 200 ms, and the callback is told of
                    // the click and of a toggle with false for wishlisted and true for the
                    // default-status argument.
                    if (holder.isExpanded) {
                        ViewAnimationHelper.fadeOutDuration(
                            binding!!.root,
                            200,
                            AnimatorEndListener()
                        )
                        if (wishlistCallback != null) {
                            wishlistCallback.onHotelClicked(
                                holder.adapterPosition,
                                holder.hotelModel!!.discardKey
                            )
                            wishlistCallback.onWishlistToggled(
                                holder.hotelModel!!.discardKey, false, true
                            )
                        }
                    } else {
                        // A collapsed card flips isWishlisted, keeping the icon's selected state,
                        // the model and the drawn icon in step, then reports the new state along
                        // with isWishlistStatusDefault.
                        if (hotelModel.isWishlisted) {
                            binding!!.wishlistIcon.isSelected = false
                            holder.hotelModel!!.isWishlisted = false
                            holder.updateWishlistIcon(false)
                        } else {
                            binding!!.wishlistIcon.isSelected = true
                            holder.hotelModel!!.isWishlisted = true
                            holder.updateWishlistIcon(true)
                        }
                        if (wishlistCallback != null) {
                            wishlistCallback.onWishlistToggled(
                                holder.hotelModel!!.discardKey,
                                holder.hotelModel!!.isWishlisted,
                                holder.hotelModel!!.isWishlistStatusDefault
                            )
                        }
                    }
                    return
                }
                // The label comes from labelMap first, else from dbHelper. When neither has a
                // value, label stays the key itself, which contains an underscore, so the check
                // passes. A value of "true" in any case also passes; "false" does not.
                // wishlistCallback must be set for a passing check.
                val labelHashMap: HashMap<String, String> = holder.labelMap
                var label = "is_guest_wishlist_icon_visible"
                if (labelHashMap.containsKey("is_guest_wishlist_icon_visible")) {
                    val value = labelHashMap["is_guest_wishlist_icon_visible"]
                    if (value != null) label = value
                } else {
                    val value = holder.dbHelper.getLabel("is_guest_wishlist_icon_visible")
                    if (value != null) label = value
                }
                if (label.contains("_") || "true".equals(label, ignoreCase = true)
                ) wishlistCallback!!.onClick()
            }
            16 -> {
                // Same flow as kind 13, but the sort model and filter response come from
                // hotelListViewModel.
                val newHotelListActivity = target as NewHotelListActivity
                newHotelListActivity.hotelListViewModel.trackFilterClicked()
                val newInstance = SortFilterFragment.newInstance(
                    newHotelListActivity.hotelListViewModel
                        .sortFilterModel, newHotelListActivity.hotelListViewModel.filterResponse
                )
                newInstance!!.filterListener = newHotelListActivity
                if (!newHotelListActivity.isDestroyed && !newHotelListActivity.isFinishing) newInstance.show(
                    newHotelListActivity.getSupportFragmentManager(),
                    "SortFilterFragment"
                )
            }

            17 -> {
                val voucherActivity = target as BookingVoucherDetailActivity
                // The directions text shows fromStation as HTML, and the tapped view is passed on
                // to pick the transport tab.
                voucherActivity.directionsText.setTextHtml(voucherActivity.fromStation)
                voucherActivity.selectTransportTab(v)
            }

            18 -> {
                val cancelSheet = target as CancellationBottomSheetDialog
                // pendingCallback is read statically from CancellationBottomSheetDialog, not from
                // cancelSheet.
                val cancelListener = CancellationBottomSheetDialog.pendingCallback
                // A visible but empty other-reasons field blocks the submit: the field gets the
                // please_specify_reason label as its error, or an empty error when there is no
                // dbHelper or no such label.
                if (cancelSheet.binding.otherReasonsEt.visibility == View.VISIBLE && cancelSheet.binding.otherReasonsEt.getTextValue()
                        .toString().isEmpty()
                ) {
                    val binding = cancelSheet.binding
                    val translator = cancelSheet.dbHelper
                    var errMsg = ""
                    if (translator != null) {
                        val tmp = translator.getLabel("please_specify_reason")
                        if (tmp != null) errMsg = tmp
                    }
                    binding.otherReasonsEt.error = errMsg
                    return
                }
                val reasonsAdapter = cancelSheet.reasonsAdapter
                // With an adapter and nothing selected (-1), CancelReasonCoroutine runs on the IO
                // dispatcher in the view lifecycle scope and the sheet stays open. With a
                // selection, or with no adapter at all, the callback gets the position (null
                // without an adapter), the type or "", the typed reason and the refund booking id
                // or "", and then the sheet is dismissed.
                if (reasonsAdapter != null && reasonsAdapter.selectedPosition == -1) {
                    val scope = cancelSheet.viewLifecycleOwner.lifecycleScope
                    scope.launch(Dispatchers.IO, block = CancelReasonCoroutine(
                        cancelSheet,
                        null
                    ))
                } else {
                    if (cancelListener != null) {
                        var type = cancelSheet.type
                        if (type == null) type = ""
                        val rbPosition = reasonsAdapter?.selectedPosition
                        val otherReason = cancelSheet.binding.otherReasonsEt.getTextValue().toString()
                        val bookingId = cancelSheet.refundModel?.bookingId ?: ""
                        cancelListener.onResult(rbPosition, type, otherReason, bookingId)
                    }
                    cancelSheet.dismiss()
                }
            }

            19 -> {
                val statusDialog = target as HelpPaymentStatusDialog
                // A non-null booking is posted on the default EventBus, reaching subscribers of
                // its type; the dialog closes either way.
                val booking = statusDialog.booking
                if (booking != null) {
                    EventBus.getDefault().post(booking)
                }
                statusDialog.dismiss()
            }

            20 -> {
                // A bad-feedback tap enables the next button, shows thumbs-up as plain and
                // thumbs-down as active, then reports dialogType; callBackListener must be set.
                val feedback = target as FeedbackDialog
                feedback.findViewById<Button>(R.id.dialogNextBtn)!!.isClickable = true
                feedback.findViewById<Button>(R.id.dialogNextBtn)!!.isEnabled = true
                feedback.findViewById<ImageView>(R.id.goodFeedbackIv)
                    .setImageResource(R.drawable.icon_thumbsup_feedback)
                feedback.findViewById<ImageView>(R.id.badFeedbackIv)
                    .setImageResource(R.drawable.icon_thumbsdown_active)
                feedback.callBackListener!!.onBadFeedback(feedback.dialogType)
            }

            21 -> {
                val errorDialog = target as PaymentErrorDialog
                // A null cancelable is passed as true and a null dismissOnTouch as false;
                // mListener must be set, and the dialog is dismissed after the callback.
                errorDialog.mListener!!.onAction(
                    errorDialog.cancelable ?: true, errorDialog.dismissOnTouch ?: false)
                errorDialog.dismiss()
            }

            22 -> {
                val reviewSheet = target as ReviewBottomSheetDialog
                // Opens the sort spinner, as the sheet's own sort-row tap does.
                reviewSheet.reviewBinding.sortBySpinner.performClick()
            }

            23 -> {
                (target as SearchQueryBottomSheetDialog).selectTravelType(true)
            }


            24 -> {
                // Appends the next page of filteredCities to the adapter. With currentPage 20,
                // pageSize 10 and 25 cities, endIndex 30 is capped at 25, and cities 20 to 24 are
                // appended. currentPage becomes 25, and because that equals the size,
                // SetEnabledAction runs with false on the UI thread. When currentPage is already
                // at or past the size, nothing is appended.
                val brandSheet = target as WhatsNewBrandBottomSheet
                val viewModel = brandSheet.viewModel
                if (viewModel != null) {
                    try {
                        if (viewModel.filteredCities.size > 0 && viewModel.filteredCities.size > viewModel.currentPage) {
                            var endIndex = viewModel.currentPage + viewModel.pageSize
                            if (endIndex > viewModel.filteredCities.size) endIndex =
                                viewModel.filteredCities.size
                            val newPage = viewModel.filteredCities.subList(
                                viewModel.currentPage,
                                endIndex
                            )
                            if (!newPage.isEmpty()) {
                                // The adapter is read from a LiveData; when it holds null, the
                                // page is skipped but currentPage still advances.
                                val adapter = viewModel.adapter.value
                                adapter?.appendCities(newPage)
                                viewModel.currentPage = endIndex
                                if (endIndex == viewModel.filteredCities.size) viewModel.doOnUI {
                                    SetEnabledAction(
                                        viewModel, false
                                    ).invoke()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A paging failure is logged only when Crashlytics logging is enabled in
                        // the preferences; otherwise it is dropped.
                        if (AppPreferences.getInstance(brandSheet.context).isCrashlyticsEnabled()) {
                            Logger3()
                            Logger3.logError(
                                AppUtil.classTag(viewModel),
                                e.message, e
                            )
                        }
                    }
                }
            }
            25 -> {
                // The landing page opens only while the fragment is attached and its activity is
                // neither destroyed nor finishing.
                val bannerFragment = target as GiftCardBannerFragment
                if (bannerFragment.activity != null) {
                    val hostActivity = bannerFragment.activity
                    if (hostActivity != null && !hostActivity.isDestroyed && !hostActivity.isFinishing) {
                        val currentActivity = bannerFragment.activity
                        if (currentActivity != null && !currentActivity.isFinishing) bannerFragment.startActivity(
                            Intent(
                                bannerFragment.activity,
                                GiftCardLandingPageActivity::class.java
                            )
                        )
                    }
                }
            }

            26 -> {
                (target as LongStayHomeFragment).openSearchCity()
            }

            27 -> {
                val mainFragment = target as MainFragment
                // The inbox starts first; the enter and exit animation is applied only if the
                // fragment still has an activity.
                mainFragment.startActivity(Intent(mainFragment.activity, AppInbox::class.java))
                if (mainFragment.activity != null) {
                    mainFragment.requireActivity().overridePendingTransition(
                        R.anim.anim_activity_enter,
                        R.anim.anim_activity_exit
                    )
                }
            }

            28 -> {
                val moreFragment = target as MoreFragment
                // The tapped view's tag picks the action: register and status open their screens,
                // and dialog asks LabelLoader for the rfb_company_not_found label with a
                // MoreFragmentMessageDialog for moreFragment. Any other tag does nothing.
                when {
                    "register" == v.tag -> moreFragment.startActivity(
                        Intent(
                            moreFragment,
                            RFBProfileRegisterActivity::class.java
                        )
                    )
                    "status" == v.tag -> moreFragment.startActivity(
                        Intent(
                            moreFragment,
                            RFBStatusActivity::class.java
                        )
                    )
                    "dialog" == v.tag -> {
                        LabelLoader.fetchLabel(
                            moreFragment,
                            "rfb_company_not_found",
                            MoreFragmentMessageDialog(moreFragment)
                        )
                    }
                }
            }

            else -> {
                val todayFragment = target as TodayCheckinDataFragment
                todayFragment.reloadData()
            }
        }
    }
}
