package unnamed

/**
 * A tap on an app inbox row (AppInbox): the row's position and the message's title, id and deep
 * link as the row shows them.
 */
interface InboxItemClickListener {
    fun onItemClick(position: Int, title: String, msgId: String, deepLink: String)
}
