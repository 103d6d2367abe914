/*
 * Provides the process-wide chat client: the static init creates one shared client, prepares local
 * stores and runs a background init task, and connect then queues a connection attempt on the
 * shared connection manager. The constructor registers a connectivity receiver. On network loss it
 * tears down an open connection and sync. When the network returns while the app is in foreground
 * and disconnected, it reconnects on a one-shot thread. Companion state is shared by all paths:
 * the instance, app state, init flags and watch timer. getInstance throws while no instance is
 * stored, so init must come before connect and the accessors. Callbacks go through postTask, which
 * picks the main-thread handler or a cached thread pool by thread mode.
 */
package com.sendbird.android

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.annotation.NonNull
import org.conscrypt.Conscrypt
import java.security.Security
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import unnamed.AlreadyInitializedTask
import unnamed.ApiTaskRunner
import unnamed.AppLifecycleTracker
import unnamed.CacheHolder
import unnamed.CacheMode
import unnamed.ChannelSyncManager
import unnamed.ChunkSyncTracker
import unnamed.CompletionHandler
import unnamed.ConnectHandler
import unnamed.DispatchTask
import unnamed.InitResultHandler
import unnamed.InvalidAppIdTask
import unnamed.JsonNullNode
import unnamed.JsonParsing
import unnamed.JsonPrimitiveNode
import unnamed.LocalDatabase
import unnamed.LogCategory
import unnamed.NamedThreadFactory
import unnamed.PrefsStore
import unnamed.SLog
import unnamed.ValueCallback

/**
 * This class is the api entry point: initialization, connection and local cache handling.
 */
