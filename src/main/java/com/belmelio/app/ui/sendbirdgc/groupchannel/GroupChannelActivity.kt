/*
 * Runs a chat screen for one group channel whose details arrive as a ChannelUrl in the launching
 * intent. onCreate copies those details into channelObj and then calls connectChannel.
 * connectChannel opens a SendBird connection if needed and then fetches the channel through
 * joinOpenChannel; a user who is not logged in is sent to onboarding or login instead. Blocking
 * and unblocking go through setChannelBlocked, which sends an encrypted request and updates the
 * block views from the server's reply. Leaving the screen through onBackPressed first closes any
 * open SendBird connection.
 */
package com.belmelio.app.ui.sendbirdgc.groupchannel

import unnamed.ErrorLogger2
import unnamed.setVisible
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.blockchannelmodel.BlockChannelResponse
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.ui.activity.RdBaseActivity
import com.belmelio.app.ui.activity.login.LoginActivity
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import com.belmelio.app.ui.sendbirdgc.VocCategoryDialog
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import java.util.HashMap
import org.json.JSONObject
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.BlockChannelRequest
import com.sendbird.android.User
import com.sendbird.android.SendBirdException
import unnamed.CallbackDispatcher2
import unnamed.ContentLayoutBinding2
import unnamed.NicknameStore
import unnamed.Resource
import unnamed.Resource2
import unnamed.Status

/**
 * The platform calls used below, such as getSerializableExtra, activeNetworkInfo and
 * onBackPressed, are deprecated, and this annotation silences those warnings.
 */
@Suppress("DEPRECATION")
class GroupChannelActivity : RdBaseActivity() {

    /**
     * Assigned in onCreate, so calling setBlockViewsVisible before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityGroupChannelBinding: ContentLayoutBinding2
    /**
     * Holds the channel details copied from the intent; setChannelBlocked later reads its
     * channelUrl and salt from here.
     */
    val channelObj = ChannelUrl()

    /**
     * Passes the same flag to all four block-related views, so they always change together.
     */
    fun setBlockViewsVisible(visible: Boolean) {
        activityGroupChannelBinding.blockUiContainer.setVisible(visible)
        activityGroupChannelBinding.blockTitleTv.setVisible(visible)
        activityGroupChannelBinding.unblockTv.setVisible(visible)
        activityGroupChannelBinding.unblockSubtitleTv.setVisible(visible)
    }

