/*
 * Routes callbacks from map taps, map snapshots, popup menus, activity-result launchers and
 * fragment results to one screen object held in target, casting it to the screen class each
 * callback expects. Where several screens share a callback type, dispatchId picks the branch. A
 * mismatched id and target fails with ClassCastException at the cast. The adapter keeps no state
 * beyond these two fields. Each method reads or changes the target's bindings, view models and
 * fragment manager directly.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Display
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.maps.GoogleMap

import com.facebook.login.LoginClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.stream.JsonReader
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.PasswordPromptCallback
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment

import java.io.InputStreamReader
import java.util.regex.Pattern

import org.json.JSONException
import android.app.Activity

/**
 * Forwards callbacks of many kinds to [target]. Where one callback serves several
 * screens, [dispatchId] selects the behaviour.
 */
class ListenerAdapter2(@JvmField val target: Any, @JvmField val dispatchId: Int) :
    GoogleMap.OnMapClickListener, GoogleMap.SnapshotReadyCallback, PopupMenu.OnMenuItemClickListener,
    ActivityResultCallback<Any?>, FragmentResultListener {

    /**
     * Not an interface override, so callers invoke it directly. Ids 8 and 11 go through the
     * activity's back handling, so any overridden back behaviour runs; every other id closes the
     * nudge screen with finish().
     */
    fun onNavigationClick() {
        when (dispatchId) {
            8 -> (target as KoolKostReviewBookingActivity).onBackPressed()
            11 -> (target as BookingSummaryActivity).onBackPressed()
            else -> (target as ArrivalTimeNudgeActivity).finish()
        }
    }

    /**
     * A tap anywhere on the map dismisses the floating detail card. Id 10 handles the long-stay
     * list, and every other id assumes the hotel-list activity. The visibility check avoids
     * replaying the fade on a card that is already hidden.
     */
    override fun onMapClick(lng: LatLng) {
        when (dispatchId) {
            10 -> {
                with((target as LongStayListActivity)) {
                    if (viewBinding.mapDetailView?.visibility == View.VISIBLE) {
                        ViewAnimationHelper.fadeOutAndGone(viewBinding.mapDetailView)
                    }
                }
            }
            else -> {
                with(target as HotelListActivity) {
                    if (hotelListBinding.flHotelItem?.visibility == View.VISIBLE) {
                        ViewAnimationHelper.fadeOutAndGone(hotelListBinding.flHotelItem)
                    }
                }
            }
        }
    }

    /**
     * Replaces the live map with a static image. The snapshot bitmap is shown first, then the map
     * fragment is removed and its container emptied and hidden. A null bitmap clears the image
     * view.
     */
    override fun onSnapshotReady(bmp: Bitmap?) = with(target as LongStayDetailPageActivity) {
        binding?.mapSnapshotImage?.setImageBitmap(bmp)
        // commit() throws IllegalStateException once the activity has saved its state. The catch
        // keeps the snapshot on screen and lets the container still be hidden below.
        try {
            if (mapFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(mapFragment!!)
                transaction.commit()
            }
        } catch (e: Exception) {
            // Removing the map fragment is best effort.
        }
        // Runs whether or not the removal succeeded, so the container never stays on screen over
        // the snapshot.
        binding?.mapContainer?.removeAllViews()
        binding?.mapContainer?.visibility = View.GONE
        // Unit makes the value of the with block match the callback's Unit return type.
        Unit
    }

    /**
     * Items are identified by comparing their title with localized strings. The titles set when
     * the menu is built must come from the same keys, or no branch matches.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        (target as GroupChannelActivity).apply {
            // Block and unblock act even without a group channel; mute and unmute below need one.
            if (item.title == dbHelper.getLocalizedString("block_chat")) {
                setChannelBlocked(true)
            }
            if (item.title == dbHelper.getLocalizedString("unblock_chat")) {
                setChannelBlocked(false)
            }
            channelObj.run {
                if (groupChannel != null) {
                    if (item.title == dbHelper.getLocalizedString(
                            "mute_notification"
                        )
                    ) {
                        GroupChannelActivity.trackChatButtonClick("mute_notification")
                        // Copying the property into a local lets Kotlin smart-cast it to non-null
                        // for the call.
                        val channel = groupChannel
                        if (channel != null) {
                            // OFF silences push notifications for this user on the channel, and
                            // ALL in the unmute branch turns them back on. Null is passed as the
                            // completion handler, so the outcome is not observed.
                            channel.setMyPushTriggerOption(
                                    com.sendbird.android.GroupChannel.PushTriggerOption.OFF,
                                    null
                            )
                        }
                    }
                    if (item.title == dbHelper.getLocalizedString("unmute_notification")) {
                        GroupChannelActivity.trackChatButtonClick("unmute_notification")
                        val channel = groupChannel
                        if (channel != null) {
                            channel.setMyPushTriggerOption(
                                    com.sendbird.android.GroupChannel.PushTriggerOption.ALL,
                                    null
                            )
                        }
                    }
                }
            }
        }
        // Returning true marks every click as consumed, including titles that matched no branch.
        return true
    }

    /**
     * The parameter is Any? because one adapter serves launchers with different result types. Ids
     * 16 and 17 get an ActivityResult, and the default branch expects the Boolean of a permission
     * request.
     */
    override fun onActivityResult(activityResult: Any?) {
        when (dispatchId) {
            16 -> {
                val activity = target as LoyaltyLandingActivity
                val activityResult =
                    activityResult as ActivityResult
                // Any other result leaves the loyalty details as they
                // are.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Reloads the loyalty programs so changes made in the launched screen appear.
                    activity.loyaltyViewModel.fetchLoyaltyProgramsData()
                }
            }
            17 -> {
                val activity = target as VerifyOtpActivity
                val activityResult =
                    activityResult as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK with non-null data is read. A cancelled consent or a missing
                    // message leaves the OTP field untouched.
                    val intentAc = activityResult.data
                    if (intentAc != null) {
                        val message =
                            intentAc.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        // The OTP is the first standalone 4-digit number in the SMS.
                        if (message != null && !message.isBlank()) {
                            // For "Code 4821, valid 5 min" the match is 4821. "123456" has no
                            // match, because word boundaries do not fall between digits.
                            val pt = Pattern.compile("\\b\\d{4}\\b")
                            val mt = pt.matcher(message)
                            if (mt.find()) {
                                // group(0) is the whole match, which is the four digits.
                                activity.mBinding.otpView.setOtp(
                                    mt.group(
                                        0
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val fragmentSendBird: GroupChatFragment = (target as GroupChatFragment)
                // True means the camera permission was granted.
                if (activityResult as Boolean) {
                    fragmentSendBird.openCamera()
                } else {
                    // activity is null once the fragment is detached, so the toast is skipped
                    // rather than shown without a context.
                    if (fragmentSendBird.activity != null) {
                        UiUtils.showToast(
                            fragmentSendBird.activity,
                            DbHelper.getInstance(fragmentSendBird.activity).getLabel("enable_camera_permissions"), false
                        )
                    }
                }
            }
        }
    }

    /**
     * The request key and bundle are ignored. The list is reset to an unfiltered state, then
     * reloaded according to the stored search type.
     */
    override fun onFragmentResult(requestKey: String, data: Bundle) = with(target as NewHotelListActivity) {
        val localStorageModel = BookingSessionHolder.getInstance()
            .bookingSessionModel
        hotelListViewModel.sortFilterModel.reset()
        hotels.clear()
        // The clear button is rewired to dispatcher id 19 each time a result arrives.
        hotelListBinding.filterBar.clearFilterButton.setOnClickListener(ClickDispatcher(this, 19))
        // The current list adapter's rows are cleared before the paging state is.
        currentTask?.clearItems()
        hotelListViewModel.sortFilterModel.resetPrice()
        hotelListViewModel.sortFilterModel.resetSort()
        hideNoDataView()
        // These resets run before the search-type branch, so every branch below loads with freshly
        // reset paging and search parameters.
        hotelListViewModel.resetPagination()
        hotelListViewModel.resetSearchParams()
        // An empty brand type and a null property type drop the brand and personalization
        // narrowing.
        hotelListViewModel.listingBrandType = ""
        hotelListViewModel.personalizedPropType = null
        hotelListViewModel.hasActiveFilter = false
        hotelListBinding.filterBar.sortFilterLayout.visibility = View.VISIBLE
        if (hotelListBinding.mapDetailView?.visibility == View.VISIBLE) {
            ViewAnimationHelper.fadeOutAndGone(hotelListBinding.mapDetailView)
        }
        BookingSessionHolder.getInstance().bookingSessionModel.mIsSearchChanged = false
        when (localStorageModel.mSearchType) {
            // Type 0 sets distance-only ordering and hands off to the nearby view.
            0 -> {
                loadSearchAreaDetails()
                hotelListViewModel.sortFilterModel.mSortBy = "distanceonly"
                handleNearbyView()
            }
            // Type 2 opens a property detail and starts no list fetch here.
            2 -> {
                loadSearchAreaDetails()
                openPropertyDetail()
            }
            else -> {
                loadSearchAreaDetails()
                // Distance ordering is kept only for type 0. Any other search that inherited it
                // falls back to "popular".
                if ("distanceonly" == hotelListViewModel.sortFilterModel.mSortBy) {
                    hotelListViewModel.sortFilterModel.mSortBy = "popular"
                }
                hotelListViewModel.loadSearchData()
                // The shimmer is switched on before the fetch starts, so the placeholder is
                // visible while the request runs.
                showShimmer(true)
                apiSource = "hotel_list_api"
                hotelListViewModel.fetchDataFromApi(apiSource)
            }
        }
        Unit
    }

    /**
     * Not an interface method. The home fragment is passed to the password prompt helper, which
     * opens the change-password flow.
     */
    fun onPasswordPrompt() {
        PasswordPromptCallback.openChangePassword(target as HomeFragment)
    }
}
