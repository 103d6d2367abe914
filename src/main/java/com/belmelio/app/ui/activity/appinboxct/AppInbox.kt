/*
 * Shows the CleverTap app inbox in a list and reports taps on its messages. onCreate binds the
 * layout and builds the adapter with this activity as its click handler. initCleverTap then fills
 * the adapter's items from the SDK before the adapter is attached to the RecyclerView, or shows an
 * alert when there is no network or no message. onItemClick sends an analytics event, marks the
 * tapped message read both in the SDK and in the adapter's own copy, redraws that row and opens
 * any deep link.
 */
package com.belmelio.app.ui.activity.appinboxct

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.ActivityAppInboxBinding
import unnamed.AppInboxAdapter
import unnamed.CallbackAdapter
import unnamed.DeepLinkRouter
import unnamed.InboxItemClickListener
import unnamed.ListenerDelegate
import unnamed.UiUtils

import unnamed.Logger3
import unnamed.AnalyticsUtils3
import unnamed.VolleyNetworkManager
class AppInbox : BaseActivity(), InboxItemClickListener {
  private lateinit var binding: ActivityAppInboxBinding
  private lateinit var adapter: AppInboxAdapter
  private val TAG = "AppInbox"

  private var recyclerView: RecyclerView? = null
  private var cleverTapApi: CleverTapAPI? = null

  fun getAdapter(): AppInboxAdapter {
    return adapter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.app_inbox)

    setupToolbar(false, true)
    binding.toolbarInclude.titleText.text = mDbHelper.getLabel("label_notification")

    //initialiseAdapter
    cleverTapApi = CleverTapAPI.getDefaultInstance(this)
    recyclerView = binding.rvList
    // The activity implements InboxItemClickListener, so taps on rows arrive in onItemClick below.
    adapter = AppInboxAdapter(this, this)
    // Runs before the adapter is attached, so the items added here are already present when the
    // RecyclerView first binds and no notify call is needed.
    initCleverTap()
    //set adapter
    recyclerView?.adapter = getAdapter()

    binding.toolbarInclude.backButtonView.setOnClickListener {
      onBackPressed()
    }
  }

  private fun initCleverTap() {
    try {
      // With no connection the inbox is not initialised at all and only the no-internet alert is
      // shown.
      if (VolleyNetworkManager.isNetworkConnected(this)) {
        if (cleverTapApi != null) {
          cleverTapApi!!.initializeInbox()
          // DEFAULT_INDEX is 0, so messages are loaded only when the SDK reports at least one.
          if (cleverTapApi!!.inboxMessageCount > DEFAULT_INDEX) {
            cleverTapApi!!.allInboxMessages?.let { getAdapter().items.addAll(it) }
          } else {
            recyclerView?.visibility = View.GONE
            // The dialog's confirm callback finishes the activity, so an empty inbox closes the
            // screen instead of leaving a blank list.
            UiUtils.showAlertDialog(
              this,
              mDbHelper.getLabel("alert_label"),
              mDbHelper.getLabel("label_no_notification"), false, object : UiUtils.ConfirmCallback {
                override fun onConfirm() {
                    finish()
                }
              }, false
            )
          }
        }
      } else {
        UiUtils.showAlertDialog(
          this, mDbHelper.getLabel("alert_label"),
          mDbHelper.getLabel("no_internet_label"), false, ListenerDelegate(this, 20), false
        )
      }
    } catch (exp: Exception) {
      // Any SDK failure is only logged; the list stays empty and no dialog is shown.
      Logger3.log(TAG, "initCleverTap: Exception $exp")
    }
  }

  companion object {
    private const val DEFAULT_INDEX = 0

    /**
     * Rank is 1-based, so position 0 is sent as rank 1; is_unread is the inverse of isRead and
     * becomes false when isRead is null.
     */
    fun trackNotificationViewed(title: String?, isRead: Boolean?, position: Int) {
      val eventPropsMap: HashMap<String, Any?> = HashMap()

      eventPropsMap["rank"] = position + 1
      eventPropsMap["title"] = AnalyticsUtils3.valueOrNullString(title)

      if (isRead != null) {
        eventPropsMap["is_unread"] = !isRead
      } else {
        eventPropsMap["is_unread"] = false
      }

      AnalyticsUtils3.trackCleverTapEvent("App Inbox notificaton viewed", eventPropsMap)
    }
  }

  override fun onItemClick(position: Int, title: String, msgId: String, deepLink: String) {
    try {
      // isRead is taken from the message's JSON data under "isRead"; with an empty item list it
      // stays null.
      val isRead = if (getAdapter().items.size > DEFAULT_INDEX)
        getAdapter().items[position]?.data?.getBoolean("isRead")
      else null

      trackNotificationViewed(title, isRead, position)

      CleverTapAPI.getDefaultInstance(this)?.markReadInboxMessage(msgId)
      if (getAdapter().items.size > DEFAULT_INDEX)
        // The local item is flagged read as well so that the refreshed row shows the new state
        // without reloading from the SDK.
        getAdapter().items[position]?.data?.put("isRead", true)
      getAdapter().notifyItemChanged(position)

      // An empty deep link means the tap only marks the message read.
      if (deepLink.isNotEmpty()) {
        val uri = Uri.parse(deepLink)
        DeepLinkRouter.handleDeepLink(this, uri, null)
      }
    } catch (exp: Exception) {
      // Failures while tracking, marking or routing are logged and the screen stays open.
      Logger3.log(TAG, "onItemClick: $exp")
    }
  }
}
