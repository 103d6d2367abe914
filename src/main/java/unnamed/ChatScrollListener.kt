package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment

/**
 * GroupChatFragment's message list: back at the newest message (position 0 of the reversed list)
 * the "new message" banner is hidden.
 */
class ChatScrollListener(private val fragment: GroupChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.linearLayoutManager?.findFirstVisibleItemPosition() == 0) {
            fragment.newMessageText?.visibility = View.GONE
        }
    }
}
