/*
 * Keeps, per channel order, a set of synced channel URLs and the sync tokens in preferences, and
 * runs two sync paths: a paged fetch of the user's group channels and a change-log request.
 * requestMyGroupChannels2 pages through a query on its own single-thread executor. Each stored
 * page adds its URLs through updateSyncedUrls2 and saves a page token for that order. When the
 * query has no more pages, setSyncCompleted2 sets a global completion flag. Until that flag is
 * set, change-log tokens are kept per order; afterwards one shared token and timestamp are used.
 */
package unnamed

import com.sendbird.android.AIUCEZprXH
import com.sendbird.android.NMyv9ke6EP
import com.sendbird.android.SVmjJLIgzU
import com.sendbird.android.SendBirdException
import com.sendbird.android.d38asDK5X0
import com.sendbird.android.rRQx9G5Et3
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ChannelSyncManager {

    /**
     * Changes nothing unless init already loaded a set for this order, since nothing else here
     * puts entries into syncedUrlsByOrder. Each added channel contributes its yUlEn2vg80_4. With a
     * stored set {a, b}, an added channel c and deleted [a], the set becomes {b, c} and is saved
     * as "b,c". The lock on the object keeps concurrent callers from interleaving the add, remove
     * and write steps.
     */
    fun updateSyncedUrls2(order: SVmjJLIgzU.iQYRwilBue, added: ArrayList<rRQx9G5Et3>, deleted: ArrayList<String>?) {
        synchronized(this) {
            Logger.d("order : $order, added : ${added.size}, deleted : ${deleted?.size ?: -1}")
            syncedUrlsByOrder[order]?.also { urls ->
                added.forEach { urls.add(it.yUlEn2vg80_4) }

                if (!deleted.isNullOrEmpty()) {
                    urls.removeAll(deleted)
                }

                // Only LATEST_LAST_MESSAGE and CHANNEL_NAME_ALPHABETICAL have their own key;
                // CHRONOLOGICAL and any other order share the chronological key.
                val key = when (order) {
                    SVmjJLIgzU.iQYRwilBue.LATEST_LAST_MESSAGE -> KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE
                    SVmjJLIgzU.iQYRwilBue.CHANNEL_NAME_ALPHABETICAL -> KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL
                    else -> KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL
                }
                PrefsStore.put(key, urls.toList().joinToString(","))
            }
        }
    }

    /**
     * @param order Ordering of channels
     */
    fun requestChangeLogs2(order: SVmjJLIgzU.iQYRwilBue) {
        Logger.d(">> ChannelSyncManager::requestChangeLogs()")

        // The request is built with fixed options. tokenHandler tells it where to resume, and
        // resultHandler stores what comes back.
        val request = ChannelChangeLogsRequest(ChangeLogOptions(null, true, true))

        val tokenHandler = object : ChangeLogHandler {
            // Before completion each order has its own token, so only this order's key is blanked;
            // after completion the single shared token is blanked instead.
            override fun clearToken() {
                if (isChannelSyncComplete()) {
                    PrefsStore.put(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN, "")
                } else {
                    val key = when (order) {
                        SVmjJLIgzU.iQYRwilBue.LATEST_LAST_MESSAGE -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE
                        SVmjJLIgzU.iQYRwilBue.CHANNEL_NAME_ALPHABETICAL -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL
                        else -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL
                    }
                    PrefsStore.put(key, "")
                }
            }

            override fun getTimestamp(): Long {
                // A stored -1, or missing preferences, becomes null so the fallback below is
                // taken.
                val timestamp = (PrefsStore.prefs?.getLong(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS, -1L) ?: -1L)
                    .takeIf { it != -1L }

                // The saved timestamp is used only once sync is complete; otherwise the start
                // point comes from the newest local channel for this order.
                return if (isChannelSyncComplete() && timestamp != null)
                    timestamp
                else {
                    var tokenTimestamp = NMyv9ke6EP.Jh4nQBMnap.yUlEn2vg80()

                    // latest stored channel for the given order
                    val dao = DB.Holder.INSTANCE.groupChannelDao
                    ErrorLogger2.logError(LogTag.DB, 3, ">> GroupChannelDaoImpl::getLatestChannel(). order: $order")
                    // Reads one row, sorted by the order's column and the enum name of its
                    // sortOrder as direction, so LATEST_LAST_MESSAGE sorts on last_message_ts.
                    val sortOrder = order.channelSortOrder
                    val orderBy = when (order) {
                        SVmjJLIgzU.iQYRwilBue.LATEST_LAST_MESSAGE -> "last_message_ts ${sortOrder.name}"
                        SVmjJLIgzU.iQYRwilBue.CHRONOLOGICAL -> "created_at ${sortOrder.name}"
                        SVmjJLIgzU.iQYRwilBue.CHANNEL_NAME_ALPHABETICAL -> "channel_name ${sortOrder.name}"
                        else -> "last_message_ts ${sortOrder.name}"
                    }
                    val channel = dao.database.query(
                        "sendbird_channel_table", ChannelSchema.COLUMNS, null, null, null, null, orderBy, "1"
                    )?.use { cursor ->
                        if (cursor.count == 0) {
                            null
                        } else {
                            cursor.moveToFirst()
                            ChannelMapper.fromCursor(cursor)
                        }
                    }

                    if (channel == null) {
                        Logger.d("__ changeLogs default timestamp(firstConnectedAt)=$tokenTimestamp")
                    } else {
                        // CHRONOLOGICAL uses DAXN0HBf7c_3. LATEST_LAST_MESSAGE prefers
                        // hRswiB6Npj?.mlvrn4BMyU and falls back to DAXN0HBf7c_3 when that is null.
                        // Other orders keep the default unless it equals Long.MAX_VALUE, which is
                        // replaced by the current time.
                        tokenTimestamp = when (order) {
                            SVmjJLIgzU.iQYRwilBue.CHRONOLOGICAL -> channel.DAXN0HBf7c_3
                            SVmjJLIgzU.iQYRwilBue.LATEST_LAST_MESSAGE -> channel.hRswiB6Npj?.mlvrn4BMyU ?: channel.DAXN0HBf7c_3
                            else -> when (tokenTimestamp) {
                                Long.MAX_VALUE -> System.currentTimeMillis()
                                else -> tokenTimestamp
                            }
                        }
                        Logger.d("__ changeLogs default timestamp=$tokenTimestamp")
                    }

                    tokenTimestamp
                }
            }

            override fun getToken(): String {
                // Reads the same key that clearToken blanks and onChangeLogsSynced writes, so all
                // three agree for a given completion state.
                return if (isChannelSyncComplete()) {
                    PrefsStore.getString(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN)
                } else {
                    val key = when (order) {
                        SVmjJLIgzU.iQYRwilBue.LATEST_LAST_MESSAGE -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE
                        SVmjJLIgzU.iQYRwilBue.CHANNEL_NAME_ALPHABETICAL -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL
                        else -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL
                    }
                    PrefsStore.getString(key)
                }
            }
        }

        val resultHandler = object : ChangeLogsHandler {
            override fun onChangeLogsSynced(
                token: String?,
                updatedChannels: ArrayList<rRQx9G5Et3>,
                deletedChannelUrls: ArrayList<String>
            ) {
                Logger.d("++ updatedChannels size=${updatedChannels.size}, deletedChannelUrls size=${deletedChannelUrls.size}, token=$token")

                // Empty batches skip the preferences write in updateSyncedUrls2.
                if (updatedChannels.isNotEmpty() || deletedChannelUrls.isNotEmpty()) {
                    updateSyncedUrls2(order, updatedChannels, deletedChannelUrls)
                }

                // A null token leaves the saved resume point as it was, though the URL changes
                // above are already applied.
                if (token == null) return

                // Completion is checked again here, so a full sync that finished during the
                // request sends the token to the shared key.
                if (isChannelSyncComplete()) {
                    PrefsStore.put(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN, token)
                } else {
                    val key = when (order) {
                        SVmjJLIgzU.iQYRwilBue.LATEST_LAST_MESSAGE -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE
                        SVmjJLIgzU.iQYRwilBue.CHANNEL_NAME_ALPHABETICAL -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL
                        else -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL
                    }
                    PrefsStore.put(key, token)
                }
            }

            override fun onChangeLogsError(e: SendBirdException) {
                // errors are ignored
            }
        }

        // Submission depends on executor.yUlEn2vg80(); when it returns false nothing runs and
        // neither handler is called.
        val executor = request.executor
        if (executor.yUlEn2vg80()) {
            executor.submit(AIUCEZprXH(request, resultHandler, tokenHandler))
        }
    }

    /**
     * Explicitly requests user's my channel list.
     *
     * @param query Channel query that contains proper parameters.
     * @return ExecutorService to handle tasks in queue.
     */
    fun requestMyGroupChannels2(query: SVmjJLIgzU): ExecutorService {
        Logger.d(">> ChannelSyncManager::requestMyGroupChannels()")

        synchronized(query) {
        }

        // Each call makes a new single-thread executor and returns it, so the caller can wait on
        // it or shut it down.
        val executorService = Executors.newSingleThreadExecutor(NamedThreadFactory("rq_my_gc"))
        executorService.submit(Runnable {
            // An already complete sync skips fetching but still drops this order from
            // activeQueries.
            if (isChannelSyncComplete()) {
                Logger.d("-- return (channel sync already done)")
                activeQueries.remove(query.yUlEn2vg80())
                return@Runnable
            }

            try {
                while (query.vZAIUmffYj_3) {
                    // Kept from before the fetch so a failed store can rewind the query to this
                    // page.
                    val _nextToken = query.yUlEn2vg80_4
                    val myGroupChannels2 = try {
                        query.vZAIUmffYj()
                    } catch (e: SendBirdException) {
                        // For this error code the saved page token is blanked and the query
                        // restarts from an empty token. Every other SendBirdException reaches the
                        // outer catch and is only logged.
                        if (e.eeCMkibgkg == 400111) {
                            // Failed to sync. Reset the token because it becomes invalid.
                            saveSyncToken(query.yUlEn2vg80(), "")
                            query.yUlEn2vg80_4 = ""
                            query.vZAIUmffYj_3 = true
                            continue
                        } else {
                            throw e
                        }
                    }

                    Logger.d("__ [${query.yUlEn2vg80()}] sync result size=${myGroupChannels2.size}")

                    if (myGroupChannels2.isNotEmpty()) {
                        // cache synced channel urls
                        if (d38asDK5X0.F8qdfC7KDZ.yUlEn2vg80.k1Spc8fWJz(myGroupChannels2)) {
                            updateSyncedUrls2(query.yUlEn2vg80(), myGroupChannels2, null)
                            saveSyncToken(query.yUlEn2vg80(), query.yUlEn2vg80_4)
                        } else {
                            // Rewinding and returning leaves the query set to retry this page on a
                            // later call. Sync is not marked complete, and finally still clears
                            // activeQueries.
                            query.yUlEn2vg80_4 = _nextToken
                            query.vZAIUmffYj_3 = true
                            Logger.w("-- return (upsertAll failed)")
                            return@Runnable
                        }
                    }
                }
                // Reached only when the loop ends with no exception and no early return.
                setSyncCompleted2(query.yUlEn2vg80())
            } catch (e: Exception) {
                Logger.e(e)

            } finally {
                // Runs on every exit, including the early returns inside try.
                activeQueries.remove(query.yUlEn2vg80())
            }
        })

        return executorService
    }

    // private

    private fun saveSyncToken(order: SVmjJLIgzU.iQYRwilBue, token: String) {
        // Stores the page token of the full fetch, separate from the change-log tokens, using the
        // same mapping of two named orders plus a chronological default.
        val key = when (order) {
            SVmjJLIgzU.iQYRwilBue.LATEST_LAST_MESSAGE -> KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE
            SVmjJLIgzU.iQYRwilBue.CHANNEL_NAME_ALPHABETICAL -> KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL
            else -> KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL
        }
        PrefsStore.put(key, token)
    }

    private fun setSyncCompleted2(order: SVmjJLIgzU.iQYRwilBue) {
        Logger.d(">> ChannelSyncManager::setSyncCompleted() order=$order")
        // The flag is set first, so later change-log calls switch to the shared token and
        // timestamp.
        PrefsStore.prefs?.putBooleanPref(KEY_CHANNEL_SYNC_COMPLETE, true)

        val key = when (order) {
            SVmjJLIgzU.iQYRwilBue.LATEST_LAST_MESSAGE -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE
            SVmjJLIgzU.iQYRwilBue.CHANNEL_NAME_ALPHABETICAL -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL
            else -> KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL
        }
        val token = PrefsStore.getString(key)
        // The finishing order's change-log token becomes the shared one. For example, when
        // ALPHABETICAL completes, its token is copied over.
        PrefsStore.put(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN, token)

        // fastest completed order
        PrefsStore.prefs?.putIntPref(KEY_FASTEST_COMPLETED_ORDER, order.value)

        val timestamp = NMyv9ke6EP.NMyv9ke6EP_2.jlFRFHM5KJ
        // getTimestamp returns this value once completion is set.
        PrefsStore.prefs?.putLongPref(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS, timestamp)

        // Only the stored URL lists are removed; the sets in syncedUrlsByOrder keep their contents
        // for the rest of the process.
        PrefsStore.remove(KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL)
        PrefsStore.remove(KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE)
        PrefsStore.remove(KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL)
    }

    /**
     * Missing preferences count as not complete.
     */
    fun isChannelSyncComplete(): Boolean = PrefsStore.prefs?.getBoolean(KEY_CHANNEL_SYNC_COMPLETE, false) ?: false

    // fields
    private const val KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE = "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
    private const val KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL = "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
    private const val KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL = "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
    private const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN"
    private const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
    private const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
    private const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
    private const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS"
    private const val KEY_CHANNEL_SYNC_COMPLETE = "KEY_CHANNEL_SYNC_COMPLETE"
    private const val KEY_FASTEST_COMPLETED_ORDER = "KEY_FASTEST_COMPLETED_ORDER"
    private const val KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE = "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE"
    private const val KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL = "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL"
    private const val KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL = "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL"

    private val requestCache = ConcurrentHashMap<Any, Any>()

    /**
     * Sets are created only in init from stored lists and afterwards are only changed in place.
     */
    private val syncedUrlsByOrder: ConcurrentHashMap<SVmjJLIgzU.iQYRwilBue, MutableSet<String>> = ConcurrentHashMap()

    private val pendingSyncs = mutableListOf<Any>()
    /**
     * The fetch task removes entries here when it ends; nothing in this object adds them.
     */
    private val activeQueries = mutableListOf<SVmjJLIgzU.iQYRwilBue>()

    init {
        // Empty strings are skipped, so a missing list creates no entry instead of a set holding
        // one blank URL. For example, "a,b" loads as {a, b}.
        PrefsStore.getString(KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE).takeIf { it.isNotEmpty() }?.let {
            val list = it.split(",")
            Logger.d("last message : ${list.joinToString(prefix = "[", postfix = "]")}")
            syncedUrlsByOrder[SVmjJLIgzU.iQYRwilBue.LATEST_LAST_MESSAGE] = list.toMutableSet()
        }

        PrefsStore.getString(KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL).takeIf { it.isNotEmpty() }?.let {
            val list = it.split(",")
            Logger.d("chronological : ${list.joinToString(prefix = "[", postfix = "]")}")
            syncedUrlsByOrder[SVmjJLIgzU.iQYRwilBue.CHRONOLOGICAL] = list.toMutableSet()
        }

        PrefsStore.getString(KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL).takeIf { it.isNotEmpty() }?.let {
            val list = it.split(",")
            Logger.d("alpha: ${list.joinToString(prefix = "[", postfix = "]")}")
            syncedUrlsByOrder[SVmjJLIgzU.iQYRwilBue.CHANNEL_NAME_ALPHABETICAL] = list.toMutableSet()
        }
    }

}
