/*
 * Stores group channels in one SQLite table and reads them back. toContentValues flattens a
 * channel into columns plus a serialized blob, and fromCursor rebuilds the channel from that blob
 * and the synced-range columns. Writes go through the writer database and reads through the
 * reader. The batch methods wrap their per-row calls in a transaction that commits only if no
 * exception escapes the loop.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.sendbird.android.BaseChannel
import com.sendbird.android.GroupChannel
import com.sendbird.android.d38asDK5X0
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class GroupChannelDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    BaseDao<GroupChannel>(writer, reader), MessageDao {

    companion object {
        /**
         * Rebuilds a channel from the current cursor row; returns null when the blob is absent or
         * does not yield a group channel.
         */
        @JvmStatic
        fun fromCursor(cursor: Cursor): GroupChannel? {
            val dataBytes = cursor.getBlob(cursor.getColumnIndex("serialized_data"))
            var channel: BaseChannel? = null
            if (dataBytes != null) {
                val obfuscationValue = ByteArray(dataBytes.size)
                for (i in dataBytes.indices) {
                    // Each byte is XORed with its own index and masked to 8 bits, for example 0x41
                    // at index 3 becomes 0x42; this undoes the same step in toContentValues.
                    obfuscationValue[i] = (dataBytes[i].toInt() xor i and 0xFF).toByte()
                }
                try {
                    // Only UnsupportedEncodingException is caught, so malformed Base64 or JSON
                    // throws out of this method.
                    val bytes = Base64.decode(obfuscationValue, 0)
                    val msg = String(bytes, Charset.forName("UTF-8"))
                    val obj = CoroutineCanceller.parse(msg).asJsonObject
                    val channelType = obj["channel_type"].asString
                    channel = d38asDK5X0.F8qdfC7KDZ.yUlEn2vg80.iQYRwilBue(
                        BaseChannel.ChannelType.fromValue(channelType),
                        obj,
                        true
                    )
                    d38asDK5X0.F8qdfC7KDZ.yUlEn2vg80.mqroZ5Ketj(channel)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            // When there is no group channel here, the safe calls below skip the range and the
            // flag, and null is returned.
            val groupChannel = channel as? GroupChannel
            val syncedRangeOldest = cursor.getLong(cursor.getColumnIndex("synced_range_oldest"))
            // An oldest value of 0 is what toContentValues writes for a channel without a chunk,
            // so no chunk is restored in that case.
            if (syncedRangeOldest > 0) {
                val syncedRangeLatest = cursor.getLong(cursor.getColumnIndex("synced_range_latest"))
                // The prev-done column holds 1 or 0; any value other than 1 reads as false.
                val syncedRangePrevDone = cursor.getInt(cursor.getColumnIndex("synced_range_prev_done"))
                groupChannel?.Jh4nQBMnap(
                    MessageChunk(
                        syncedRangeOldest,
                        syncedRangeLatest,
                        syncedRangePrevDone == 1
                    )
                )
            }
            groupChannel?.xgPBpldabL = true
            return groupChannel
        }

        /**
         * Maps a channel to table columns; booleans are stored as 1 or 0.
         */
        @JvmStatic
        fun toContentValues(groupChannel: GroupChannel): ContentValues {
            val values = ContentValues()

            values.put("channel_url", groupChannel.yUlEn2vg80_4)
            values.put("created_at", groupChannel.DAXN0HBf7c_3)
            values.put("has_last_message", if (groupChannel.hRswiB6Npj != null) 1 else 0)
            values.put("is_frozen", if (groupChannel.u8DNSCV9wE_3) 1 else 0)
            values.put("is_super", if (groupChannel.gCVa3kcuVT) 1 else 0)
            values.put("is_broadcast", if (groupChannel.DJpyM0BWVa) 1 else 0)
            values.put("is_public", if (groupChannel.kErDvHR9sT) 1 else 0)
            values.put("custom_type", groupChannel.IEIYunRczJ)
            values.put("member_count", groupChannel.rFzCvy14g3)
            values.put("member_state", groupChannel.myMemberState.value)
            values.put("channel_name", groupChannel.vZAIUmffYj_3)
            // When there is no last message, created_at is stored in its place.
            values.put("last_message_ts", if (groupChannel.hRswiB6Npj != null) groupChannel.hRswiB6Npj!!.mlvrn4BMyU else groupChannel.DAXN0HBf7c_3)

            val objectCopy = groupChannel.gCVa3kcuVT().asJsonObject
            // The version property is added only to the serialized copy, not to a separate column.
            objectCopy.addProperty("version", "3.1.27")
            var bytes: ByteArray?
            try {
                bytes = objectCopy.toString().toByteArray(Charset.forName("UTF-8"))
                bytes = Base64.encode(bytes, 0)
                for (i in bytes.indices) {
                    // Same index XOR as in fromCursor, applied after Base64 encoding, so
                    // fromCursor must reverse it before decoding.
                    bytes[i] = (bytes[i].toInt() xor i and 0xFF).toByte()
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                // A null blob is stored, which fromCursor treats as having no channel.
                bytes = null
            }
            values.put("serialized_data", bytes)

            val messageChunk = groupChannel.aFMUNm7moj
            // With no chunk, all three range columns become 0, which fromCursor reads as no synced
            // range.
            values.put("synced_range_oldest", messageChunk?.start ?: 0L)
            values.put("synced_range_latest", messageChunk?.end ?: 0L)
            values.put("synced_range_prev_done", if (messageChunk?.isPrevSyncDone == true) 1 else 0)
            return values
        }
    }

    /**
     * Upserts every channel in one writer transaction and returns false only for an empty list; if
     * an exception escapes, the transaction ends without being marked successful and the batch is
     * rolled back.
     */
    override fun removeAll(channels: List<GroupChannel>): Boolean {
        Logger2.log(LogCategory.DB, 3, ">> GroupChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        if (channels.isEmpty()) {
            return false
        }
        val db = writer
        db.beginTransaction()
        try {
            // The loop runs over a copy, so later changes to the caller's list do not affect it.
            val groupChannels = ArrayList(channels)
            for (groupChannel in groupChannels) {
                upsert2(groupChannel)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return true
    }

    override fun clear() {
        Logger2.log(LogCategory.DB, 3, ">> clear")
        deleteRows("sendbird_channel_table", null, null)
    }

    override fun delete(channelUrl: String): Int {
        Logger2.log(LogCategory.DB, 3, ">> GroupChannelDaoImpl::delete(), channelUrl=$channelUrl")
        return deleteRows("sendbird_channel_table", "channel_url = ?", arrayOf(channelUrl))
    }

    /**
     * Loads every row in the listed columns; rows that do not decode to a group channel are
     * dropped rather than failing the whole read.
     */
    override fun getAll(): List<GroupChannel> {
        val db = reader
        Logger2.log(LogCategory.DB, 3, ">> GroupChannelDaoImpl::fetchAll()")
        val groupChannels = ArrayList<GroupChannel>()
        try {
            db.beginTransaction()
            db.query(
                "sendbird_channel_table",
                Assertions.CHANNEL_COLUMNS,
                null,
                null,
                null,
                null,
                null
            ).use { cursor ->
                if ((cursor?.count ?: 0) == 0) {
                    // This early return still runs the finally block, which ends the transaction
                    // without marking it successful.
                    return emptyList()
                }
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val groupChannel = fromCursor(cursor)
                    if (groupChannel != null) {
                        groupChannels.add(groupChannel)
                    }
                    cursor.moveToNext()
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return groupChannels
    }

    /**
     * Only updates an existing row with this channel URL and returns the count of changed rows,
     * which is 0 when the channel is not stored yet.
     */
    override fun insert(channel: GroupChannel): Long {
        Logger2.log(LogCategory.DB, 3, ">> GroupChannelDaoImpl::update() [${channel.yUlEn2vg80_4}]")
        val values = toContentValues(channel)
        val whereArgs = arrayOf(channel.yUlEn2vg80_4)
        return writer.updateWithOnConflict(
            "sendbird_channel_table",
            values,
            "channel_url = ?",
            whereArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        ).toLong()
    }

    /**
     * With CONFLICT_REPLACE, a row clashing on a unique constraint is deleted and this one
     * inserted; the result is the new row id, or -1 on error.
     */
    override fun upsert2(channel: GroupChannel): Long {
        Logger2.log(LogCategory.DB, 3, ">> GroupChannelDaoImpl::upsert() [${channel.yUlEn2vg80_4}]")
        val values = toContentValues(channel)
        return writer.insertWithOnConflict(
            "sendbird_channel_table",
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * Sums the per-URL delete counts inside one transaction; a URL without a row adds 0, so a
     * duplicate URL counts only once.
     */
    override fun deleteByIds(channelUrls: List<String>): Int {
        val db = writer
        Logger2.log(LogCategory.DB, 3, ">> GroupChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        if (channelUrls.isEmpty()) {
            return 0
        }
        var totalDeleted = 0
        try {
            db.beginTransaction()
            for (channelUrl in channelUrls) {
                totalDeleted += delete(channelUrl)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return totalDeleted
    }
}
