/*
 * Routes many unrelated callbacks to one owner object given at construction: activity results,
 * LiveData emissions, window-inset changes, refresh events, task success and SendBird channel
 * fetches. On each call the owner is cast to a concrete screen, dialog or function type. For
 * refresh, observer and activity-result callbacks the integer kind chooses which cast and branch
 * run, so an owner that does not match its kind fails with a ClassCastException only when the
 * callback fires. Observer branches read a Resource or Resource2 emission to toggle progress UI,
 * show the payload or report the error. Activity-result branches act on the result code and intent
 * extras.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.GsonBuilder
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.UpgradeRoomModel
import com.belmelio.app.model.help.CarloFeedbackResponseModel
import com.belmelio.app.ui.activity.AnimatedActivity
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity
import com.belmelio.app.ui.activity.help.CarloAnswerActivity
import com.belmelio.app.ui.activity.help.HelpLostItemActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.dialog.UpgradeBookingDialog
import com.belmelio.app.ui.dialog.UpgradeBookingSucessDialog
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.fragment.dialog.ExclusiveDealPriceBreakupDialog
import com.belmelio.app.ui.fragment.dialog.BelmelioFeedbackDialog
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubPlanFragment
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment
import com.belmelio.app.util.CrashlyticsCustomException
import com.belmelio.app.util.excp.PaymentException
import com.sendbird.android.SendBirdException
import com.sendbird.android.GroupChannel

import org.json.JSONException
import org.json.JSONObject
import android.app.Activity

/**
 * owner is the object every callback casts and drives. kind is read only by onRefresh, onChanged
 * and onActivityResult, and any unmatched kind falls to each method's else branch. The channel,
 * inset and success callbacks ignore kind.
 */
