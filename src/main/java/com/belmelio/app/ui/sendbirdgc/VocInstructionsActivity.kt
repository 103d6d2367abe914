/*
 * Reads a serialized ChannelUrl extra, labels the chat and help views through dbHelper, and
 * fetches instructions using an encrypted salt header. On request it fetches a chat channel URL,
 * which leads into GroupChannelActivity. The salt, hotel code, booking ID, property name and
 * feedback flag are stored in onCreate. requestChatSession and openGroupChannel read these fields,
 * so they rely on onCreate having run first. openGroupChannel copies the stored fields into a
 * fresh ChannelUrl and closes this screen.
 */
package com.belmelio.app.ui.sendbirdgc

import unnamed.ErrorLogger2
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.belmelio.app.R
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import org.json.JSONObject
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.ActivityObserver
import unnamed.DispatchingObserver
import unnamed.BaseDataBinding
import unnamed.ChannelUrlFetcher
import unnamed.ClickDispatcher13
import unnamed.FetchVocInstructionsCall

import unnamed.Logger3
import unnamed.OnClickHandler
class VocInstructionsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var binding: BaseDataBinding? = null
    private val categoryMap = mutableMapOf<String, String>()
    private var salt = ""
    private var hotelCode = ""
    var bookingId = ""
    private var showFeedback: Boolean? = false
    val logTag = VocInstructionsActivity::class.java.simpleName
    private var propertyName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<BaseDataBinding>(this, R.layout.activity_voc_instructions)
        // Only a non-blank salt and a non-empty hotel code, booking ID or property name replace
        // the empty defaults, while showFeedback takes the extra's value as is, possibly null.
        val urlData = intent.getSerializableExtra("data") as ChannelUrl?
        urlData?.let {
            if (it.channelUrl != "false") {
                it.channelUrl
            }
            if (!it.salt.isNullOrBlank()) {
                salt = it.salt
            }
            if (!it.hotelCode.isNullOrEmpty()) {
                hotelCode = it.hotelCode
            }
            if (!it.bookingId.isNullOrEmpty()) {
                bookingId = it.bookingId
            }
            if (!it.propertyName.isNullOrEmpty()) {
                propertyName = it.propertyName
            }
            showFeedback = it.isShowfeedback
        }

        dbHelper.setTextLabel(binding!!.callFeedbackFlag, "chat_with_hotel")
        dbHelper.setTextLabel(binding!!.helpLabel, "label_help")

        val headerParams = HashMap<String, String>()
        try {
            val originJson = JSONObject()
            originJson.put("salt", salt)
            // The header holds the JSON object {"salt": salt} under the key "data", encrypted with
            // mPref.getTmpData() and encoded.
            headerParams["data"] = AppUtil.encryptAndEncode(originJson.toString(), mPref.getTmpData())
        } catch (e: Exception) {
            if (preferences != null) {
                if (preferences?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }

        val fetch = AppUtilities.launchWithResult(FetchVocInstructionsCall(headerParams))
        fetch.observe(this, DispatchingObserver(this, 6))
        binding?.hdMainContentBinding?.backButton?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding?.callFeedbackFlag?.setOnClickListener {
            // The chat joins as the user's first name (ClickDispatcher13's last case), then asks for the session.
            ClickDispatcher13(this, 14).onClick(it)
        }
        binding?.helpLabel?.setOnClickListener(OnClickHandler(this, 7))
    }

    fun openGroupChannel(channelUrl: String?) {
        Logger3.debug(logTag, channelUrl)
        val url = ChannelUrl()
        url.setSaltStr(salt)
        url.setChannelStr(channelUrl)
        url.hotelCode = hotelCode
        url.bookingId = bookingId
        // A null showFeedback is sent as false, so GroupChannelActivity always receives a definite
        // flag.
        url.isShowfeedback = showFeedback ?: false
        url.propertyName = propertyName
        val intent = Intent(this, GroupChannelActivity::class.java)
        intent.putExtra("data", url)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so going back from the chat skips it.
        finish()
    }

    /**
     * Builds the same encrypted salt header as onCreate but without a try block, so an encryption
     * failure reaches the caller.
     */
    fun requestChatSession() {
        val headerParams = HashMap<String, String>()
        val originJson = JSONObject()
        originJson.put("salt", salt)
        headerParams["data"] = AppUtil.encryptAndEncode(originJson.toString(), mPref.getTmpData())
        AppUtilities.launchWithResult { ChannelUrlFetcher(headerParams).invoke(this) }.observe(this, ActivityObserver(this, 7))
    }
}
