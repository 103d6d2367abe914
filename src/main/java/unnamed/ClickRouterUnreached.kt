package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.model.FeedBackQuestion
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PmListModel
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatAdapter
import com.belmelio.app.ui.sendbirdgc.groupchannel.MessageClickListener
import com.sendbird.android.AAFaH59D6f

/**
 * ClickRouter's chat-message case (a tap on a quoted message highlights the original): it reads
 * GroupChatAdapter.MessageViewHolder / ItemClickListener and the message-position map, which the chat
 * adapter does not have yet. Nothing builds ClickRouter with this kind (only the payment list, case 2);
 * kept verbatim, left out, until the chat adapter is written.
 */
class ClickRouterUnreached(
    val caseIndex: Int,
    val target: Any?,
    val value: Any?,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            else -> {
                val holder = target as GroupChatAdapter.MessageViewHolder
                val message = value as AAFaH59D6f?
                val listener = extra as GroupChatAdapter.ItemClickListener?
                val messagePositions = holder.`this$0`.messagePositions
                // Without a position map or a message, nothing is highlighted.
                if (messagePositions != null && message != null) {
                    val position = messagePositions[message.DAXN0HBf7c]!!
                    (listener as MessageClickListener).highlightItem(position)
                }
            }
        }
    }
}
