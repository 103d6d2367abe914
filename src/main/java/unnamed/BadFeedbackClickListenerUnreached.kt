package unnamed

// Cases of BadFeedbackClickListener that nothing in the tree builds and whose screens lack what they
// read: 14 MultiFactorAuthenticationActivity's OTP resend through reCAPTCHA (bookingCache, resendOtp,
// recaptchaClient, SuccessHandler/TaskSuccessAdapter/MultiCallbackAdapter: the written MFA screen has
// no resend flow), 15 an expandable hotel row's wishlist tap (expandedView, favoriteButton,
// isWishlistFeatureEnabled, onWishlistRemoved: HotelListItemViewHolder handles its wishlist icon
// itself), 24 WhatsNewBrandBottomSheet's city paging (the
// written sheet is a brand card with no city list: no viewModel, filteredCities, appendCities).
// Kept verbatim for their screens' owners; not compiled (left-out.txt).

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
import unnamed.AddOnAnalytics as AddOnTotals
import org.greenrobot.eventbus.EventBus as EventDispatcher
class BadFeedbackClickListenerUnreached(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            14 -> {
                val mfaActivity = target as MultiFactorAuthenticationActivity
                // A still-valid OTP is resent directly, skipping the reCAPTCHA round trip
                // entirely.
                if (mfaActivity.bookingCache!!.isOtpValid()) {
                    mfaActivity.resendOtp("")
                    return
                }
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
                // returned null. OTP validity is then checked again to choose between resending
                // and showing the generic error.
                if (executeTask == null) {
                    if (mfaActivity.bookingCache!!.isOtpValid()) mfaActivity.resendOtp("")
                    else mfaActivity.showGenericError()
                }
            }
            15 -> {
                val holder = target as HotelListItemViewHolder
                val wishlistCallback = holder.wishlistCallback
                if (holder.preferences.isWishlistFeatureEnabled()) {
                    // A null hotelModel returns from onClick, so neither the feature path nor the
                    // guest path runs.
                    val hotelModel = holder.hotelModel ?: return
                    val binding = holder.binding
                    // An expanded card fades out over 200 ms and reports removal. A collapsed card
                    // flips isWishlisted, the button's selected state and the icon together before
                    // reporting the new state.
                    if (holder.isExpanded) {
                        ViewAnimationHelper.fadeOutDuration(
                            binding!!.expandedView,
                            200,
                            AnimatorEndListener()
                        )
                        if (wishlistCallback != null) {
                            wishlistCallback.onWishlistRemoved(
                                holder.adapterPosition,
                                holder.hotelModel!!.discardKey
                            )
                            wishlistCallback.onWishlistToggled(
                                holder.hotelModel!!.discardKey, false, true
                            )
                        }
                    } else {
                        if (hotelModel.isWishlisted) {
                            binding!!.favoriteButton.isSelected = false
                            holder.hotelModel!!.isWishlisted = false
                            holder.updateWishlistIcon(false)
                        } else {
                            binding!!.favoriteButton.isSelected = true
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
                val labelHashMap: HashMap<String, String> = holder.labelMap
                // The label key doubles as the fallback value. When neither labelMap nor dbHelper
                // has it, the string still contains "_", so onClick fires. A stored value only
                // passes if it contains "_" or equals "true" ignoring case.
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
            24 -> {
                val brandSheet = target as WhatsNewBrandBottomSheet
                val viewModel = brandSheet.viewModel
                if (viewModel != null) {
                    try {
                        // currentPage is an item offset into filteredCities, not a page number.
                        // With 25 cities, pageSize 10 and currentPage 20, endIndex 30 is clamped
                        // to 25, subList(20, 25) appends 5 cities, currentPage becomes 25, and
                        // because it equals the size the load-more control is disabled.
                        if (viewModel.filteredCities.size > 0 && viewModel.filteredCities.size > viewModel.currentPage) {
                            var endIndex = viewModel.currentPage + viewModel.pageSize
                            if (endIndex > viewModel.filteredCities.size) endIndex =
                                viewModel.filteredCities.size
                            val newPage = viewModel.filteredCities.subList(
                                viewModel.currentPage,
                                endIndex
                            )
                            if (!newPage.isEmpty()) {
                                val adapter = viewModel.adapterLiveData.value
                                adapter?.appendCities(newPage)
                                viewModel.currentPage = endIndex
                                if (endIndex == viewModel.filteredCities.size) viewModel.doOnUI(
                                    SetEnabledAction(
                                        viewModel, false
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Paging failures are swallowed here. They are logged only in debug mode,
                        // so in release a failed page append leaves the list unchanged.
                        if ((viewModel.prefs.value as AppPreferences).isCrashlyticsEnabled()) {
                            Logger3()
                            Logger3.logError(
                                AppUtil.classTag(viewModel),
                                e.message, e
                            )
                        }
                    }
                }
            }
        }
    }
}