class CallbackDispatcher2(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : androidx.activity.result.ActivityResultCallback<Any?>,
    RefreshListener,
    androidx.lifecycle.Observer<Any?>,
    androidx.core.view.OnApplyWindowInsetsListener,
    ExclusiveDealPriceBreakupDialog.PriceBreakupListener,
    OnSuccessListener<Any?>,
    GroupChannel.GroupChannelGetHandler,
    ActivityResultHelper.Listener {

    /**
     * Handles a SendBird channel fetch for a GroupChannelActivity. When e is non-null nothing
     * runs, so the progress dialog is not dismissed here. On success the channel is stored,
     * optional metadata is read, the header labels are set, and the chat fragment is mounted.
     */
    override fun onResult(channel: GroupChannel?, e: SendBirdException?) {
        val activity = owner as GroupChannelActivity
        if (e == null) {
            activity.channelObj.setGroupChannel(channel)
            // Despite the variable name, this is the activity's channel holder object. The URL
            // itself is read from it later through getChannelUrl.
            val channelUrl = activity.channelObj
            if (channel != null) {
                try {
                    val channelData = channel.data
                    // Channel data is free-form text and is re-parsed for every key. Malformed
                    // JSON throws a JSONException into the catch below, which skips both salt and
                    // hotel_name and goes on with the UI setup.
                    if (channelData != null) {
                        if (JSONObject(channelData).has("salt")) {
                            channelUrl.setSaltStr(JSONObject(channelData).optString("salt"))
                        }
                        if (JSONObject(channelData).has("hotel_name")) {
                            channelUrl.setPropertyName(JSONObject(channelData).optString("hotel_name"))
                        }
                    }
                } catch (e1: Exception) {
                    // Errors are reported only for logged-in users. For anyone else the failure
                    // passes silently.
                    val preferences = activity.preferences
                    if (preferences != null && preferences.isLoggedIn) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(activity), e1.message, e1)
                    }
                }
            }
            // Each label is looked up by key through dbHelper rather than from string resources.
            activity.dbHelper.setTextLabel(activity.activityGroupChannelBinding.titleView, "belmelio_live_chat")
            activity.dbHelper.setTextLabel(activity.activityGroupChannelBinding.blockTitleTv, "you_have_blocked_this_chat")
            activity.dbHelper.setTextLabel(activity.activityGroupChannelBinding.unblockTv, "unblock")
            activity.dbHelper.setTextLabel(activity.activityGroupChannelBinding.unblockSubtitleTv, "if_you_wish_to_continue_chat")
            // The subtitle is set only when a property name is known. A channel without hotel_name
            // leaves whatever subtitle the view already had.
            val propertyName = channelUrl.getPropertyName()
            if (propertyName != null) {
                activity.activityGroupChannelBinding.subtitleView.setText(propertyName)
            }
            // A null channel is treated like a frozen one, so the block views show whenever no
            // channel object came back.
            activity.setBlockViewsVisible(if (channel != null) channel.isFrozen else true)
            val groupChannelUrl = channelUrl.getChannelUrl()
            try {
                // Mounting is skipped while the activity is destroyed or finishing. In that case
                // the progress dialog is also left alone, because the dismissal happens inside
                // this guard.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val fragment: Fragment = GroupChatFragment()
                    val bundle = Bundle()
                    // GroupChatFragment receives the channel URL under this argument key. A null
                    // URL from the holder is still put into the bundle.
                    bundle.putString("GROUP_CHANNEL_URL", groupChannelUrl)
                    fragment.arguments = bundle
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    // Replace rather than add, so a second successful fetch swaps in a new chat
                    // fragment instead of stacking one on top.
                    transaction.replace(R.id.container_group_channel, fragment, null)
                    transaction.commit()
                    activity.activityGroupChannelBinding.container.visibility = View.VISIBLE
                    activity.dismissProgressDialog()
                }
            } catch (e1: Exception) {
                // Any failure while building or committing the transaction is reported for
                // logged-in users only. The container then stays in whatever visibility it had.
                val preferences = activity.preferences
                if (preferences != null && preferences.isLoggedIn) {
                    ErrorLogger2()
                    ErrorLogger2.logToCrashlytics(AppUtil.classTag(activity), e1.message.orEmpty(), e1)
                }
            }
        }
    }

    /**
     * Kind 10 closes the online check-in details screen. Every other kind treats the owner as the
     * already-checked-in nudge screen and runs a fine-location permission check with the flag set
     * to true.
     */
    override fun onRefresh() {
        when (kind) {
            10 -> {
                val activity: AnimatedActivity = owner as OnlineCheckinDetailsActivity
                activity.finish()
                return
            }
            
            else -> {
                val activity = owner as AlreadyCheckinNudgeActivity
                PermissionUtils.checkPermission(activity, "android.permission.ACCESS_FINE_LOCATION", true)
                return
            }
        }
    }

    /**
     * Records the top system-window inset as the status bar height and pads the toolbar by it, if
     * the binding and toolbar exist. The height is stored even when there is no binding.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = owner as LongStayDetailPageActivity
        activity.statusBarHeight = insets.systemWindowInsetTop
        val binding = activity.binding
        if (binding != null) {
            val toolbar = binding.toolbar
            if (toolbar != null) {
                toolbar.let {
                    UiUtils.applyStatusBarPadding(insets.systemWindowInsetTop, it)
                }
            }
        }
        // Consuming the system window insets stops them from reaching child views, so the toolbar
        // padding is the only place the status bar height is applied.
        return insets.consumeSystemWindowInsets()
    }

    /**
     * Kinds 0 to 3 and the else branch expect Resource2 emissions, and kind 4 expects Resource.
     * Within the Resource2 branches, any status other than the three listed codes does nothing.
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val activity = owner as MainActivity
                // This cast is non-nullable and status is forced with !!, so a null emission or a
                // null status throws here. The later branches instead skip nulls.
                val data1 = data as Resource2<*>
                activity.hideProgress()
                // Status codes: 90 = success, 91 = loading, 92 = error
                when (data1.status!!) {
                    90 -> {
                        activity.hideProgress()
                        val dataModelResponse = data1.data as DataModelResponse?
                        if (dataModelResponse != null && !TextUtils.isEmpty(dataModelResponse.data)) {
                            try {
                                // The temporary value kept in preferences is the key for decoding
                                // the payload. If decoding or the Gson parse throws, the booking
                                // summary is not opened and the error is reported only for
                                // logged-in users.
                                val appSecretKey = activity.preferences.getTmpData()
                                val jsonNow = AppUtil.decryptAndDecode(dataModelResponse.data, appSecretKey)
                                val asJsonObject =
                                    GsonBuilder().create().fromJson(
                                        jsonNow,
                                        HotelAvailabilityModel::class.java,
                                    )
                                activity.openBookingSummary(asJsonObject)
                            } catch (e: Exception) {
                                val preferences = activity.preferences
                                if (preferences != null && preferences.isLoggedIn) {
                                    ErrorLogger2()
                                    ErrorLogger2.logException(e, activity.localClassName)
                                }
                            }
                        }
                    }

                    // The false argument is passed through to showWaitDialog unchanged. The dialog
                    // stays up until a success or error emission hides it.
                    91 -> activity.showWaitDialog(false)

                    92 -> {
                        activity.hideProgress()
                        val localMessage = data1.message
                        // An error with a null or empty message hides the progress indicator
                        // without any visible feedback.
                        if (!localMessage.isNullOrEmpty()) {
                            Toast.makeText(activity.baseContext, localMessage, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    else -> {
                    }
                }
                return
            }

            // Kind 1 covers the help-answer screen. A successful feedback response shows the reply
            // text and hides the question and both answer buttons.
            1 -> {
                val activity = owner as CarloAnswerActivity
                // A nullable cast, so a null emission is ignored, unlike kind 0.
                val sendBird = data as Resource2<*>?
                if (sendBird != null) {
                    when (sendBird.status) {
                        91 -> activity.showWaitDialog(false)

                        90 -> {
                            activity.dismissProgressDialog()
                            val carloFeedbackResponseModel =
                                sendBird.data as CarloFeedbackResponseModel?
                            carloFeedbackResponseModel?.let {
                                val message = carloFeedbackResponseModel.message
                                val binding = activity.binding
                                binding.txtHelpResponse.text = message
                                val binding2 = activity.binding
                                binding2.txtHelpResponse.visibility = View.VISIBLE
                                val binding3 = activity.binding
                                // INVISIBLE rather than GONE keeps the hidden views' layout space,
                                // so the screen does not shift when the reply appears.
                                binding3.txtFeedbackQuestion.visibility = View.INVISIBLE
                                val binding4 = activity.binding
                                binding4.txtYes.visibility = View.INVISIBLE
                                val binding5 = activity.binding
                                binding5.txtNo.visibility = View.INVISIBLE
                            }
                        }

                        92 -> {
                            activity.dismissProgressDialog()
                            // The error alert uses an empty title and the server message. The same
                            // message is then wrapped in a custom exception for logged-in users.
                            UiUtils.showAlertDialog(activity, "", sendBird.message, true, null, false)
                            val preferences = activity.preferences
                            if (preferences != null && preferences.isLoggedIn) {
                                ErrorLogger2()
                                ErrorLogger2.logApiError(
                                    AppUtil.classTag(activity),
                                    CrashlyticsCustomException(
                                        "Error fetching CarloFeedbackResponseModel observer EXCEPTION ${sendBird.message}",
                                    ),
                                )
                            }
                        }
                    }
                }
                return
            }

            // Kind 2 handles the lost-item help screen. It reads the same response model as kind
            // 1, but on success it opens a custom dialog with the localized okay label, and its
            // listener is built from the activity.
            2 -> {
                val activity = owner as HelpLostItemActivity
                val sendBird = data as Resource2<*>?
                if (sendBird != null) {
                    when (sendBird.status) {
                        91 -> activity.showWaitDialog(false)

                        90 -> {
                            activity.dismissProgressDialog()
                            val carloFeedbackResponseModel =
                                sendBird.data as CarloFeedbackResponseModel?
                            carloFeedbackResponseModel?.let {
                                UiUtils.showCustomDialog(
                                    activity,
                                    carloFeedbackResponseModel.message,
                                    activity.dbHelper.getLabel("rc_okay"),
                                    LostItemDialogListener(activity),
                                )
                            }
                        }

                        92 -> {
                            activity.dismissProgressDialog()
                            UiUtils.showAlertDialog(activity, "", sendBird.message, true, null, false)
                            val preferences = activity.preferences
                            if (preferences != null && preferences.isLoggedIn) {
                                ErrorLogger2()
                                ErrorLogger2.logApiError(
                                    AppUtil.classTag(activity),
                                    CrashlyticsCustomException(
                                        "Error fetching CarloFeedbackResponseModel observerMissingReport EXCEPTION------------------${sendBird.message}",
                                    ),
                                )
                            }
                        }
                    }
                }
                return
            }

            // Kind 3 handles the room-upgrade dialog. Success needs both a model and its data to
            // be non-null. Otherwise only the progress dialog is dismissed and the upgrade dialog
            // stays open.
            3 -> {
                val dialog = owner as UpgradeBookingDialog
                val sendBird = data as Resource2<*>?
                if (sendBird != null) {
                    when (sendBird.status) {
                        91 -> dialog.showProgressDialog(false)

                        90 -> {
                            dialog.dismissProgressDialog()
                            val upgradeRoomModel = sendBird.data as UpgradeRoomModel?
                            if (upgradeRoomModel != null && upgradeRoomModel.data != null) {
                                // The data handed to the success dialog comes from this dialog's
                                // binding, not from the response model. The response only gates
                                // whether the step runs.
                                val upgradeRoomData = dialog.binding.upgradeRoomData
                                if (upgradeRoomData != null) {
                                    val fragmentManager = dialog.fragmentManager
                                    if (fragmentManager != null) {
                                        val bundle = Bundle()
                                        bundle.putSerializable(
                                            "upgrade_room_data",
                                            upgradeRoomData,
                                        )
                                        val upgradeBookingSucessDialog =
                                            UpgradeBookingSucessDialog()
                                        upgradeBookingSucessDialog.setArguments(bundle)
                                        // The success dialog is shown through this dialog's
                                        // fragment manager before the dialog is dismissed. When
                                        // the binding data or the manager is missing, the dialog
                                        // still closes without any success dialog.
                                        upgradeBookingSucessDialog.show(
                                            fragmentManager,
                                            UpgradeBookingSucessDialog::class.java.name,
                                        )
                                    }
                                }
                                dialog.dismiss()
                            }
                        }

                        92 -> {
                            dialog.dismissProgressDialog()
                            // On error the alert is shown with this dialog's context, and then the
                            // dialog closes, so the user has to reopen it to retry.
                            UiUtils.showAlertDialog(dialog.context, "", sendBird.message, true, null, false)
                            dialog.dismiss()
                        }
                    }
                }
                return
            }

            // Kind 4 serves the More screen and uses the Resource type instead of Resource2.
            // Labels are refreshed on every emission, loading included.
            4 -> {
                val fragment1 = owner as MoreFragment
                val sendBird = data as Resource<*>?
                fragment1.refreshLabels(false)
                // Only terminal emissions decrement the pending counter, so each request lowers it
                // once. For example, loading then success takes it from 2 to 1. The returned count
                // is discarded.
                if (sendBird is Resource.Success || sendBird is Resource.Error) {
                    fragment1.pendingRequests.decrementAndGet()
                }
                return
            }

            else -> {
                // The else branch handles the feedback dialog. On success the dialog and its
                // progress are dismissed, and then a thank-you popup is built from three localized
                // labels and shown on the dialog's activity.
                val dialog1 = owner as BelmelioFeedbackDialog
                val sendBird = data as Resource2<*>?
                if (sendBird != null) {
                    when (sendBird.status) {
                        91 -> {
                            dialog1.showProgress("", true)
                        }

                        90 -> {
                            dialog1.dismiss()
                            dialog1.dismissProgress()
                            val message = dialog1.localizer.getLabel("np_feedback_submitted")
                            val label = dialog1.localizer.getLabel("ry_thank_you")
                            val label2 = dialog1.localizer.getLabel("ad_ok")
                            val messageDialog = PopupDialogBuilder(dialog1.activity)
                            messageDialog.title = label
                            messageDialog.iconRes = R.drawable.ic_upvote_bg
                            messageDialog.message = message
                            messageDialog.positiveText = label2
                            messageDialog.show()
                        }

                        92 -> {
                            dialog1.dismissProgress()
                            // The toast is skipped for a null or empty message. For logged-in
                            // users the error is still reported, wrapping that same message.
                            val isEmpty = sendBird.message.isNullOrEmpty()
                            val localMessage = sendBird.message
                            if (!isEmpty) {
                                Toast.makeText(dialog1.activity, localMessage, Toast.LENGTH_SHORT)
                                    .show()
                            }
                            val preferences = dialog1.appConfig
                            if (preferences != null && preferences.isLoggedIn) {
                                ErrorLogger2()
                                ErrorLogger2.logApiError(
                                    AppUtil.classTag(dialog1),
                                    CrashlyticsCustomException(localMessage),
                                )
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Ignores kind and treats the owner as a one-argument Kotlin function. The success value is
     * passed straight through, so the cast is unchecked until the function runs.
     */
    override fun onSuccess(it: Any?) {
        val action = owner as Function1<Any?, Unit>
        action.invoke(it)
    }

    /**
     * The helper's listener callback forwards here, so results arriving through either interface
     * share the same kind dispatch.
     */
    override fun onResult(result: Any?) = onActivityResult(result)

    /**
     * Kinds 13 and 14 and the else branch all expect an ActivityResult. Any other result type
     * throws at the cast.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            13 -> {
                val activity = owner as HdActivity
                val activityResult = result as ActivityResult
                // Any other result code skips reloading the room data.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    intent?.let {
                        val hdSharedViewModel = activity.hdSharedViewModel
                        try {
                            // The room data loader is handed the returned intent and the shared
                            // view model, and it runs through doOnIO. A JSONException caught here
                            // is reported only for logged-in users.
                            hdSharedViewModel.doOnIO(RoomDataLoader(intent, hdSharedViewModel))
                        } catch (e: JSONException) {
                            val preferences = hdSharedViewModel.pref
                            if (preferences != null && preferences.isLoggedIn) {
                                ErrorLogger2.logToCrashlytics(
                                    AppUtil.classTag(hdSharedViewModel),
                                    e.message.orEmpty(),
                                    e,
                                )
                            }
                        }
                    }
                }
                return
            }

            14 -> {
                val fragment = owner as LoyaltyRedClubPlanFragment
                val activityResult = result as ActivityResult
                // Kind 14 refreshes and saves the user's loyalty plan only on RESULT_OK. A null
                // view model skips the refresh silently.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.loyaltyViewModel?.fetchAndSaveUserLoyaltyRedClub()
                }
                return
            }

            else -> {
                // The else branch handles a payment screen's result. RESULT_OK is interpreted from
                // the intent extras. Any other code can close the screen, depending on the parent
                // channel and the promo state.
                val activity = owner as PrePaymentBaseActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    if (intent == null) {
                        // A successful result with no intent constructs a payment error dialog
                        // with the general-error label key and the current order number.
                        PaymentErrorDialog(
                            activity,
                            "dialog_general_error",
                            false,
                            activity.pnSharedViewModel.orderNo,
                            activity,
                        )
                    } else {
                        val pnSharedViewModel = activity.pnSharedViewModel
                        // The status defaults to -1 when the extra is absent, so a missing code
                        // and an explicit -1 are handled alike further down.
                        val paymentStatusCode =
                            intent.getIntExtra(
                                "payment_status",
                                -1,
                            )
                        try {
                            // A present payment_message takes priority over the status code and
                            // always calls proceedToPayment(false, false). If a promo is applied,
                            // its flag is then cleared to false on the UI thread.
                            if (intent.hasExtra("payment_message")) {
                                intent.getStringExtra("payment_message")
                                Logger3.log("Payment Status Code", "status code: ${intent.getIntExtra("payment_status", -1)}")
                                pnSharedViewModel.proceedToPayment(false, false)
                                if (pnSharedViewModel.isPromoAppliedLiveData.value == true) {
                                    pnSharedViewModel.runOnUi(
                                        SharedFlagUpdater(pnSharedViewModel, false)
                                    )
                                }
                            } else {
                                // With no message, a status of 0 or 1 calls proceedToPayment(true,
                                // false), and -1 or an absent code calls proceedToPayment(false,
                                // true). Any other value, such as 2, makes no call at all.
                                if (paymentStatusCode == 0 || paymentStatusCode == 1) {
                                    pnSharedViewModel.proceedToPayment(true, false)
                                } else if (paymentStatusCode == -1) {
                                    pnSharedViewModel.proceedToPayment(false, true)
                                }
                            }
                        } catch (e: Exception) {
                            // A failure can be reported twice: once with the class tag for
                            // logged-in users, and once more when airbrakeKey equals "true"
                            // ignoring case.
                            if (pnSharedViewModel.pref.isLoggedIn) {
                                val string = e.message
                                ErrorLogger2.logException(
                                    AppUtil.classTag(pnSharedViewModel),
                                    PaymentException(string ?: ""),
                                )
                            }
                            if (pnSharedViewModel.airbrakeKey.equals(
                                    "true",
                                    true,
                                )
                            ) {
                                val string2 = e.message
                                ErrorLogger2.logException(
                                    PaymentException(string2 ?: ""),
                                    null,
                                )
                            }
                        }
                    }
                } else if (!"gopay".equals(
                        activity.pnSharedViewModel.parentC,
                        true,
                    )
                ) {
                    // This is reached for a non-OK result when the parent channel is not gopay in
                    // any case. A null parentC also counts as not gopay. The screen then finishes
                    // only while a promo is applied.
                    val pnSharedViewModel = activity.pnSharedViewModel
                    if (pnSharedViewModel.isPromoAppliedLiveData.value == true) {
                        activity.finish()
                    }
                }
                return
            }
        }
    }

}
