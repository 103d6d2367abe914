/*
 * Shows one Sendbird group channel as a chat screen and sends text, camera images and picked files
 * to it. onCreate reads the channel URL from saved state or arguments, builds chatAdapter and
 * registers a channel handler under a timestamped id. onCreateView binds the views, lays the list
 * out reversed so position 0 is the newest message, and requests the channel through
 * loadChannelMessages. messageCallback turns collection events into inserts, updates and removals
 * on chatAdapter and raises lastTimestamp. Camera and file results come back through
 * onActivityResult to the two send methods, which do nothing until groupChannel is set; onDestroy
 * disposes messageCollection and removes the handler under the id onCreate used.
 */
package com.belmelio.app.ui.sendbirdgc.groupchannel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import com.belmelio.app.R
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.ui.fragment.BaseFragment
import com.sendbird.android.UserMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.MessageListParams
import com.sendbird.android.MessageContext
import com.sendbird.android.MessageCollection
import com.sendbird.android.SendBird
import com.sendbird.android.MessageCollectionHandler
import com.sendbird.android.UserMessageParams
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.BaseChannel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Hashtable
import unnamed.ChatScrollListener
import unnamed.ClickDispatcher10
import unnamed.FileUtils
import unnamed.LoadChannelHandler
import unnamed.ViewClickDispatcher3
import unnamed.ListenerAdapter2
import unnamed.SharedClickListener
import unnamed.StringUtils
import unnamed.ClickHandler3
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat

import unnamed.AppUtil
import unnamed.ErrorLogger2
import unnamed.Logger3
import unnamed.UiUtils
class GroupChatFragment : BaseFragment() {

    /**
     * While this is null, setTypingStatus, sendFileWithThumbnails and sendImageWithThumbnails all
     * return at once without doing anything.
     */
    @JvmField
    var groupChannel: GroupChannel? = null
    /**
     * Filled in onCreate from the saved STATE_CHANNEL_URL key, or else from the GROUP_CHANNEL_URL
     * argument, and written back in onSaveInstanceState so a recreated fragment reopens the same
     * channel.
     */
    @JvmField
    val channelUrl = ChannelUrl()
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * Set in onCreateView with reverseLayout on, so every scrollToPosition(0) in the callbacks
     * jumps to the newest message; it stays null if the fragment was not alive at that point.
     */
    @JvmField
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Built in onCreate with the click and long-click listeners; onResume hands it the current
     * activity each time.
     */
    @JvmField
    var chatAdapter: GroupChatAdapter? = null
    @JvmField
    var sendButton: ImageButton? = null
    @JvmField
    var uploadButton: ImageButton? = null
    @JvmField
    var messageEditText: EditText? = null
    /**
     * Banner that the channel handler fills and shows when another user's message arrives while
     * the newest row is not on screen.
     */
    @JvmField
    var newMessageText: TextView? = null
    @JvmField
    var threadParentText: TextView? = null
    @JvmField
    var crossThreadedImage: ImageView? = null
    /**
     * Its background switches between the fully rounded and the left-rounded drawable, depending
     * on whether the upload button is shown beside it.
     */
    @JvmField
    var sendMsgView: RelativeLayout? = null

    /**
     * onMessageReceived compares incoming channel URLs against this collection's channel and reads
     * its hasNext(); onDestroy disposes it.
     */
    @JvmField
    var messageCollection: MessageCollection? = null

    /** The chat's data: the open channel, its messages and the pending ones (ChannelConnectHandler resets it). */
    @JvmField
    val holder = ChatDataHolder()
    /**
     * Newest createdAt seen so far; only updateLastTimestamp raises it, and onCreateView passes it
     * to loadChannelMessages as the point to load around.
     */
    @JvmField
    var lastTimestamp: Long = 0

    /**
     * Absolute path of the last temp file from createImageFile; the camera branch of
     * onActivityResult opens it.
     */
    @JvmField
    var imagePath: String? = null

    /**
     * Holds the channel handler id, not a channel URL: the fixed prefix plus the creation time in
     * milliseconds, so a fragment created at millis 5000 registers under
     * "CHANNEL_HANDLER_GROUP_CHANNEL_CHAT_5000".
     */
    @JvmField
    var channelUrlStr: String? = null

