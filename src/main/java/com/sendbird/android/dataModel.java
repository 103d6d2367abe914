/*
 * Keeps chat messages in a local SQLite table and turns rows back into message objects. Each row
 * holds filter columns (status, timestamps, custom type, sender, type, reply links) plus the whole
 * message as a masked Base64 JSON blob; toContentValues builds rows and fromCursor rebuilds
 * messages from the blob alone. Reads start from buildStatusQuery or buildQuery, which pick a
 * sending status and add channel and list filters, and then queryMessages runs them. Writes go
 * through insertMessage, and the batch methods wrap repeated calls in one transaction on the
 * writable database.
 */
package com.sendbird.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseDao;
import unnamed.CoroutineCanceller;
import unnamed.JsonObject3;
import unnamed.LogCategory;
import unnamed.Logger;
import unnamed.MessageChunk;
import unnamed.MessageDao2;

/**
 * Gets writableDb, readableDb and the delete and toInClause helpers from BaseDao, and serves
 * MessageDao2 with these messages.
 */
public final class dataModel extends BaseDao<BaseMessage> implements MessageDao2 {
    /**
     * Every column of the message table; deleteMessage asks for all of them, while every other
     * read asks only for serialized_data.
     */
    public static final String[] columns = {"channel_url", "message_id", "request_id", "created_at", "updated_at", "sending_status", "custom_type", "sender_user_id", "message_type", "parent_message_id", "is_reply_to_channel", "auto_resend_registered", "poll_id", "serialized_data"};

    public dataModel(@NonNull SQLiteDatabase writableDb, @NonNull SQLiteDatabase readableDb) {
        super(writableDb, readableDb);
    }

