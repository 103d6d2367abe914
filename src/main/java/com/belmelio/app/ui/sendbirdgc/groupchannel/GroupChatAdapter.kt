package com.belmelio.app.ui.sendbirdgc.groupchannel

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.UserMessage

/**
 * The messages of GroupChatFragment's chat, newest first (the list is reversed): a row shows the
 * sender and the text (or the file's name). The collection's events add (pending), update (sent),
 * remove (failed / canceled) or replace them. A tap opens a message's link or file, a long press on a
 * text message offers its options (MessageOptionsListener: reply to it).
 */
class GroupChatAdapter(@JvmField var hostActivity: Activity?) : RecyclerView.Adapter<GroupChatAdapter.MessageHolder>() {

    @JvmField
    var itemClickListener: MessageClickListener? = null
    @JvmField
    var itemLongClickListener: MessageOptionsListener? = null

    private val messages = ArrayList<BaseMessage>()

    /** Where each message (by id) stands in the list now (ClickRouter: a quoted message's tap marks the original). */
    val messagePositions: Map<Long, Int>
        get() = messages.withIndex().associate { it.value.messageId to it.index }

    class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val senderText: TextView = view.findViewById(android.R.id.text1)
        val messageText: TextView = view.findViewById(android.R.id.text2)

        companion object {
            /** The view type of every row (the adapter has one kind of row). */
            const val VIEW_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder =
        MessageHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val message = messages[position]
        holder.senderText.text = message.sender?.nickname ?: ""
        holder.messageText.text = when (message) {
            is UserMessage -> message.message
            is FileMessage -> message.name
            else -> ""
        }
        holder.itemView.setOnClickListener {
            when (message) {
                is UserMessage -> itemClickListener?.openLink(message)
                is FileMessage -> itemClickListener?.openFile(message)
            }
        }
        holder.itemView.setOnLongClickListener {
            if (message is UserMessage) itemLongClickListener?.showOptionsDialog(message, holder.adapterPosition)
            true
        }
    }

    override fun getItemCount(): Int = messages.size

    /** Newer messages go on top (index 0); returns where they were put. */
    fun insertMessages(list: List<BaseMessage>): Int {
        messages.addAll(0, list.sortedByDescending { it.createdAt })
        return 0
    }

    /** Each message replaces the one of the same id (a pending one once it is sent). */
    fun updateMessages(list: List<BaseMessage>) {
        for (message in list) {
            val index = messages.indexOfFirst { it.messageId == message.messageId }
            if (index >= 0) {
                messages[index] = message
                notifyItemChanged(index)
            }
        }
    }

    fun removeMessages(list: List<BaseMessage>) {
        val ids = list.map { it.messageId }.toSet()
        messages.removeAll { it.messageId in ids }
    }

    fun clearMessages() {
        messages.clear()
    }

    fun addMessages(list: List<BaseMessage>) {
        messages.addAll(list)
    }
}
