/*
 * Routes a click to one of fourteen numbered handlers or a fallback for any other value, chosen by
 * the field set at construction. The host is cast to the class that branch expects, so a host of
 * another type makes the cast throw. Most branches send an analytics event and then open a screen,
 * close a dialog or pass the tap to the host's own method. The near-me branch first rewrites the
 * shared booking session and then opens the hotel list. The e-wallet branch posts a state change
 * through the shared view model. The fallback connects to chat first when the SendBird connection
 * is not open.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.loyalty.LoyaltyRedClubVoucherActivity

/**
 * Click listener shared by several screens: [field] selects which handler runs,
 * [host] is the fragment, dialog, activity or view holder it acts on.
 */
class ClickDispatcher13(val host: Any, val field: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (field) {
            0 -> {
                val f = host as com.belmelio.app.ui.fragment.PopularAreaFragment
                // With no attached activity there is nothing to launch from, so the tap is dropped
                // before any event is sent.
                val a = f.activity ?: return
                val props = HashMap<String, Any>()
                // The event's multibrand_abtest value follows the preference: "A" when multibrand
                // is enabled, "B" otherwise.
                if (f.preferences.isMultiBrandEnabled()) {
                    props["multibrand_abtest"] = "A"
                } else {
                    props["multibrand_abtest"] = "B"
                }
                AnalyticsUtils3.trackCleverTapEvent("Near_Me_PopularDestination", props)
                // The session comes from getInstance and is shared, so every field set here
                // replaces what an earlier search left. City id, slug, category and country are
                // blanked so none of them carries over into this near-me search.
                val session = BookingSessionHolder.getInstance().bookingSessionModel
                session.mSearchFlowType = "Quick Navigation"
                session.mAreaDetail = f.dbHelper.getLabel("belmelio_near_me")
                session.mSearchType = 0
                session.mCitySlug = ""
                session.locationSelected = f.dbHelper.getLabel("belmelio_near_me")
                session.mCityId = ""
                session.mSearchCategory = ""
                session.mCountryName = ""
                session.newSearchCategory = 7
                session.locationSelectedType = "home_popular_area"
                session.searchViewType = "search_view_near_me"
                // The hotel list opens only after the session is filled in, with the AB group flag
                // and two empty strings.
                a.application as BelmeLioApp
                (a.application as BelmeLioApp).openHotelListWithBrand(
                    a, f.preferences.isAbGroupB, "", ""
                )
            }
            1 -> {
                val f = host as com.belmelio.app.ui.fragment.ReferAndEarnFragment
                // Any exception from the event or the share is caught, including a null or empty
                // bigCallToActions list. The share is then skipped and the error is logged only
                // when Crashlytics is enabled.
                try {
                    val props = HashMap<String, Any>()
                    props["source"] = AnalyticsUtils3.valueOrNullString(f.source)
                    props["locale"] = AnalyticsUtils3.valueOrNullString(f.preferences.locale)
                    props["Logged in"] = f.preferences.isLoggedIn
                    props["Sharing_Channel"] = AnalyticsUtils3.valueOrNullString(f.bigCallToActions!![0].title)
                    AnalyticsUtils3.trackCleverTapEvent("referscreen_share_clicked", props)
                    f.bigCallToActions!![0].title
                    // The first call-to-action supplies both the Sharing_Channel reported above
                    // and the package the share is sent to.
                    val pkgName = f.bigCallToActions!![0].packageName
                    f.shareToApp(pkgName)
                } catch (e: Exception) {
                    val prefs = f.preferences
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(f), "exception", e)
                    }
                }
            }
            2 -> {
                val f = host as com.belmelio.app.ui.fragment.TravelStoriesPagerFragment
                val props = HashMap<String, Any>()
                // rank carries the fragment's index in its pager.
                props["rank"] = f.index
                AnalyticsUtils3.trackCleverTapEvent("homepage_travelstories_clicked", props)
                val intent = android.content.Intent(f.activity, TravelStoriesBlogWebViewActivity::class.java)
                intent.putExtra("web_url", f.blogModel!!.getBlogUrl())
                f.startActivity(intent)
            }
            3 -> {
                val f = host as com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog
                val amt = f.modifiedBooking?.payableAmount
                // A positive payable amount passes true to the toggle listener, and zero or less
                // passes false. For example, 150.0 gives true and 0.0 gives false. The dialog is
                // dismissed either way.
                val t = amt!! > 0.0
                f.priceToggleListener?.onPriceToggle(t)
                f.dismiss()
            }
            4 -> {
                val f = host as com.belmelio.app.ui.fragment.dialog.RateBookingDialog
                f.dismiss()
            }
            5 -> {
                val f = host as com.belmelio.app.ui.fragment.dialog.BelmelioAlertDialogNew
                f.listener?.onCancel()
                f.dismiss()
            }
            6 -> {
                val f = host as com.belmelio.app.ui.gc.purchase.GcPurchaseHistoryActivity
                f.onBackPressed()
            }
            7 -> {
                val f = host as com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
                // A null binding, or an included binding without a demographic layout, leaves the
                // screen unchanged.
                val binding = (f.binding as ItemCardBinding?)?.includedBinding
                val layout = binding?.demographicLayout
                if (layout != null) {
                    layout.setVisible(false)
                }
            }
            8 -> {
                val f = host as com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog
                f.trackExploreClick("got_it")
                f.dismiss()
            }
            9 -> {
                val f = host as com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment
                // Guard against double taps while the voucher screen opens
                if (v != null) {
                    v.isEnabled = false
                    v.postDelayed(ViewEnabler(3, v), 500)
                }
                if (f.activity != null) {
                    val activity = f.activity
                    // A destroyed or finishing activity gets no new screen. Otherwise the member
                    // id and the landing source travel as extras.
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        val intent = Intent(f.activity!!, LoyaltyRedClubVoucherActivity::class.java)
                        intent.putExtra("extra_member_id", f.memberId)
                        intent.putExtra("source", "landing")
                        f.context?.startActivity(intent)
                    }
                }
            }
            10 -> {
                val f = host as com.belmelio.app.ui.pp.EwalletFragment
                val pnModel = f.sharedViewModel
                if (pnModel != null) {
                    // The value sent is the inverse of dataLoaded: loaded data passes false, and
                    // unloaded data passes true.
                    val currentState = !f.dataLoaded
                    pnModel.updateState(ToggleCallback(pnModel, currentState))
                }
            }
            11 -> {
                val f = host as com.belmelio.app.ui.pp.PpStepsActivity
                val accNum = f.viewBinding.accNumberTv.text?.toString() ?: ""
                // Copies the shown account number under the label Account Number, or an empty
                // string when the view has no text.
                ClipboardUtil.copyText(f, accNum, "Account Number")
            }
            12 -> {
                val vh = host as DropdownViewHolder
                // The spinner is made focusable first, because requestFocus has no effect on a
                // view that cannot take focus. The click is then performed to open its dropdown.
                vh.binding.dropDownSpinner.isFocusable = true
                vh.binding.dropDownSpinner.requestFocus()
                vh.binding.dropDownSpinner.performClick()
            }
            13 -> {
                val f = host as com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
                f.handleSourceClick()
            }
            else -> {
                val f = host as com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity
                // Only a logged-in user starts chat, and a tap from anyone else does nothing.
                if (f.mPref.isLoggedIn) {
                    val userId = f.mPref.loginUser?.id
                    val nickname = f.mPref.loginUser?.firstName
                    // When the connection is not open, a wait dialog shows and joinChat is given
                    // the user's id and first name, with VocConnectHandler to continue. An open
                    // connection goes straight to requestChatSession.
                    if (com.sendbird.android.SendBird.getConnectionState() != com.sendbird.android.SendBird.ConnectionState.OPEN) {
                        f.showWaitDialog(true)
                        NicknameStore.joinChat(
                            f, userId, nickname, VocConnectHandler(f)
                        )
                    } else {
                        f.requestChatSession()
                    }
                }
            }
        }
    }
}