    /**
     * Shown before the camera opens and when a result comes back; hidden on cancel, on a failed
     * file lookup and after each send call returns.
     */
    @JvmField
    var uploadProgress: ProgressBar? = null

    /**
     * A smooth scroller, built in onCreateView only when a context is present.
     */
    @JvmField
    var itemDecoration: ChatLinearLayoutManager? = null

    /**
     * Used only in onCreate to build channelUrlStr.
     */
    @JvmField
    var logBuilder: StringBuilder? = null
    @JvmField
    var timeTrackingStarted: Long = 0

    // When this user's typing start / stop was last sent (setTypingStatus throttles on them).
    @JvmField
    var startTypingLastSentAt: Long = 0
    @JvmField
    var endTypingLastSentAt: Long = 0

    @JvmField
    var threadParentMessage: UserMessageParams? = null

    /** Whether one of the chat's dialogs is up; ChatDismissListener clears it when the dialog goes. */
    var dialogShowing = false

    /** The message a reply answers (GroupChatClickListener sets it with threadParentMessage). */
    @JvmField
    var replyMessageId: Long = 0

    /** Whether the input row edits a sent message rather than writing a new one. */
    var editMode = false

    /** The chat's settings that the message options read: replies stay on unless replyDisabled. */
    @JvmField
    val chatConfig = ChatConfig()

    class ChatConfig {
        @JvmField
        var replyDisabled = false
    }