    @Override
    public int deleteAllByIds(@NonNull List<Long> messageIds) {
        SQLiteDatabase database = this.writableDb;
        Logger.debug(LogCategory.DB, ">> MessageDaoImpl::deleteAllByIds(), size=%s", Integer.valueOf(messageIds.size()));
        // An empty list returns 0 before any transaction is opened.
        if (messageIds.isEmpty()) {
            return 0;
        }
        int affectedRows = 0;
        try {
            database.beginTransaction();
            for (long messageId : messageIds) {
                // The id is a long, so joining it straight into the WHERE text only ever adds
                // digits and a minus sign.
                int affected = delete("sendbird_message_table", "message_id=" + messageId, null);
                Logger.debug(LogCategory.DB, "deleteAllByIds(). [%s] affectedRows : %s", Long.valueOf(messageId), Integer.valueOf(affected));
                affectedRows += affected;
            }
            database.setTransactionSuccessful();
            return affectedRows;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateMessagePayload(long ts, String channelUrl) {
        Logger.debug(LogCategory.DB, "deleteAllBefore() in channel: %s, ts: %s", channelUrl, Long.valueOf(ts));
        int affectedRows = delete("sendbird_message_table", "channel_url =? AND created_at <= ?", new String[]{channelUrl, String.valueOf(ts)});
        Logger.debug(LogCategory.DB, "deleteAllBefore(). affectedRows: %s", Integer.valueOf(affectedRows));
        return affectedRows;
    }

    @NonNull
    @Override
    public ArrayList<BaseMessage> loadAllFailedMessages() {
        Logger.log(LogCategory.DB, 3, "loadAllFailedMessages");
        // Failed messages from all channels, because a null channel adds no channel_url filter,
        // oldest first and with no limit.
        return queryMessages(buildStatusQuery(null, BaseMessage.SendStatus.FAILED), "created_at ASC", -1);
    }

    @Override
    public BaseMessage getMessageById(long messageId) {
        Cursor cursor = null;
        Logger.log(LogCategory.DB, 3, ">> MessageDaoImpl::getMessage()");
        String[] selection = {String.valueOf(messageId)};
        try {
            cursor = this.readableDb.query("sendbird_message_table", new String[]{"serialized_data"}, "message_id = ?", selection, null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            return fromCursor(cursor);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    public void clear() {
        Logger.log(LogCategory.DB, 3, ">> MessageDaoImpl::clear()");
        // A null WHERE deletes every row in the table.
        delete("sendbird_message_table", null, null);
    }

    @NonNull
    @Override
    public ArrayList<BaseMessage> loadMessagesSince(long ts, @NonNull BaseChannel channel, @NonNull MessageListParams params) {
        Logger.debug(LogCategory.DB, ">> MessageDaoImpl::loadMessages(), ts=%s, channel: %s, params: %s", Long.valueOf(ts), channel.url, params.toString());
        ArrayList<BaseMessage> resultMessageList = new ArrayList<>();
        if (params.nextResultSize > 0) {
            SQLiteQueryBuilder nextQueryBuilder = buildQuery(channel, params);
            nextQueryBuilder.appendWhere(" AND ");
            nextQueryBuilder.appendWhere("created_at > " + ts);
            // The strict ">" keeps rows equal to ts out of this part, so the equals step alone
            // decides whether they appear.
            ArrayList<BaseMessage> nextList = queryMessages(nextQueryBuilder, "created_at ASC", params.nextResultSize);
            Logger.debug(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). nextResultSize: %s, listSize: %s", Integer.valueOf(params.nextResultSize), Integer.valueOf(nextList.size()));
            resultMessageList.addAll(nextList);
        }
        // Rows exactly at ts come in when inclusive is set, or when the window reaches both ways;
        // a one-sided, non-inclusive query leaves them out.
        boolean shouldLoadEquals = params.inclusive || (params.prevResultSize > 0 && params.nextResultSize > 0);
        if (shouldLoadEquals) {
            SQLiteQueryBuilder equalsQueryBuilder = buildQuery(channel, params);
            equalsQueryBuilder.appendWhere(" AND ");
            equalsQueryBuilder.appendWhere("created_at = " + ts);
            // No limit here, so every row sharing the timestamp is returned.
            ArrayList<BaseMessage> equalsList = queryMessages(equalsQueryBuilder, "created_at ASC", -1);
            Logger.debug(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). equals listSize: %s", Integer.valueOf(equalsList.size()));
            // Goes in front of the next list so the ascending order is kept.
            resultMessageList.addAll(0, equalsList);
        }
        if (params.prevResultSize > 0) {
            SQLiteQueryBuilder prevQueryBuilder = buildQuery(channel, params);
            prevQueryBuilder.appendWhere(" AND ");
            prevQueryBuilder.appendWhere("created_at < " + ts);
            if (channel instanceof GroupChannel) {
                GroupChannel g = (GroupChannel) channel;
                long hiddenBefore = g.hiddenBefore;
                // Only the earlier side honours the group channel's hiddenBefore cut-off, and only
                // when it is positive; rows at or before it are never returned as older messages.
                if (hiddenBefore > 0) {
                    prevQueryBuilder.appendWhere(" AND ");
                    prevQueryBuilder.appendWhere("created_at >" + hiddenBefore);
                }
            }
            // Descending with the limit picks the prevResultSize rows closest to ts rather than
            // the oldest ones.
            ArrayList<BaseMessage> prevList = queryMessages(prevQueryBuilder, "created_at DESC", params.prevResultSize);
            Logger.debug(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). prevResultSize: %s, listSize: %s", Integer.valueOf(params.prevResultSize), Integer.valueOf(prevList.size()));
            Collections.reverse(prevList);
            resultMessageList.addAll(0, prevList);
        }
        if (params.reverse) {
            Collections.reverse(resultMessageList);
        }
        Logger.debug(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). total size: %s", Integer.valueOf(resultMessageList.size()));
        return resultMessageList;
    }

    @NonNull
    public ArrayList<BaseMessage> queryMessages(@NonNull SQLiteQueryBuilder queryBuilder, @NonNull String orderBy, int limit) {
        Cursor cursor = null;
        Logger.debug(LogCategory.DB, "loadMessage(), query builder: %s, order: %s, limit: %s", queryBuilder.toString(), orderBy, Integer.valueOf(limit));
        ArrayList<BaseMessage> resultMessageList = new ArrayList<>();
        try {
            cursor = queryBuilder.query(this.readableDb, new String[]{"serialized_data"}, null, null, null, null, orderBy, limit >= 0 ? String.valueOf(limit) : null);
            if (cursor == null || cursor.getCount() == 0) {
                return resultMessageList;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BaseMessage message = fromCursor(cursor);
                if (message != null) {
                    resultMessageList.add(message);
                }
                cursor.moveToNext();
            }
            Logger.debug(LogCategory.DB, "++ total fetched message size=%s", Integer.valueOf(resultMessageList.size()));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        Logger.debug(LogCategory.DB, "loadMessage(). size: %s", Integer.valueOf(resultMessageList.size()));
        return resultMessageList;
    }

    /**
     * Starts from succeeded messages of this channel and adds AND clauses from params. The
     * custom-type filter applies only when the list is non-empty and lacks "*", so "*" means any
     * type. A non-null senderUserIds list always adds a sender filter. A null filter or ALL adds
     * no message-type clause.
     */
    public static SQLiteQueryBuilder buildQuery(@NonNull BaseChannel channel, @NonNull MessageListParams params) {
        SQLiteQueryBuilder queryBuilder = buildStatusQuery(channel, BaseMessage.SendStatus.SUCCEEDED);
        Collection collection = params.customTypes != null ? Collections.unmodifiableCollection(params.customTypes) : Collections.emptyList();
        if (!collection.isEmpty() && !collection.contains("*")) {
            queryBuilder.appendWhere(" AND ");
            queryBuilder.appendWhere("custom_type IS NOT NULL AND custom_type IN " + BaseDao.toInClause(new ArrayList(collection)));
        }
        if (params.senderUserIds != null) {
            queryBuilder.appendWhere(" AND ");
            queryBuilder.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN " + BaseDao.toInClause(params.senderUserIds));
        }
        BaseChannel.MessageTypeFilter messageTypeFilter = params.messageTypeFilter;
        if (messageTypeFilter != null && messageTypeFilter != BaseChannel.MessageTypeFilter.ALL) {
            queryBuilder.appendWhere(" AND ");
            queryBuilder.appendWhere("message_type = ");
            // The type value goes in through appendWhereEscapeString, so it is quoted as a SQL
            // string literal.
            queryBuilder.appendWhereEscapeString(messageTypeFilter.value());
        }
        switch (params.replyTypeFilter) {
            case NONE:
                queryBuilder.appendWhere(" AND ");
                // NONE keeps only top-level messages, meaning rows with no positive parent id.
                queryBuilder.appendWhere("parent_message_id <= 0");
                break;
            case ONLY_REPLY_TO_CHANNEL:
                queryBuilder.appendWhere(" AND ");
                // The parentheses keep the OR inside this clause; without them it would bind
                // against the earlier AND terms and let replies from other statuses or channels
                // through.
                queryBuilder.appendWhere("(");
                queryBuilder.appendWhere("parent_message_id <= 0");
                queryBuilder.appendWhere(" OR ");
                queryBuilder.appendWhere("is_reply_to_channel = 1");
                queryBuilder.appendWhere(")");
                break;
            default:
                break;
        }
        return queryBuilder;
    }

    // For a succeeded message, removes unsent copies that share its request id.
    public boolean hasSucceededRequest(@NonNull BaseMessage message) {
        // Returns true only when the message is succeeded and at least one other row with its
        // request id was deleted; otherwise nothing is deleted and it returns false.
        BaseMessage.SendStatus sendStatus = message.getSendingStatus();
        return sendStatus == BaseMessage.SendStatus.SUCCEEDED && delete("sendbird_message_table", "request_id=? AND NOT sending_status=?", new String[]{message.getRequestId(), BaseMessage.SendStatus.SUCCEEDED.getValue()}) >= 1;
    }

    @Override
    public int deleteMessage(@NonNull GroupChannel channel) {
        Logger.debug(LogCategory.DB, ">> MessageDaoImpl::getChunkMessageCount(%s). chunk=%s", channel.url, channel.messageChunk);
        MessageChunk chunk = channel.messageChunk;
        if (chunk == null) {
            return 0;
        }
        String[] selection = {channel.url, String.valueOf(chunk.start), String.valueOf(chunk.end)};
        Cursor cursor = null;
        try {
            cursor = this.readableDb.query("sendbird_message_table", columns, "channel_url = ? AND created_at >= ? AND created_at <= ?", selection, null, null, null, null);
            if (cursor == null) {
                return 0;
            }
            int count = cursor.getCount();
            Logger.debug(LogCategory.DB, ">> MessageDaoImpl::getChunkMessageCount(). count: %s", Integer.valueOf(count));
            return count;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @NonNull
    @Override
    public ArrayList<Boolean> loadMessagesByIds(@NonNull List messageList) {
        Logger.log(LogCategory.DB, 3, ">> MessageDaoImpl::deleteLocalMessages()");
        SQLiteDatabase database = this.writableDb;
        database.beginTransaction();
        try {
            ArrayList<Boolean> resend = new ArrayList<>();
            for (BaseMessage message : (List<BaseMessage>) messageList) {
                resend.add(Boolean.valueOf(hasSucceededRequest(message)));
            }
            database.setTransactionSuccessful();
            return resend;
        } finally {
            database.endTransaction();
        }
    }

    @NonNull
    @Override
    public ArrayList<BaseMessage> getAllMessages() {
        Logger.log(LogCategory.DB, 3, "deleteInvalidAndLoadAllPendingMessages");
        SQLiteDatabase database = this.writableDb;
        database.beginTransaction();
        try {
            Logger.log(LogCategory.DB, 3, "loadAllPendingMessages");
            ArrayList<BaseMessage> pendingMessages = queryMessages(buildStatusQuery(null, BaseMessage.SendStatus.PENDING), "created_at ASC", -1);
            long currTs = System.currentTimeMillis();
            // Pending messages older than three days are marked as failed.
            long timeout = 259200000;
            Iterator<BaseMessage> it = pendingMessages.iterator();
            while (it.hasNext()) {
                BaseMessage message = it.next();
                // Pending messages not registered for automatic resend are always marked failed
                // with error code 800180, whatever their age.
                if (!message.autoResendRegistered) {
                    BaseMessage copy = BaseMessage.copy(message);
                    copy.sendStatus = BaseMessage.SendStatus.FAILED;
                    copy.errorCode = 800180;
                    // The copy keeps its message_id and updatedAt, so if the insert hits a
                    // constraint, the fallback update's updated_at <= guard matches the stored row
                    // and overwrites its status.
                    insertMessage(copy);
                } else if (message.createdAt < currTs - timeout) {
                    BaseMessage copy2 = BaseMessage.copy(message);
                    copy2.sendStatus = BaseMessage.SendStatus.FAILED;
                    // A registered message past the timeout is failed and has its registration
                    // cleared, so it will not be picked up for resending.
                    copy2.autoResendRegistered = false;
                    insertMessage(copy2);
                }
            }
            Logger.log(LogCategory.DB, 3, "loadAllPendingMessages");
            ArrayList<BaseMessage> resend = queryMessages(buildStatusQuery(null, BaseMessage.SendStatus.PENDING), "created_at ASC", -1);
            database.setTransactionSuccessful();
            return resend;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Makes a builder on the message table filtered to one sending status, plus one channel when
     * channel is non-null. Both values are escaped as string literals, so callers only append
     * further AND clauses.
     */
    public static SQLiteQueryBuilder buildStatusQuery(BaseChannel channel, @NonNull BaseMessage.SendStatus sendStatus) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("sendbird_message_table");
        queryBuilder.appendWhere("sending_status = ");
        queryBuilder.appendWhereEscapeString(sendStatus.getValue());
        if (channel != null) {
            queryBuilder.appendWhere(" AND ");
            queryBuilder.appendWhere("channel_url = ");
            queryBuilder.appendWhereEscapeString(channel.url);
        }
        return queryBuilder;
    }

    @Override
    public long insertMessage(@NonNull BaseMessage message) {
        Logger.debug(LogCategory.DB, ">> MessageDaoImpl::upsert() messageId:[%s], requestId: [%s]", Long.valueOf(message.messageId), message.getRequestId());
        ContentValues contentValues = toContentValues(message);
        SQLiteDatabase database = this.writableDb;
        database.beginTransaction();
        // After the update branch this holds the number of updated rows rather than a row id, so 0
        // means the stored row was newer and nothing changed.
        long rowId = -1;
        try {
            hasSucceededRequest(message);
            try {
                rowId = this.writableDb.insertOrThrow("sendbird_message_table", null, contentValues);
            } catch (SQLiteConstraintException e) {
                String[] selection = {String.valueOf(message.updatedAt), String.valueOf(message.messageId)};
                // Conflict mode 4 is CONFLICT_IGNORE. The updated_at <= guard keeps a stored row
                // that is newer than the incoming message; an equal timestamp still overwrites it.
                rowId = this.writableDb.updateWithOnConflict("sendbird_message_table", contentValues, "updated_at <= ? AND message_id = ?", selection, 4);
            }
            // Children are refreshed only when a row was really written, so a skipped, older
            // update leaves the replies unchanged.
            if (rowId > 0 && message.isParentMessage()) {
                updateChildMessages(message);
            }
            // When this runs inside a caller's transaction, Android nests it, and the outer commit
            // still needs every inner level to be marked successful.
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites each stored reply whose parent_message_id matches, so its blob carries the updated
     * parent. Each child is guarded by its own updatedAt, so the equal value always passes.
     */
    public void updateChildMessages(@NonNull BaseMessage parent) {
        Logger.debug(LogCategory.DB, "updateParentMessageInChildMessage, parent messageId: %s", Long.valueOf(parent.messageId));
        Cursor cursor = null;
        String[] selection = {String.valueOf(parent.messageId)};
        try {
            cursor = this.readableDb.query("sendbird_message_table", new String[]{"serialized_data"}, "parent_message_id = ?", selection, null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                return;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BaseMessage childMessage = fromCursor(cursor);
                if (childMessage != null) {
                    childMessage.setParentMessage(parent);
                    ContentValues contentValues = toContentValues(childMessage);
                    String[] childSelection = {String.valueOf(childMessage.updatedAt), String.valueOf(childMessage.messageId)};
                    this.writableDb.updateWithOnConflict("sendbird_message_table", contentValues, "updated_at <= ? AND message_id = ?", childSelection, 4);
                }
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean upsertMessages(@NonNull List<? extends BaseMessage> messages) {
        if (messages.isEmpty()) {
            return false;
        }
        Logger.log(LogCategory.DB, 3, ">> MessageDaoImpl::upsertAll()");
        SQLiteDatabase database = this.writableDb;
        database.beginTransaction();
        try {
            for (BaseMessage message : messages) {
                insertMessage(message);
            }
            database.setTransactionSuccessful();
            return true;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteMessageById(long messageId) {
        Logger.debug(LogCategory.DB, "delete messageId: %s", Long.valueOf(messageId));
        return delete("sendbird_message_table", "message_id = ?", new String[]{String.valueOf(messageId)});
    }

    @Override
    public int deleteByChannelUrl(@NonNull String channelUrl) {
        Logger.debug(LogCategory.DB, ">> MessageDaoImpl::deleteAll(), channelUrl=%s", channelUrl);
        return delete("sendbird_message_table", "channel_url = ?", new String[]{channelUrl});
    }

    @Override
    public int deleteByChannelUrls(@NonNull List<String> channelUrls) {
        SQLiteDatabase database = this.writableDb;
        Logger.debug(LogCategory.DB, ">> MessageDaoImpl::deleteAll(), channelUrl size=%s", Integer.valueOf(channelUrls.size()));
        try {
            database.beginTransaction();
            int affectedSum = 0;
            for (String channelUrl : channelUrls) {
                affectedSum += deleteByChannelUrl(channelUrl);
            }
            database.setTransactionSuccessful();
            return affectedSum;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Maps a message to a row. A missing sender is stored as an empty sender_user_id; file and
     * user messages get their own type value and every other message is stored as the admin type.
     */
    public static ContentValues toContentValues(@NonNull BaseMessage message) {
        ContentValues values = new ContentValues();
        values.put("channel_url", message.channelUrl);
        values.put("message_id", Long.valueOf(message.messageId));
        values.put("request_id", message.getRequestId());
        values.put("created_at", Long.valueOf(message.createdAt));
        values.put("updated_at", Long.valueOf(message.updatedAt));
        values.put("sending_status", message.sendStatus.getValue());
        values.put("custom_type", message.customType);
        values.put("sender_user_id", message.getSender() == null ? "" : message.getSender().userId);
        values.put("message_type", message instanceof UserMessage ? BaseChannel.MessageTypeFilter.USER.value() : message instanceof FileMessage ? BaseChannel.MessageTypeFilter.FILE.value() : BaseChannel.MessageTypeFilter.ADMIN.value());
        values.put("parent_message_id", Long.valueOf(message.parentMessageId));
        // The Boolean is stored as 1 or 0, which is what the reply filter in buildQuery compares
        // against.
        values.put("is_reply_to_channel", Boolean.valueOf(message.isReplyToChannel));
        byte[] serializedData = null;
        JsonObject3 dataAsJson = message.getData().toJsonObject();
        // Adds a fixed version field to the JSON before it is encoded, so every blob carries it.
        dataAsJson.put("version", "3.1.27");
        try {
            // Base64-encoded JSON, each byte XORed with the low byte of its index.
            serializedData = Base64.encode(dataAsJson.toString().getBytes("UTF-8"), 0);
            for (int i = 0; i < serializedData.length; i++) {
                serializedData[i] = (byte) (serializedData[i] ^ (i & 255));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // A null blob here makes fromCursor return null for the row, so the read methods skip
            // it.
            serializedData = null;
        }
        values.put("serialized_data", serializedData);
        values.put("auto_resend_registered", Boolean.valueOf(message.autoResendRegistered));
        return values;
    }

    /**
     * Rebuilds a message from the serialized_data column alone. Channel URL and channel type come
     * from the decoded JSON, not from the table columns. Returns null when the blob is null.
     */
    public static BaseMessage fromCursor(@NonNull Cursor cursor) {
        byte[] serializedData = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
        if (serializedData != null) {
            byte[] deSerializedData = new byte[serializedData.length];
            // XOR with the same key undoes the mask: byte 300 uses 300 & 255 = 44 both times, and
            // (b ^ 44) ^ 44 = b. This gives back the Base64 text before it is decoded.
            for (int i = 0; i < serializedData.length; i++) {
                deSerializedData[i] = (byte) (serializedData[i] ^ (i & 255));
            }
            try {
                JsonObject3 deSerializedDataJsonObject = CoroutineCanceller.parseJson(new String(Base64.decode(deSerializedData, 0), "UTF-8")).toJsonObject();
                return BaseMessage.create(deSerializedDataJsonObject, deSerializedDataJsonObject.get("channel_url").getAsString(), BaseChannel.ChannelType.fromValue(deSerializedDataJsonObject.get("channel_type").getAsString()));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