class ChatClient(
    @JvmField val appContext: Context?,
    @JvmField var appId: String?) {

    /**
     * connect compares this user's ID with the requested one to decide whether the existing
     * session must be dropped. When it is null, connect falls back to the user saved in
     * preferences.
     */
    @JvmField
    var currentUser: User? = null

    /**
     * Registered with the Application in init, only when the application context is an Application
     * and only for the client that init creates.
     */
    @JvmField
    val appLifecycleCallbacks = AppLifecycleTracker()

    @JvmField
    val userCache = ConcurrentHashMap<String, User>()

    /**
     * NetworkReconnectTask reconnects only while this is true. Each init call that passes the app
     * ID checks sets it back to true.
     */
    @JvmField
    var localCachingEnabled = true

    /**
     * Stays null when the client is built without a context. Otherwise it is created and
     * registered for connectivity broadcasts in the init block.
     */
    @JvmField
    var networkReceiver: NetworkChangeReceiver? = null

    /**
     * Handles connectivity broadcasts. The connected field holds the network state seen at the
     * last broadcast.
     */
    class NetworkChangeReceiver(@JvmField val connectivityManager: ConnectivityManager?) :
        BroadcastReceiver() {

        @JvmField
        var connected = false

        /**
         * Reads the active network. When there is one and it is connected, it may schedule a
         * reconnect. Otherwise it tells the connection manager and shuts down an open session.
         */
        override fun onReceive(context: Context, intent: Intent) {
            var activeNetwork: NetworkInfo?
            try {
                // If the manager is null, the !! throws and the catch below handles it. A failing
                // system call is handled the same way. Both cases take the no-network branch.
                activeNetwork = connectivityManager!!.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
                activeNetwork = null
            }
            if (activeNetwork != null && activeNetwork.isConnected) {
                val disconnected = !ConnectionManager.Holder.INSTANCE.isConnected()
                // isInForeground is true when tracking is off, so with tracking disabled a
                // restored network reconnects whenever the client is disconnected.
                val active = isInForeground
                SLog.debugf("isActive : %s, disconnected : %s", active, disconnected)

                connected = true
                // Both conditions must hold. For example, network back while backgrounded only
                // sets connected to true and does not reconnect.
                if (active && disconnected) {
                    // A one-shot executor: shutdown right after submit still lets the submitted
                    // task run, then the thread ends.
                    Executors.newSingleThreadExecutor().apply {
                        submit(NetworkReconnectTask())
                        shutdown()
                    }
                }
            } else {
                connected = false
                val cm = ConnectionManager.Holder.INSTANCE
                // Called on every loss of network, whatever the current connection state.
                cm.onNetworkDisconnected()
                // Only an OPEN connection is torn down. In that case it disconnects, stops the
                // typing-status watch timer, and stops and resets sync.
                if (connectionState == ConnectionState.OPEN) {
                    cm.disconnect(false, null)
                    watchTimer?.stop(false)
                    SyncStateManager.getInstance().stopSync()
                    SyncStateManager.getInstance().resetSync()
                }
            }
        }
    }

    class NetworkReconnectTask : Runnable {
        override fun run() {
            try {
                // getInstance throws a RuntimeException when no client exists. The catch below
                // logs that instead of letting it escape the task.
                SLog.debugf("network aware: %s", getInstance().localCachingEnabled)
                if (getInstance().localCachingEnabled) {
                    ConnectionManager.Holder.INSTANCE.reconnect(true)
                }
            } catch (e: RuntimeException) {
                SLog.logException(e)
            }
        }
    }

    /**
     * connectionState reports CLOSED when no client exists, and otherwise reports the connection
     * manager's state.
     */
    enum class ConnectionState {
        CONNECTING, OPEN,
        @Deprecated("")
        CLOSING, CLOSED
    }

    /**
     * Stored in appState, switched by setAppState and compared by isInForeground.
     */
    enum class AppState {
        FOREGROUND, BACKGROUND
    }

    enum class ResultStatus {
        SUCCESS, PENDING, ERROR
    }

    /**
     * Runs on construction. It registers the network receiver only when a context was given, then
     * tries to install Conscrypt as a security provider.
     */
    init {
        if (appContext != null) {
            // register for network state change
            val cm =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            networkReceiver = NetworkChangeReceiver(cm)
            appContext.registerReceiver(networkReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
        try {
            // Position 1 makes Conscrypt the most preferred provider. If the library is missing at
            // runtime, NoClassDefFoundError is thrown. Every failure is only printed, so
            // construction continues with the default providers.
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun interface UserResultHandler {
        fun onResult(user: User?, exception: SendBirdException?)
    }

    /**
     * Callback without a result value.
     */
    interface CompletionCallback {
        fun onComplete()
    }

    /**
     * Builds the result of clearCachedData. On success it passes null. Otherwise it passes the
     * stored exception, or, when there is none, a new one with code 800700.
     */
    class ClearCacheResultHandler(
        private val cleared: AtomicBoolean,
        private val reference: AtomicReference<SendBirdException>) : ValueCallback {
        /**
         * param is the caller's CompletionHandler, handed over by DispatchTask. A different type
         * would throw ClassCastException at the cast.
         */
        override fun onReceive(@NonNull param: Any) {
            val callback = param as CompletionHandler
            // Example: cleared false and no stored exception, so the generic failure is created
            // and passed. Cleared true passes null even if an exception was stored.
            if (!cleared.get() && reference.get() == null) {
                reference.set(SendBirdException("Failed to clear cached data.", 800700))
            }
            callback.onComplete(if (cleared.get()) null else reference.get())
        }
    }

    enum class PushTokenType(private val value: String) {
        GCM("gcm"),
        APNS("apns"),
        APNS_VOIP("apns_voip"),
        HMS("huawei");

        /**
         * Returns [String] value.
         */
        fun getValue(): String {
            return value
        }

        companion object {
            /**
             * Returns the PushTokenType whose value matches ignoring case, or [GCM].
             *
             * @param value The string value.
             * @return [PushTokenType].
             */
            @JvmStatic
            fun from(value: String?): PushTokenType {
                // Linear scan with case-insensitive matching. For example, "APNS_VOIP" gives
                // APNS_VOIP, while null or an unknown string falls back to GCM.
                for (type in values()) if (type.value.equals(value, ignoreCase = true)) return type
                return GCM
            }
        }
    }

    interface ChannelsCallback {
        fun onResult(
            updatedChannels: ArrayList<*>?,
            deletedChannels: ArrayList<*>?,
            hasMore: Boolean,
            token: String?,
            e: SendBirdException?
        )
    }

    interface ConnectionListener {
        fun onReconnectStarted()
        fun onReconnectSucceeded()
        fun onReconnectFailed()
    }

    /**
     * Runs on each tick of the watch timer created in startConnectionWatch. Each tick scans every
     * cached group channel and drops typing entries that are at least ten seconds old.
     */
    private class ScheduledTask : RepeatingTimer.TickListener {
        override fun onTick() {
            val channels = ChannelDataSource.Holder.INSTANCE.cachedGroupChannels()
            for (channel in channels) {
                var cleaned = false
                // Locks the channel object, so code that also synchronizes on the channel never
                // sees the map half-pruned.
                synchronized(channel) {
                    val now = System.currentTimeMillis()
                    for ((key, value) in channel.typingStatus) {
                        // value.first is compared with currentTimeMillis, so it is a millisecond
                        // timestamp. Example: stamped at 1,000 and now 11,000 gives a difference
                        // of 10,000, so the entry is removed. At now 10,999 it is kept.
                        if (now - value.first >= 10L * 1000L) {
                            channel.typingStatus.remove(key)
                            cleaned = true
                        }
                    }
                }
                // Posted outside the lock, once per channel, however many entries were removed.
                if (cleaned) {
                    postTask(TypingStatusUpdateTask(channel))
                }
            }
        }
    }

    /**
     * Used as the handler type that registerPushToken passes into its task.
     */
    interface CallbackMarker

    abstract class ScheduledTaskBase {
        abstract fun execute()
    }

    /**
     * Receives channel events.
     */
    abstract class ChannelHandler {
        open fun onChannelChanged(channel: BaseChannel) {}

        open fun onOperatorUpdated(channel: BaseChannel) {}

        open fun onReadReceiptUpdated(channel: GroupChannel) {}

        open fun onMetaDataCreated(channel: BaseChannel) {}

        open fun onMessageDeleted(channel: BaseChannel, messageId: Long) {}

        open fun onDeliveryReceiptUpdated(channel: GroupChannel) {}

        open fun onTypingStatusUpdated(channel: GroupChannel) {}

        open fun onMetaDataUpdated(channel: BaseChannel) {}

        open fun onReactionUpdated(channel: BaseChannel, event: ReactionEvent?) {}

        open fun onMetaDataDeleted(channel: BaseChannel) {}

        open fun onChannelHidden(channel: GroupChannel) {}

        open fun onMetaCountersCreated(channel: BaseChannel) {}

        open fun onMemberRemoved(channel: GroupChannel, event: MemberChangeEvent?) {}

        open fun onUserEntered(channel: BaseChannel, user: User?) {}

        open fun onChannelMemberCountChanged(channels: List<GroupChannel>) {}

        open fun onUnreadCountChanged(channel: GroupChannel) {}

        open fun onMetaCountersUpdated(channel: BaseChannel) {}

        open fun onChannelUnfrozen(channel: BaseChannel) {}

        open fun onMetaCountersDeleted(channel: BaseChannel) {}

        /**
         * The only abstract callback. Every other event defaults to a no-op, so a subclass has to
         * implement just this one.
         */
        abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage?)

        open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage?) {}

        open fun onMemberAdded(channel: GroupChannel, event: MemberChangeEvent?) {}

        open fun onUserMuted(channel: BaseChannel) {}

        open fun onMembersChanged(channel: GroupChannel) {}

        open fun onUserUnmuted(channel: BaseChannel) {}

        open fun onChannelDeleted(channelType: BaseChannel.ChannelType?, channelUrl: String?) {}

        open fun onThreadInfoUpdated(channel: BaseChannel, event: ThreadInfoEvent?) {}

        open fun onUserBanned(channel: BaseChannel) {}

        open fun onUserUnbanned(channel: BaseChannel) {}

        open fun onChannelFrozen(channel: BaseChannel) {}
    }

    /**
     * Settings for how callbacks are dispatched.
     */
    object ThreadConfig {
        /**
         * Declared as a val fixed at UI_THREAD, so postTask always takes its main-handler branch.
         */
        @JvmField
        val threadMode: ThreadMode = ThreadMode.UI_THREAD
        const val poolSize: Int = 10
        const val timeoutMs: Int = 1000
        const val maxRetries: Int = 10

        /**
         * Represents the thread mode of callbacks.
         */
        enum class ThreadMode {
            /**
             * Callbacks are posted to the main UI thread.
             */
            UI_THREAD,

            /**
             * Callbacks are submitted to a separate thread pool.
             */
            NEW_THREAD,

            HANDLER
        }
    }

    /**
     * key is matched by from. shortCut is prefixed to a version string to build user-agent
     * segments.
     */
    enum class ProductKey(private val key: String, private val shortCut: String) {
        None("none", ""),
        Core("core", "c"),
        SyncManager("sb_syncmanager", "s"),
        UIKit("sb_uikit", "u");

        /**
         * Example: Core.getValue("3.1.27") gives "c3.1.27" and None gives the bare version. A null
         * version is rendered by the template as "null".
         */
        fun getValue(version: String?): String {
            return "$shortCut$version"
        }

        companion object {
            /**
             * Returns `ProductKey` with a matching key, or [None].
             *
             * @param key A `ProductKey`'s key.
             */
            @JvmStatic
            fun from(key: String?): ProductKey {
                // Exact, case-sensitive match. For example, "sb_uikit" gives UIKit, while
                // "SB_UIKIT" or null gives None.
                for (e in values()) { if (e.key == key) return e }
                return None
            }
        }
    }

    companion object {
        /**
         * Replaced by startConnectionWatch. The network receiver stops it when an open connection
         * loses the network.
         */
        @JvmField
        var watchTimer: RepeatingTimer? = null

        /**
         * init creates a client only while this is null. Later init calls reuse the existing
         * client, even with a different app ID.
         */
        @JvmField
        var instance: ChatClient? = null

        /**
         * Bound to the main looper. postTask uses it for UI_THREAD.
         */
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * When false, isInForeground reports true regardless of appState. init sets it back to
         * true.
         */
        @JvmField
        var isTracking = true

        // Application state for foreground and background.
        @JvmField
        val appState = AtomicReference(AppState.BACKGROUND)

        // User-Agent
        @JvmField
        val productVersions = ConcurrentHashMap<ProductKey, String>()

        @JvmField
        val pushToken: AtomicReference<String?> = AtomicReference(null)

        @JvmField
        var sdkVersionSuffix: String = ""

        /**
         * init flips it from false to true, and nothing shown resets it. Together with
         * sdkInitialized, it detects repeated init and blocks clearCachedData.
         */
        @JvmField
        val initStarted = AtomicBoolean()

        /**
         * stopLocalCachingJobs sets it to false after emptying the memory caches.
         */
        @JvmField
        val localCacheCleared: AtomicBoolean = AtomicBoolean(false)

        /**
         * init sets it to false before launching the background init task. It is read through the
         * synchronized getter isSdkInitialized.
         */
        @Volatile
        @JvmField
        var sdkInitialized = false

        /**
         * A cached pool creates threads on demand and reuses idle ones. postTask submits to it
         * only in NEW_THREAD mode.
         */
        @JvmField
        val newThreadExecutor: ExecutorService =
            Executors.newCachedThreadPool(NamedThreadFactory("ui_te"))

        /**
         * Initializes the client instance. This must be called before any other method can be called.
         * The initialization does not require a connection to the server.
         *
         * @param appId    The application ID.
         * @param context  The Android Activity Context.
         * @param callback A callback that indicates the result of this operation.
         */
        @JvmStatic
        @Synchronized
        fun init(appId: String?,
                 context: Context,
                 @NonNull callback: InitResultHandler) {
            // A null or empty ID changes no state. The callback is told through a posted task.
            if (TextUtils.isEmpty(appId)) {
                SLog.error("App ID should contain a valid value.")
                postTask(InvalidAppIdTask(callback))
                return
            }
            // The app ID is read only when already initialized, because getAppId throws while no
            // client exists.
            val previousAppId = if (isSdkInitialized) getAppId() else null
            // The call returns early only if the same ID was given, init has started and init has
            // finished. A different ID, or an earlier init still running, goes through the full
            // setup again.
            if (!TextUtils.isEmpty(appId) && appId == previousAppId && isInitStarted() && isSdkInitialized) {
                // already initialized. do nothing. return callback.
                postTask(AlreadyInitializedTask(callback))
                return
            }

            // From here on connect throws, because it requires isSdkInitialized, until the flag is
            // set again.
            sdkInitialized = false
            if (instance == null) {
                // Holds the application context rather than the passed context, so the long-lived
                // shared client does not keep an Activity reachable.
                val client = ChatClient(context.applicationContext, appId)
                instance = client

                val appContext = client.appContext
                // Lifecycle callbacks can only be registered on an Application. Registration
                // happens only when the client is first created, so repeated init does not add
                // duplicates.
                if (appContext is Application) appContext
                    .registerActivityLifecycleCallbacks(client.appLifecycleCallbacks)
            }

            SyncStateManager.initialize(context.applicationContext)
            PrefsStore.initialize(context.applicationContext)
            // The window is TimeUnit.HOURS.toMillis(3) = 10,800,000 ms. Every init replaces the
            // cache.
            CacheHolder.expiringCache =
                ExpiringCache(context.applicationContext, TimeUnit.HOURS.toMillis(3L))
            // Only flips false to true. Repeated calls leave it true.
            initStarted.compareAndSet(false, true)
            // InitTask runs on a one-shot named thread, so init returns before the task finishes
            // and the result arrives through the callback.
            Executors.newSingleThreadExecutor(NamedThreadFactory("sb_slc")).apply {
                submit(InitTask(context, callback, appId))
                shutdown()
            }

            isTracking = true
            instance!!.localCachingEnabled = true
        }

        /**
         * Registers a GCM push token.
         *
         * @param token   The push token.
         * @param handler A handler that receives the result of this operation.
         */
        @JvmStatic
        fun registerPushToken(
            token: String?,
            handler: CallbackMarker?
        ) {
            val type = PushTokenType.GCM
            val task = RegisterPushTokenTask(type, handler, token)
            ApiTaskRunner.Dispatcher.submit(task)
        }

        /**
         * Sets the app state only when it currently holds the opposite state.
         *
         * @return `true` if the state was switched.
         */
        @JvmStatic
        @Synchronized
        fun setAppState(state: AppState): Boolean {
            // Switches only from the opposite state. Example: requesting FOREGROUND while
            // BACKGROUND sets it and returns true. Requesting FOREGROUND while already FOREGROUND
            // fails the compare and returns false.
            SLog.debug("setAppState. current : $appState, set : $state")
            var expected = AppState.BACKGROUND
            if (state == expected) {
                expected = AppState.FOREGROUND
            }
            while (!appState.compareAndSet(expected, state)) {
                if (appState.get() != expected) {
                    return false
                }
            }
            return true
        }

        /**
         * Connects to the server with the given user ID.
         *
         * @param userId  Identifier of the user to connect.
         * @param handler Handler that receives the connection result.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun connect(userId: String?,
                    handler: ConnectHandler?) {
            // Throws when not initialized. Otherwise it holds the connection manager's monitor, so
            // concurrent connect calls run one at a time.
            SLog.debugf("-- isInitialized=%s", isSdkInitialized)
            if (isSdkInitialized) {
                val cm = ConnectionManager.Holder.INSTANCE
                synchronized(cm) {
                    SLog.debug("-- connect start()")
                    SLog.debugf("-- connect userId=%s", userId)
                    // Custom hosts are cleared on every call, even one that then fails for an
                    // empty user ID.
                    ConnectionManager.customApiHost = null
                    ConnectionManager.customWsHost = null
                    // An empty user ID only posts an error task. Connection flags are left
                    // untouched.
                    if (TextUtils.isEmpty(userId)) {
                        postTask(EmptyUserIdTask(handler))
                    } else {
                        // The flags are set before the 30 ms pause, which happens while the
                        // manager's lock is held. The sleep is where the declared
                        // InterruptedException can come from.
                        cm.explicitDisconnect.set(false)
                        cm.connectRequested.set(true)
                        Thread.sleep(30)
                        SLog.debugf("-- connection=%s", cm.connection)
                        val connection = cm.connection
                        // A call counts as the same request only when an existing connection
                        // belongs to exactly the requested user ID.
                        val isSameRequest = connection != null && !TextUtils.isEmpty(
                            userId) && userId == connection.userId
                        SLog.debug("-- isSameRequest : $isSameRequest")
                        SLog.debugf("++ connect status : %s, connecting=%s",
                            cm.currentState(), cm.connecting.get())
                        // Already connected as this user: the handler gets a posted
                        // AlreadyConnectedTask and nothing is enqueued.
                        if (isSameRequest && cm.isConnected()) {
                            SLog.debug("++ isSameRequest && isConnected()")
                            postTask(AlreadyConnectedTask(handler))
                            Pair<User?, Any?>(getCurrentUser(), null)
                        } else {
                            // The handler is added before the state checks. A caller that joins an
                            // attempt already in flight therefore still receives that attempt's
                            // result.
                            cm.addConnectHandler(handler)
                            // A first-time connect already in progress is joined rather than
                            // duplicated. A reconnect in progress falls through and is cancelled
                            // below.
                            if (cm.currentState() == ConnectionState.CONNECTING &&
                                !cm.isReconnecting()) {
                                SLog.debug("-- return (already connecting)")
                                Pair<User?, Any?>(getCurrentUser(), null)
                            } else {
                                if (cm.isReconnecting()) {
                                    // if reconnects is in progress
                                    SLog.debug("++ isReconnecting()")
                                    // Stops the running reconnect with disconnect(false) before
                                    // the explicit connect starts.
                                    cm.disconnect(false, null)
                                }
                                if (!isSameRequest && !cm.isDisconnected()) {
                                    SLog.debug("++ !isSameRequest && !isDisconnected()")
                                    // A live session for another user is dropped with
                                    // disconnect(true).
                                    cm.disconnect(true, null)
                                }
                                if (isInitStarted()) {
                                    val user = getCurrentUser()
                                    if (user != null) {
                                        // The in-memory user is checked too. This can disconnect
                                        // again even if the previous check already did.
                                        if (userId != user.userId) {
                                            cm.disconnect(true, null)
                                        }
                                    } else {
                                        // With no user in memory, the user saved under
                                        // KEY_CURRENT_USER is compared instead. A missing or empty
                                        // value skips the comparison.
                                        val savedUser = PrefsStore.getString("KEY_CURRENT_USER")
                                        if (savedUser != null && !savedUser.isEmpty()) {
                                            val je = JsonParsing.parse(savedUser)
                                            var prevUserId: String?
                                            if (je is JsonNullNode) {
                                                // A stored JSON null leaves prevUserId null, so any
                                                // requested ID differs and forces a disconnect.
                                                prevUserId = null
                                            } else {
                                                val savedJson = je.asJsonObject()
                                                // user_id overrides guest_id when both are present.
                                                // For example, {"guest_id":"g1","user_id":"u1"}
                                                // gives "u1", and guest_id alone gives "g1".
                                                prevUserId = if (savedJson.has("guest_id")) {
                                                    savedJson.get("guest_id").asString()
                                                } else null
                                                if (savedJson.has("user_id")) {
                                                    prevUserId = savedJson.get("user_id").asString()
                                                }
                                                if (savedJson.has("name")) {
                                                    savedJson.get("name").asString()
                                                }
                                                if (savedJson.has("nickname")) {
                                                    savedJson.get("nickname").asString()
                                                }
                                                if (savedJson.has("image")) {
                                                    savedJson.get("image").asString()
                                                }
                                                if (savedJson.has("profile_url")) {
                                                    savedJson.get("profile_url").asString()
                                                }
                                                if (savedJson.has("friend_discovery_key")) {
                                                    val value = savedJson.get("friend_discovery_key")
                                                    if (value !is JsonNullNode) {
                                                        savedJson.get("friend_discovery_key").asString()
                                                    }
                                                }
                                                if (savedJson.has("friend_name")) {
                                                    val value = savedJson.get("friend_name")
                                                    if (value !is JsonNullNode) {
                                                        savedJson.get("friend_name").asString()
                                                    }
                                                }
                                                val prevMetaData =
                                                    ConcurrentHashMap<String, String>()
                                                if (savedJson.has("metadata")) {
                                                    val entries =
                                                        savedJson.get("metadata").asJsonObject().entrySet()
                                                    // Only primitive metadata values are kept, converted
                                                    // to strings. Nested objects and arrays are skipped.
                                                    for ((key, value) in entries) {
                                                        if (value is JsonPrimitiveNode) {
                                                            prevMetaData[key] = value.asString()
                                                        }
                                                    }
                                                }
                                                if (savedJson.has("is_online")) {
                                                    savedJson.get("is_online").asBoolean()
                                                }
                                                if (savedJson.has("last_seen_at")) {
                                                    savedJson.get("last_seen_at").asLong()
                                                }
                                                if (savedJson.has("is_active")) {
                                                    savedJson.get("is_active").asBoolean()
                                                }
                                                if (savedJson.has("preferred_languages")) {
                                                    val preferredLanguages =
                                                        savedJson.getArray("preferred_languages")
                                                    val languages = ArrayList<String>()
                                                    if (preferredLanguages.size() > 0) {
                                                        // Languages are copied in array order. An empty
                                                        // array leaves the list empty.
                                                        for (i in 0 until preferredLanguages.size()) {
                                                            languages.add(
                                                                preferredLanguages.get(i).asString())
                                                        }
                                                    }
                                                }
                                                if (savedJson.has("require_auth_for_profile_image")) {
                                                    savedJson.get("require_auth_for_profile_image").asBoolean()
                                                }
                                            }
                                            // Example: saved "u1" and requested "u2" gives
                                            // disconnect(true). Saved "u1" and requested "u1"
                                            // keeps the session.
                                            if (userId != prevUserId) {
                                                cm.disconnect(true, null)
                                            }
                                        }
                                    }
                                }

                                // Sync is reset and connecting is set before the task is queued. A
                                // later connect that sees CONNECTING therefore joins instead of
                                // enqueuing again.
                                SyncStateManager.getInstance().resetSync()
                                cm.connecting.set(true)
                                SLog.debugf(">> connectInternal(fromReconnect: %s)", false)
                                val task = ConnectTask(cm, userId, false)
                                // connect returns without waiting. The outcome reaches the
                                // handlers added to the manager above.
                                cm.connectQueue.enqueue(task)
                            }
                        }
                    }
                }
            } else {
                SLog.error("SendBird instance hasn't been initialized. Try SendBird.init().")
                throw RuntimeException("SendBird instance hasn't been initialized.")
            }
        }

        /**
         * Restarts the timer that every second drops typing statuses older than ten seconds.
         */
        @JvmStatic
        @Synchronized
        fun startConnectionWatch() {
            // Any previous timer is stopped before it is replaced, and the method is synchronized,
            // so only one timer ticks.
            watchTimer?.stop(false)
            watchTimer =
                RepeatingTimer("c-watch", 1000L, 1000L, true,
                    ScheduledTask(), null)
            watchTimer!!.start()
        }

        /**
         * @param clearCache Which local caches to clear.
         */
        @JvmStatic
        fun stopLocalCachingJobs(@NonNull clearCache: CacheMode) {
            // Always stops the auto-resender first, whatever the mode. Then MEMORY_ONLY and
            // DB_AND_MEMORY empty the memory caches, and DB_ONLY and DB_AND_MEMORY wipe sync
            // state, databases and preferences.
            SLog.debugf("stopLocalCachingJobs() clearCache=%s", clearCache)
            synchronized(AutoResender.INSTANCE) {
                SLog.log(LogCategory.AUTO_RESENDER, 3, "onDisconnected")
                // Under the resender's monitor it clears the running flag, cancels each pending
                // future with interruption and empties the list.
                AutoResender.running.set(false)
                for (future in AutoResender.futures) {
                    future.cancel(true)
                }
                AutoResender.futures.clear()
            }
            if (clearCache == CacheMode.MEMORY_ONLY
                || clearCache == CacheMode.DB_AND_MEMORY) {
                val channelDataSource = ChannelDataSource.Holder.INSTANCE
                SLog.debug(">> ChannelDataSource::clearCache()")
                channelDataSource.channelCache.clear()
                val messageDataSource = MessageDataSource.Holder.INSTANCE
                SLog.debug(">> MessageDataSource::clearMemoryCache()")
                val messageCacheLock = messageDataSource.lock
                // Both message maps are cleared under the data source's lock, so readers holding
                // it never see the cache emptied while the index is not.
                messageCacheLock.lock()
                try {
                    messageDataSource.messageCache.clear()
                    messageDataSource.messageCacheIndex.clear()
                } finally {
                    messageCacheLock.unlock()
                }
                localCacheCleared.set(false)
            }
            if (clearCache == CacheMode.DB_ONLY ||
                clearCache == CacheMode.DB_AND_MEMORY
            ) {
                SLog.debug(">> ChannelSyncManager::dispose()")
                ChannelSyncManager.syncStates.clear()
                ChannelSyncManager.syncTasks.clear()
                val executors = ChannelSyncManager.executors
                for (executor in executors) {
                    // shutdownNow interrupts running sync work as well as dropping queued work.
                    // The list is cleared after every executor has been stopped.
                    executor.shutdownNow()
                }
                executors.clear()
                ChannelSyncManager.syncListeners.clear()
                ChunkSyncTracker.clear()
                SLog.debug("clearing db caches.")
                AutoResender.INSTANCE.clearAll()

                val channelDataSource = ChannelDataSource.Holder.INSTANCE
                SLog.debug(">> ChannelDataSource::clearDb()")
                channelDataSource.runDbTask(ClearChannelsDbTask(), true, true)
                val messageDataSource = MessageDataSource.Holder.INSTANCE
                SLog.debug(">> ChannelDataSource::resetAllMessageChunk()")
                val resetChannels = ArrayList<GroupChannel>()
                // Group channels still in memory have their message chunks reset and are written
                // back. In DB_ONLY mode, memory copies thus match the cleared message database. In
                // DB_AND_MEMORY mode, the cache was already emptied above, so nothing is found.
                for (channel in channelDataSource.channelCache.values) {
                    if (channel !is GroupChannel) {
                        continue
                    }
                    channel.resetMessageChunk()
                    resetChannels.add(channel)
                }
                ChunkSyncTracker.update(resetChannels)
                channelDataSource.updateChannels(resetChannels)
                SLog.debug(">> MessageDataSource::clearDb()")
                messageDataSource.runDbTask(ClearMessagesDbTask(), true, true)
                val preferences = PrefsStore.preferences
                if (preferences != null) {
                    // Clears every preference in the store, including the saved current user that
                    // connect falls back to.
                    preferences.edit().clear().apply()
                }
            }
        }

        /**
         * Determines if the application is in foreground.
         *
         * @return `True` if tracking is off or the application is in foreground.
         */
        @JvmStatic
        val isInForeground: Boolean
            get() {
                // Example: tracking on with BACKGROUND gives false. Tracking off gives true,
                // whatever the state.
                SLog.debugf("tracking : %s, state : %s", isTracking, appState)
                return if (isTracking) appState.get() ===
                        AppState.FOREGROUND
                else
                    true
            }

        /**
         * This function clears all local storage of the SDK. It should be called before initializing the SDK.
         *
         * @param context Current activity context
         * @param callback [CompletionHandler] that is called when task is complete.
         */
        @JvmStatic
        fun clearCachedData(@NonNull context: Context, callback: CompletionHandler?) {
            // Refused only when init has both started and finished. The error, code 800700, is
            // posted to the callback. During an init still in progress, the clear goes ahead.
            if (isInitStarted() && isSdkInitialized) {
                SLog.warn("clearCachedData() should be called before initializing the SDK.")
                val param = object : ValueCallback {
                    override fun onReceive(@NonNull param: Any) {
                        val handler = param as CompletionHandler
                        handler.onComplete(
                            SendBirdException(
                                "clearCachedData() should be called before initializing the SDK.",
                                800700))
                    }
                }
                // callbackOnMain does nothing when the callback is null.
                callbackOnMain(param, callback)
                return
            }
            // Runs on a one-shot named thread. It stops DB caching jobs, closes the database and
            // deletes its file, then reports the result through ClearCacheResultHandler.
            Executors.newSingleThreadExecutor(NamedThreadFactory("sb_ccd")).apply {
                submit(object : Runnable {
                    override fun run() {
                        val database = LocalDatabase.Holder.INSTANCE
                        val reference = AtomicReference<SendBirdException>()
                        val cleared = AtomicBoolean()
                        try {
                            stopLocalCachingJobs(CacheMode.DB_ONLY)
                            SLog.debug("deleteDatabase.")
                            database.close()
                            val db = context.getDatabasePath("sendbird_master.db")
                            var success = true
                            // A missing database file counts as success. A present file succeeds
                            // only if delete returns true.
                            if (db.exists()) {
                                SLog.warn("deleting db file.")
                                success = db.delete()
                            }
                            cleared.set(success)
                        } catch (e: Throwable) {
                            SLog.debugf("Exception in deleting database. %s",
                                Log.getStackTraceString(e))
                            // After a failure, the helper is closed and the database is marked not
                            // open under its monitor, so its state stays consistent. The exception
                            // is kept for the callback.
                            synchronized(database) {
                                SLog.log(LogCategory.DB, 4, ">> DB::close()")
                                val helper = database.openHelper
                                if (helper != null) {
                                    helper.close()
                                }
                                database.opened = false
                            }
                            reference.set(SendBirdException(e))
                            cleared.set(false)
                        }
                        callbackOnMain(ClearCacheResultHandler(cleared, reference), callback)
                    }
                })
                shutdown()
            }
        }

        /**
         * @return a singleton instance.
         */
        @JvmStatic
        fun getInstance(): ChatClient {
            // instance is read once into a local, so the null check and the return see the same
            // value.
            val client = instance
            if (client == null) {
                SLog.error("SendBird instance hasn't been initialized. Try SendBird.init().")
                throw RuntimeException("SendBird instance hasn't been initialized.")
            }
            return client
        }

        /**
         * Get connection state.
         *
         * @return ConnectionState.
         */
        @JvmStatic
        val connectionState: ConnectionState
            get() = if (instance == null) {
                // With no client it reports CLOSED, without touching the connection manager.
                ConnectionState.CLOSED
            } else
                ConnectionManager.Holder.INSTANCE.currentState()

        /**
         * @return an appId.
         */
        @JvmStatic
        fun getAppId(): String? {
            // Goes through getInstance, so it throws while no client exists.
            return getInstance().appId
        }

        @JvmStatic
        fun getCurrentUser(): User? {
            return getInstance().currentUser
        }

        @JvmStatic
        fun hasNoCurrentUser(): Boolean {
            // Also throws while no client exists, because getCurrentUser uses getInstance.
            return getCurrentUser() == null
        }

        /**
         * @return User agent.
         */
        @JvmStatic
        fun getUserAgent(): String {
            // Example: with UIKit mapped to "2.0", the result is "Android/c3.1.27/u2.0". Extra
            // segments follow the map's iteration order, not insertion order.
            val sb = StringBuilder()
            sb.append("Android/")
            sb.append(ProductKey.Core.getValue("3.1.27"))
            for (key in productVersions.keys) {
                val version = productVersions[key]
                sb.append("/")
                sb.append(key.getValue(version))
            }
            return sb.toString()
        }

        @JvmStatic
        val isSdkInitialized: Boolean
            /**
             * Synchronized on the companion, the same monitor used by init and setAppState, so it
             * reads the flag only between those calls.
             */
            @Synchronized get() = sdkInitialized

        @JvmStatic
        fun isInitStarted(): Boolean {
            return initStarted.get()
        }

        /**
         * Posts the value to the callback unless the value is null.
         */
        @JvmStatic
        fun callbackOnMain(@NonNull param: ValueCallback, callback: Any?) {
            // Only the callback is null-checked. param and callback are wrapped together in a
            // DispatchTask and handed to postTask.
            callback?.let {
                postTask(DispatchTask(param, it)) }
        }

        /**
         * Dispatches the runnable according to the configured thread mode.
         */
        @JvmStatic
        fun postTask(runnable: Runnable) {
            // NEW_THREAD submits to the cached pool, HANDLER posts nothing, and every other mode
            // posts to the main-thread handler.
            when (ThreadConfig.threadMode) {
                ThreadConfig.ThreadMode.NEW_THREAD -> newThreadExecutor.submit(runnable)
                ThreadConfig.ThreadMode.HANDLER -> {}
                else -> mainHandler.post(runnable)
            }
        }

        @JvmStatic
        fun sendCommand(
            request: SendRequest,
            shouldCache: Boolean,
            action: SendRequest.Action
        ) {
                // Delegates to the shared connection manager, passing the caching flag and action
                // unchanged.
                ConnectionManager.Holder.INSTANCE.sendCommand(
                    request, shouldCache, action)
        }
    }
}