    /**
     * Each handler catches its own exceptions and reports them only when preferences exist and
     * crash reporting is on; otherwise the error is dropped and the list stays as it was.
     */
    @JvmField
    val messageCallback = object : MessageCollectionHandler() {
        override fun onMessagesUpdated(r: MessageContext, channel: GroupChannel, list: List<BaseMessage>) {
            try {
                // Matches on the status name, so any status not listed here changes nothing.
                when (r.messagesSendingStatus.name) {
                    "SUCCEEDED" -> {
                        // Successful sends replace their pending rows in place and may raise
                        // lastTimestamp.
                        chatAdapter!!.updateMessages(list)
                        updateLastTimestamp(this@GroupChatFragment, list)
                    }
                    "PENDING" -> {
                        // insertMessages returns the first inserted position, which the range
                        // notify needs; the scroll then shows the new rows at the newest end.
                        val pos = chatAdapter!!.insertMessages(list)
                        chatAdapter!!.notifyItemRangeInserted(pos, list.size)
                        linearLayoutManager!!.scrollToPosition(0)
                    }
                    "FAILED" -> {
                        // Failed messages are removed and the whole list is redrawn.
                        chatAdapter!!.removeMessages(list)
                        chatAdapter!!.notifyDataSetChanged()
                    }
                    "CANCELED" -> chatAdapter!!.removeMessages(list)
                }
            } catch (e: Exception) {
                val settings = preferences
                if (settings != null && settings.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }

        // Only ordinals 1 and 3 do anything; every other status leaves the list untouched.
        override fun onMessagesAdded(r: MessageContext, channel: GroupChannel, list: List<BaseMessage>) {
            // Branches on the ordinal of the context's status
            when (r.messagesSendingStatus.ordinal) {
                1 //if there are new messages, insert them into recycler view.
                -> try {
                    // Same insert-notify-scroll sequence as the pending path in onMessagesUpdated,
                    // but this branch does not touch lastTimestamp.
                    val pos = chatAdapter!!.insertMessages(list)
                    chatAdapter!!.notifyItemRangeInserted(pos, list.size)
                    linearLayoutManager!!.scrollToPosition(0)
                } catch (e: Exception) {
                    val settings = preferences
                    if (settings != null && settings.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }

                // The visibility check below runs before notifyDataSetChanged, so the layout
                // manager still reports the position from before the list changed. Calling
                // notify first would lose the old first-visible position.
                3
                -> try {
                    // DEFAULT_INDEX is 0, the newest row in the reversed list. If the user has
                    // scrolled back so that row 12 is first visible, toScroll is false and the
                    // view stays where it is after the insert.
                    val oldMarkIndex = DEFAULT_INDEX
                    val toScroll = linearLayoutManager!!.findFirstVisibleItemPosition() == oldMarkIndex //scroll back only if the first item was visible
                    chatAdapter!!.insertMessages(list) // refresh chat
                    chatAdapter!!.notifyDataSetChanged()

                    if (toScroll) {
                        linearLayoutManager!!.scrollToPosition(oldMarkIndex)
                    }

                    // This branch raises lastTimestamp from the added batch; the ordinal 1 branch
                    // does not.
                    updateLastTimestamp(this@GroupChatFragment, list)
                } catch (e: Exception) {
                    val settings = preferences
                    if (settings != null && settings.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * registerForActivityResult requires. It takes a permission name, and the boolean grant result
     * goes to ListenerAdapter2.
     */
    @JvmField
    val imagePicker: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { ListenerAdapter2(this, 19).onActivityResult(it) }

    /**
     * Returning -1, LinearSmoothScroller's SNAP_TO_START, lines the target item's start up with
     * the list's start when scrolling ends.
     */
    class ChatLinearLayoutManager(context: Context) : LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            return -1
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Start opening the native camera Activity
     */
    fun openCamera() {
        // Nothing happens unless an app can handle the capture intent and createImageFile returns
        // a file. An IOException is swallowed, and progress is not shown in that case.
        val context = context
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (context != null && intent.resolveActivity(context.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // The file was not created
            }
            if (photoFile != null) {
                // FileProvider throws if this authority is not declared for a provider that covers
                // the external pictures directory used by createImageFile.
                val photoURI = FileProvider.getUriForFile(context, "com.belmelio.app.imageprovider", photoFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The progress bar is shown before launching; onActivityResult hides it again if
                // the result is not RESULT_OK.
                setUploadProgressVisible(true)
                startActivityForResult(intent, IMAGE_CAPTURE_REQUEST_CODE)
            }
        }
    }

    /** The message row takes input again once a send has ended (GroupChatErrorHandler). */
    fun setInputEnabled(enabled: Boolean) {
        // Safe calls let this run before onCreateView has bound the views.
        messageEditText?.isEnabled = enabled
        sendButton?.isEnabled = enabled
        uploadButton?.isEnabled = enabled
    }

    fun setUploadProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
            uploadProgress!!.setVisibility(View.VISIBLE)
        } else {
            uploadProgress!!.setVisibility(View.GONE)
        }
    }

    /**
     * Load the channel and its messages
     */
    fun loadChannelMessages(messageTime: Long, channelUrl: String?) {
        // Loads newest-first, with up to 99 messages on each side of messageTime, every message
        // type, and parent info so replies can show what they answer. getChannel reports
        // asynchronously to LoadChannelHandler, which gets the params and the time.
        val params = MessageListParams()
        params.isReverse = true
        params.previousResultSize = 99
        params.nextResultSize = 99
        params.messageTypeFilter = BaseChannel.MessageTypeFilter.ALL
        params.setIncludeParentMessageInfo(true)
        try {
            GroupChannel.getChannel(channelUrl, LoadChannelHandler(this, params, messageTime))
        } catch (e: Exception) {
            val settings = preferences
            if (settings != null && settings.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    fun setTypingStatus(isTyping: Boolean) {
        if (groupChannel == null) {
            return
        }

        if (isTyping) {
            // Throttling example: a start sent at t=0 sets startTypingLastSentAt to 0+now;
            // keystrokes at 400 ms send nothing, and one at 1000 ms sends again. Sending a start
            // also zeroes endTypingLastSentAt, so the next stop passes the check at once.
            val currentTypingCheckInterval = System.currentTimeMillis() - startTypingLastSentAt
            if (currentTypingCheckInterval >= TYPING_INDICATOR_THROTTLE) {
                endTypingLastSentAt = 0
                val now = System.currentTimeMillis()
                startTypingLastSentAt = now

                groupChannel!!.startTyping()
            }
        } else {
            // Likewise, a stop zeroes startTypingLastSentAt, so typing again right after clearing
            // the field sends a new start without waiting.
            val currentEndTypingCheckInterval = System.currentTimeMillis() - endTypingLastSentAt
            if (currentEndTypingCheckInterval >= TYPING_INDICATOR_THROTTLE) {
                startTypingLastSentAt = 0
                val now = System.currentTimeMillis()
                endTypingLastSentAt = now

                groupChannel!!.endTyping()
            }
        }
    }

    fun updateUploadButton(showSend: Boolean) {
        // With file sharing off, the upload button is hidden whatever showSend says; only when
        // sharing is on does showSend choose between the two layouts.
        if (!preferences?.prefs!!.getBoolean("pref_sendbird_file_sharing_enabled", false)) {
            uploadButton!!.visibility = View.GONE
            sendMsgView!!.background = ResourcesCompat.getDrawable(resources, R.drawable.sendbird_input_bg_rnd, null)

        } else if (showSend) {
            sendMsgView!!.background = ResourcesCompat.getDrawable(resources, R.drawable.sendbird_input_left_rd_background, null)
            uploadButton!!.visibility = View.VISIBLE
        } else {
            sendMsgView!!.background = ResourcesCompat.getDrawable(resources, R.drawable.sendbird_input_bg_rnd, null)
            uploadButton!!.visibility = View.GONE
        }
    }

    /**
     * Sends a File Message containing the picked file.
     * Also requests thumbnails to be generated in specified sizes.
     *
     * @param uri The file Uri to send
     */
    fun sendFileWithThumbnails(uri: Uri?) {
        // Looks up name, path, MIME type and size for the picked Uri, then sends the file at that
        // path with two thumbnail sizes. Lookup problems end with a toast and the progress bar
        // hidden.
        if (groupChannel == null) {
            return
        }

        try {

            // Specify two dimensions of thumbnails to generate
            val thumbnailSizes = ArrayList<FileMessage.ThumbnailSize>()
            thumbnailSizes.add(FileMessage.ThumbnailSize(240, 240))
            thumbnailSizes.add(FileMessage.ThumbnailSize(320, 320))

            // Starts empty, so a dead fragment and a lookup that throws both end at the empty
            // check below with the wrong_file_info toast.
            var fileInfo = Hashtable<String, Any>()
            try {
                if (UiUtils.isFragmentAlive(this)) {
                    fileInfo = FileUtils.getFileInfo(activity, uri)
                }
            } catch (e: Exception) {
                setUploadProgressVisible(false)
                val settings = preferences
                if (settings != null && settings.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }

            if (fileInfo.isEmpty()) {
                Toast.makeText(activity, dbHelper!!.getLabel("wrong_file_info"), Toast.LENGTH_LONG).show()
                setUploadProgressVisible(false)
                return
            }

            // Without a "name" entry, the file is sent under the fixed name "Sendbird File".
            var fileName = ""
            if (fileInfo.containsKey("name")) {
                fileName = fileInfo["name"] as String
            } else {
                fileName = "Sendbird File"
            }
            fileInfo.toString()
            val path = fileInfo["path"] as String?
            val mime = fileInfo["mime"] as String?
            val size = fileInfo["size"] as Long
            // A lookup that found the file but no local path stops here, because the send needs a
            // real File.
            if (path == "" || path == null) {
                Toast.makeText(activity, dbHelper!!.getLabel("oops_something_went_wrong"), Toast.LENGTH_LONG).show()
                setUploadProgressVisible(false)
                return
            }
            val file = File(path)

            // Send image with thumbnails in the specified dimensions
            groupChannel!!.sendFileMessage(file, fileName, mime, size.toInt(), thumbnailSizes, null)

            setUploadProgressVisible(false)
        } catch (e: Exception) {
            val settings = preferences
            if (settings != null && settings.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        try {
            // Any result other than RESULT_OK, including a cancelled camera, only hides the
            // progress bar.
            if (resultCode == Activity.RESULT_OK) {
                setUploadProgressVisible(true)

                when (requestCode) {
                    IMAGE_CAPTURE_REQUEST_CODE -> {
                        // The camera writes to the file made by createImageFile, so its path comes
                        // from imagePath rather than from the returned intent.
                        val imageFile = File(imagePath)

                        // If the camera app wrote nothing, the empty file is not sent.
                        if (!imageFile.exists()) {
                            setUploadProgressVisible(false)
                            Logger3.debug("GroupChatFragment", "Unable to getImage ")
                            return
                        }

                        sendImageWithThumbnails(Uri.fromFile(imageFile))
                    }
                    else -> {
                        // Every request code other than the camera's is treated as a file pick and
                        // takes the Uri from the result intent.
                        sendFileWithThumbnails(intent!!.data)
                    }
                }
            } else {
                setUploadProgressVisible(false)
            }
        } catch (e: Exception) {
            val settings = preferences
            if (settings != null && settings.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.logBuilder = StringBuilder()
        // The timestamp gives each fragment instance its own handler key, so two chat screens do
        // not replace each other's handler.
        logBuilder!!.append("CHANNEL_HANDLER_GROUP_CHANNEL_CHAT_")
        logBuilder!!.append(System.currentTimeMillis())
        channelUrlStr = logBuilder.toString()
        // Saved state takes priority over the arguments, so a recreated fragment keeps the channel
        // it last showed.
        if (savedInstanceState != null) {
            channelUrl.setChannelStr(savedInstanceState.getString(STATE_CHANNEL_URL))
        } else if (arguments != null) {
            channelUrl.setChannelStr(arguments!!.getString(GROUP_CHANNEL_URL))
        }

        try {
            chatAdapter = GroupChatAdapter(activity)
            chatAdapter!!.itemClickListener = MessageClickListener(this)
            chatAdapter!!.itemLongClickListener = MessageOptionsListener(this)
        } catch (e: Exception) {
            val settings = preferences
            if (settings != null && settings.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        val handlerId = channelUrlStr
        // Registered globally with SendBird, so it gets events from every channel; the URL check
        // below filters them to this chat.
        val handler = object : SendBird.ChannelHandler() {

            // The banner appears only for messages on the channel of the current collection, and
            // only when hasNext() is true or the first visible position is not 0, which is the
            // newest message in the reversed layout. Messages whose sender matches the stored
            // userId are skipped.
            override fun onMessageReceived(channel: BaseChannel, y: BaseMessage) {
                try {
                    if (channel.url == messageCollection!!.channel.url) {
                        if (messageCollection!!.hasNext() || linearLayoutManager!!.findFirstVisibleItemPosition() != 0) {
                            if (y is UserMessage) {
                                // Messages sent by the user whose id is stored under the "userId"
                                // preference do not trigger the banner.
                                if (y.sender.userId != preferences?.prefs!!.getString("userId", "")) {
                                    // Produces the label, then " : ", then the message text, for
                                    // example "<label> : hello".
                                    val newMessage = String.format("%s : %s", dbHelper!!.getLabel("new_mesage"), y.message)
                                    newMessageText!!.setText(newMessage)
                                    newMessageText!!.visibility = View.VISIBLE
                                }
                            } else if (y is FileMessage) {
                                var newMessage = StringBuilder()
                                if (y.sender.userId != preferences?.prefs!!.getString("userId", "")) {
                                    // File messages show only the two labels joined with no
                                    // separator, never the file name.
                                    newMessage.append(dbHelper!!.getLabel("new_mesage")).append(dbHelper!!.getLabel("send_a_file"))
                                    newMessageText!!.setText(newMessage.toString())
                                    newMessageText!!.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    val settings = preferences
                    if (settings != null && settings.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        }
        Logger3.debug("GroupChatFragment", String.format("id: %s, handler: %s", handlerId, handler))
        // The id always starts with the fixed prefix, so this check passes whenever onCreate has
        // run.
        if (handlerId != null && handlerId.isNotEmpty()) {
            SendBird.addChannelHandler(handlerId, handler)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Binds every view before any listener or adapter is attached, since the steps below use
        // them with !!.
        val rootView = inflater.inflate(R.layout.fragment_group_chat, container, false)

        recyclerView = rootView.findViewById(R.id.recycler_group_chat)
        messageEditText = rootView.findViewById(R.id.edittext_group_chat_message)
        sendButton = rootView.findViewById(R.id.button_group_chat_send)
        uploadButton = rootView.findViewById(R.id.button_group_chat_upload)
        sendMsgView = rootView.findViewById(R.id.send_msg_view)
        newMessageText = rootView.findViewById(R.id.text_group_chat_new_message)
        threadParentText = rootView.findViewById(R.id.threadParentChatMessage)
        uploadProgress = rootView.findViewById(R.id.uploadProgressBar)
        crossThreadedImage = rootView.findViewById(R.id.crossThreadedReply)

        // Both branches reach the same state that updateUploadButton(true) below sets again for
        // each preference value.
        if (!preferences?.prefs!!.getBoolean("pref_sendbird_file_sharing_enabled", false)) {
            uploadButton!!.visibility = View.GONE
            sendMsgView!!.background = ResourcesCompat.getDrawable(resources, R.drawable.sendbird_input_bg_rnd, null)

        } else {
            uploadButton!!.visibility = View.VISIBLE
            sendMsgView!!.background = ResourcesCompat.getDrawable(resources, R.drawable.sendbird_input_left_rd_background, null)

        }

        messageEditText!!.hint = dbHelper!!.getLabel("type_message_here")
        updateUploadButton(true)

        crossThreadedImage!!.setOnClickListener(ClickDispatcher10(this, 22))

        // Initialize RecyclerView
        if (UiUtils.isFragmentAlive(this)) {
            val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.linearLayoutManager = manager
            // Reverse the layout so that the newest message is at the bottom
            manager.reverseLayout = true
            recyclerView!!.layoutManager = linearLayoutManager
            recyclerView!!.adapter = chatAdapter
            recyclerView!!.addOnScrollListener(ChatScrollListener(this))
        }

        setHasOptionsMenu(true)

        if (context != null) {
            itemDecoration = ChatLinearLayoutManager(context!!)
        }

        // Message Text Entered
        messageEditText!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Send is enabled only while the field has text; it is turned off below, before
                // any text is entered.
                sendButton!!.isEnabled = s.isNotEmpty()
            }
        })

        // Send a message
        sendButton!!.isEnabled = false
        sendButton!!.setOnClickListener(SharedClickListener(this, 18))
        uploadButton!!.setOnClickListener(ClickHandler3(this, 13))
        // Typing status
        messageEditText!!.addTextChangedListener(object : TextWatcher {
            // Any non-empty text counts as typing, and clearing the field sends a stop, both going
            // through the one-second throttle in setTypingStatus.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                val isTyping = sequence!!.length != 0
                setTypingStatus(isTyping)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
            }

        })
        newMessageText!!.setOnClickListener(ViewClickDispatcher3(this, 14))

        Logger3.debug("GroupChatFragment", lastTimestamp.toString() + "")
        // The local shadows the field. lastTimestamp is 0 for a fresh instance and keeps its value
        // when the view is rebuilt for the same instance.
        val channelUrl = channelUrl.getChannelUrl()
        loadChannelMessages(this.lastTimestamp, channelUrl)

        return rootView
    }

    override fun onDestroy() {

        // Disposing the collection stops its callbacks before the channel handler is removed
        // below.
        if (messageCollection != null) {
            messageCollection!!.dispose()
        }


        try {
            // Uses the same timestamped id that onCreate registered, so only this instance's
            // handler is removed.
            val handlerId = channelUrlStr
            if (handlerId != null && handlerId.isNotEmpty()) {
                SendBird.removeChannelHandler(handlerId)
            }
        } catch (e: Exception) {
            val settings = preferences
            if (settings != null && settings.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the channel URL is saved; onCreate reads it back under the same key.
        outState.putString(STATE_CHANNEL_URL, channelUrl.getChannelUrl())
    }

    override fun onPause() {
        // Sends a stop when leaving the screen so other members' typing indicator clears, subject
        // to the throttle.
        setTypingStatus(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the adapter refers to the activity that currently hosts
        // the fragment.
        chatAdapter!!.hostActivity = activity
    }

    /**
     * Returns null without an activity. createTempFile appends its own digits to the "JPEG_" +
     * yyyyMMdd_HHmmss + "_" prefix, so two captures in the same second still get different files.
     * It also records the path in imagePath for onActivityResult.
     */
    @Throws(IOException::class)
    fun createImageFile(): File? {
        if (activity == null) return null
        // Create an time stamp for the filename
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        val imageFile = File.createTempFile(imageFileName, ".jpg", activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        imagePath = imageFile.absolutePath
        return imageFile
    }

    /**
     * Sends a File Message containing an image file.
     * Also requests thumbnails to be generated in specified sizes.
     *
     * @param uri The Uri to send
     */
    fun sendImageWithThumbnails(uri: Uri) {
        // Sends the image at the Uri's path with the same two thumbnail sizes as file sends. The
        // MIME type comes from the content resolver, or else from the extension in the Uri, and
        // the size from the file length.
        if (groupChannel == null) {
            return
        }
        try {
            // Specify two dimensions of thumbnails to generate
            val thumbnailSizes = ArrayList<FileMessage.ThumbnailSize>()
            thumbnailSizes.add(FileMessage.ThumbnailSize(240, 240))
            thumbnailSizes.add(FileMessage.ThumbnailSize(320, 320))

            if (context != null) {
                val name = FileUtils.getFileName(context, uri)
                val resolver = context!!.contentResolver
                val mime = MimeTypeMap.getSingleton()
                val type = resolver.getType(uri) ?: mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))

                val uriFile = File(uri.path)
                // Send image with thumbnails in the specified dimensions
                groupChannel!!.sendFileMessage(uriFile, name, type, uriFile.length().toInt(), thumbnailSizes, null)
            }

            // Runs even when there is no context and nothing was sent, so the progress bar never
            // stays on after this call.
            setUploadProgressVisible(false)
        } catch (e: Exception) {
            val settings = preferences
            if (settings != null && settings.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

    }

    companion object {

        /**
         * onActivityResult takes only this code as a camera result; every other code is handled as
         * a file pick.
         */
        private const val IMAGE_CAPTURE_REQUEST_CODE = 123

        /**
         * Bundle key shared by onSaveInstanceState and onCreate.
         */
        private const val STATE_CHANNEL_URL = "STATE_CHANNEL_URL"

        /**
         * Argument key that onCreate reads for the channel URL when there is no saved state.
         */
        private const val GROUP_CHANNEL_URL = "GROUP_CHANNEL_URL"

        /** Least time between two typing starts (or two stops) sent, in milliseconds. */
        private const val TYPING_INDICATOR_THROTTLE = 1000L

        @JvmField
        val DEFAULT_INDEX = 0

        /** The input row's normal state (no reply in progress); the send handler reads it. */
        @JvmField
        val STATE_NORMAL = 0

        /**
         * Keeps the newest creation time among the given messages.
         */
        @JvmStatic
        fun updateLastTimestamp(who: GroupChatFragment, list: List<BaseMessage>) {
            try {
                // Example: with lastTimestamp 100 and messages created at 90 and 150, the loop
                // finds 150 and stores it. An empty list, or one with nothing newer, leaves the
                // value unchanged.
                val DEFAULT_TIMESTAMP = 0L
                var maxTimestamp = who.lastTimestamp
                // A MAX_VALUE stamp restarts the search from 0, but the check below only ever
                // raises the field, so a stored MAX_VALUE stays as it is.
                if (maxTimestamp == java.lang.Long.MAX_VALUE) {
                    maxTimestamp = DEFAULT_TIMESTAMP
                }
                for (message in list) {
                    val messageTimestamp = message.createdAt
                    if (maxTimestamp < messageTimestamp) {
                        maxTimestamp = messageTimestamp
                    }
                }
                if (maxTimestamp > who.lastTimestamp) {
                    who.lastTimestamp = maxTimestamp
                }
            } catch (e: Exception) {
                val settings = who.preferences
                if (settings != null && settings.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(who), e.message, e)
                }
            }
        }

    }
}
