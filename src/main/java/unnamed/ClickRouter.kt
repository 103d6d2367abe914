/*
 * Dispatches a click to one of four handlers picked by caseIndex. The target, value and extra
 * fields are cast to types fixed for each case, so callers must pass the matching trio. Case 0
 * logs a property click to analytics. Case 1 toggles a feedback question and posts the selection
 * state on the EventBus. Case 2 clears an e-wallet selection, and any other index highlights the
 * chat message a tapped message refers to.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.model.FeedBackQuestion
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PmListModel
import com.belmelio.app.ui.sendbirdgc.groupchannel.ChatCallbacks
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatAdapter
import com.belmelio.app.ui.sendbirdgc.groupchannel.MessageClickListener
import com.sendbird.android.BaseMessage

/**
 * Click listener shared by several lists; [caseIndex] selects which handler runs.
 */
class ClickRouter(
    val caseIndex: Int,
    val target: Any?,
    val value: Any?,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                val holder = target as PropertyListAdapter.PropertyViewHolder
                val item = value as HotelModel
                val map = extra as HashMap<String, Any>

                // A missing rating is sent as the literal text "null", both here and in the map
                // below, so analytics receives a string rather than an absent value.
                holder.listener.trackPropertyClick(item.mImage,item.mSlug,item.mName, item.getCityName(), item.mRating?: "null",item.mRatingText?: "null")
                // The map comes from the caller and is written in place, so repeated clicks
                // overwrite these three keys in the same map before each CleverTap event.
                map["Property Rating"] = item.mRating?: "null"
                map["Reviews Number"] = item.guestReviewsCount
                map["Location Selected"] = AnalyticsUtils3.valueOrNullString(item.getCityName())
                AnalyticsUtils3.trackCleverTapEvent("listingpage_getdetails_clicked", map)
            }
            1 -> {
                val adapter = target as FeedbackBannerAdapter
                val item = value as FeedBackQuestion
                val itemView = extra as View
                // Only checkbox clicks change the selection; clicks from any other view go
                // straight to the broadcast below.
                if (v is CheckBox) {
                    if (v.isChecked) {
                        adapter.selectedPositions?.add(item.id)
                        item.selected = true
                        // Only a question whose type is "text", compared ignoring case, sets or
                        // clears the adapter-wide isSelected flag.
                        if (item.question_type.equals("text", true)) {
                            adapter.isSelected = true
                        }
                        itemView.findViewById<TextView>(ViewIds2.tvFeedbackQuestion).setTextColor(
                            androidx.core.content.ContextCompat.getColor(itemView.findViewById<TextView>(ViewIds2.tvFeedbackDescription).context,
                                R.color.textColorPrimary1
                            )
                        )
                    } else {
                        item.selected = false
                        // Finds the entry equal to this id by value, then removes it by index, so
                        // only the first match is dropped.
                        adapter.selectedPositions?.let { it.removeAt(it.indexOf(item.id)) }
                        if (item.question_type.equals("text", true)) {
                            adapter.isSelected = false
                        }
                        itemView.findViewById<TextView>(ViewIds2.tvFeedbackQuestion).setTextColor(
                            androidx.core.content.ContextCompat.getColor(itemView.findViewById<TextView>(ViewIds2.tvFeedbackDescription).context,
                                R.color.textColorPrimary2
                            )
                        )
                    }
                }
                // Subscribers receive the selected count followed by isSelected; when
                // selectedPositions is null the count is left out and the list holds only the
                // boolean.
                val mList = arrayListOf<Any>()
                adapter.selectedPositions?.size?.let { mList.add(it) }
                mList.add(adapter.isSelected)
                EventBus.getDefault().post(mList)
            }
            2 -> {
                val category = target as String
                val paymentModel = value as PmListModel?
                val holder = extra as PaymentMethodViewHolder
                // Only the "EW" category, compared ignoring case, resets the model and reruns the
                // tokenization toggle; other categories do nothing.
                if (category.equals("EW", true)) {
                    paymentModel!!.isSelected = false
                    holder.handleTokenizationToggle(paymentModel)
                }
            }
            else -> {
                val holder = target as GroupChatAdapter.MessageHolder
                val message = value as BaseMessage?
                val listener = extra as ChatCallbacks.ClickCallback?
                val messagePositions = (holder.bindingAdapter as GroupChatAdapter).messagePositions
                // messagePositions maps message ids to adapter positions; a null map or a null
                // message skips the highlight.
                if (messagePositions != null && message != null) {
                    val position = messagePositions[message.messageId]!!
                    (listener as MessageClickListener).highlightItem(position)
                }
            }
        }
    }
}