    fun navigateToLogin() {
        try {
            if (!isDestroyed && !isFinishing) {
                // Either branch assigns the intent before it is used, so the nullable type never
                // yields null here.
                var intent: Intent?
                if (preferences.isLoggedIn) {
                    intent = Intent(this, NewOnBoardActivity::class.java)
                        .apply {
                            // The two flags are distinct bits, so adding them gives the same value
                            // as a bitwise or; together they replace the whole task.
                            this.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                } else {
                    intent = Intent(this, LoginActivity::class.java)
                        .apply {
                            this.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                }
                intent.putExtra("key-source", "SOURCE_GROUPCHAT_ACTIVITY")
                startActivity(intent)
            }
        } catch (ex: Exception) {
            if (mPref != null && mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
    }

    fun showVocDialog(salt: String?, hotelCode: String, bookingId: String) {
        // With no salt nothing is shown, so a channel without a salt never shows feedback.
        if (!salt.isNullOrEmpty()) {
            val dialog = VocCategoryDialog()
            val bundle = Bundle()
            bundle.putString("salt", salt)
            // The keys are literal strings, some containing spaces, so any reader must use exactly
            // the same text.
            bundle.putString("hotel code", hotelCode)
            bundle.putString("Booking ID", bookingId)
            dialog.arguments = bundle
            dialog.show(this.supportFragmentManager, "")
        }
    }

    fun setChannelBlocked(blocked: Boolean) {
        try {
            // The analytics event fires before the URL check, so it is recorded even when no
            // request is sent.
            if (blocked)
                trackChatButtonClick("block_chat")
            else
                trackChatButtonClick("unblock")

            if (!channelObj.channelUrl.isNullOrEmpty()) {
                // Request parameters are sent encrypted
                val blockChannelRequest = BlockChannelRequest(HashMap<String, String>().apply {
                    val obj = JSONObject()
                    // The request carries the salt and the requested state, for example {"salt":
                    // ..., "freeze_status": true} when blocking.
                    obj.put("salt", channelObj.salt)
                    obj.put("freeze_status", blocked)
                    this["data"] = AppUtil.encryptAndEncode(obj.toString(), mPref.getTmpData())
                })
                // The observer is tied to this activity's lifecycle, so results that arrive after
                // the screen is destroyed are not delivered.
                AppUtilities.launchWithResult(blockChannelRequest).observe(
                    this,
                    Observer { result: Resource2<Any?> ->
                        when (result.status) {
                            Status.LOADING -> {
                                showWaitDialog(false)
                            }
                            Status.SUCCESS -> {
                                dismissProgressDialog()
                                val response = result.data as DataModelResponse?
                                try {
                                    // The reply is decrypted with the same key used to encrypt the
                                    // request; any parse failure falls into the catch below, so no
                                    // toast appears.
                                    val blockChannelResponse: BlockChannelResponse = Gson().fromJson(
                                        response?.data?.let {
                                            AppUtil.decryptAndDecode(
                                                it,
                                                mPref.getTmpData()
                                            )
                                        }, BlockChannelResponse::class.java
                                    )
                                    // The message follows the server's freeze_status and not the
                                    // requested value: a successful reply with freeze_status true
                                    // shows "channel_is_blocked" and shows the block views.
                                    val msg: String = if (blockChannelResponse.success) {
                                        if (blockChannelResponse.freeze_status) {
                                            mDbHelper.getTranslation("channel_is_blocked")
                                        } else {
                                            mDbHelper.getTranslation("channel_is_unblocked")
                                        }.also {
                                            setBlockViewsVisible(blockChannelResponse.freeze_status)
                                        }
                                    } else {
                                        // On failure the block views are left as they were.
                                        mDbHelper.getTranslation("unable_to_block_channel")
                                    }
                                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                                } catch (ex: Exception) {
                                    if (mPref != null && mPref.isCrashlyticsEnabled()) {
                                        ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                                    }
                                }
                            }
                            // An error only dismisses the progress dialog and shows the user no
                            // message.
                            Status.ERROR -> {
                                dismissProgressDialog()
                            }
                        }
                    })
            }
        } catch (ex: Exception) {
            if (mPref != null && mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
    }

    fun connectChannel(channelUrl: String?) {
        try {
            // The login check comes first, so no connection or channel fetch is tried for a
            // logged-out user.
            if (mPref.isLoggedIn) {
                if (SendBird.getConnectionState() != SendBird.ConnectionState.OPEN) {
                    // Connect to chat first, then join the channel
                    showWaitDialog(false)
                    NicknameStore.joinChat(
                        this,
                        mPref.loginUser?.id,
                        "",
                        object : SendBird.ConnectHandler {
                            // The channel is fetched whether or not the chat login succeeded,
                            // since the connect error is ignored.
                            override fun onConnected(user: User?, e: SendBirdException?) {
                                joinOpenChannel(channelUrl)
                            }
                        })
                } else {
                    dismissProgressDialog()
                    // The connection is already open, so the channel is fetched at once without a
                    // wait dialog.
                    joinOpenChannel(channelUrl)
                }
            } else {
                dismissProgressDialog()
                // The wait dialog raised in onCreate is dismissed before leaving for login or
                // onboarding.
                navigateToLogin()
            }
        } catch (ex: Exception) {
            if (mPref != null && mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
    }

    fun joinOpenChannel(channelUrl: String?) {
        try {
            // The fetched channel is handed to CallbackDispatcher2 together with this activity and
            // 0; only exceptions thrown synchronously are caught here.
            GroupChannel.getChannel(channelUrl, CallbackDispatcher2(this, 0))
        } catch (ex: Exception) {
            if (mPref != null && mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
    }

    override fun onBackPressed() {
        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
            // Leave only once the chat connection is closed
            SendBird.disconnect {
                // This runs from the disconnect callback, so the activity stays until the
                // disconnect completes.
                super.onBackPressed()
            }
            // Returning here keeps the default back handling from running twice.
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityGroupChannelBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_channel)
        // Both the close button and the icon go through onBackPressed, so either one also closes
        // the connection.
        activityGroupChannelBinding.closeButton.setOnClickListener {
            onBackPressed()
        }
        activityGroupChannelBinding.iconView.setOnClickListener {
            onBackPressed()
        }
        activityGroupChannelBinding.unblockTv.setOnClickListener {
            setChannelBlocked(false)
        }
        // This local name refers to the same object as the field, so the values copied below land
        // on the field.
        val channelObj = channelObj
        showWaitDialog(true)
        val connectivityManager: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing network only shows an error dialog; the code below still runs and tries to
        // connect.
        if (!(connectivityManager?.activeNetworkInfo?.isConnected == true)) {
            showErrorDialog(this@GroupChannelActivity, "",
                mDbHelper.getTranslation("ad_no_network")
            )
        }
        try {
            if (intent.getSerializableExtra("data") != null) {
                // An extra of another type makes this cast throw, and that error is logged by the
                // catch below.
                val serializable = intent.getSerializableExtra("data") as ChannelUrl?
                if (serializable != null && !serializable.channelUrl.isNullOrEmpty()) {
                    channelObj.setChannelStr(serializable.channelUrl)
                    channelObj.setSaltStr(serializable.salt)
                    channelObj.bookingId = serializable.bookingId
                    channelObj.hotelCode = serializable.hotelCode
                    channelObj.propertyName = serializable.propertyName
                    // Connection starts before isShowfeedback is copied, and it may finish
                    // asynchronously, so the feedback dialog can appear while the channel is still
                    // loading.
                    connectChannel(channelObj.channelUrl)
                    channelObj.isShowfeedback = serializable.isShowfeedback
                    if (channelObj.isShowfeedback) {
                        showVocDialog(
                            channelObj.salt,
                            channelObj.hotelCode,
                            channelObj.bookingId
                        )
                    }
                } else {
                    // A missing or empty channel URL closes the screen at once.
                    onBackPressed()
                }
            } else {
                onBackPressed()
            }
        } catch (ex: Exception) {
            if (mPref != null && mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        fun trackChatButtonClick(purpose: String) {
            val map = HashMap<Any, Any>()
            map["purpose"] = purpose
            // Sends one event with a single "purpose" entry, such as "block_chat" or "unblock"
            // from setChannelBlocked.
            AnalyticsUtils3.trackCleverTapEvent("Belmelio chat button clicked", map)
        }
    }
}
