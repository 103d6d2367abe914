/*
 * Loads a group channel's messages from the local cache or from the server and keeps the cache in
 * step. loadPrevious and loadNext clone the query params, set the limit for one direction, and
 * then go either straight to the server or through loadMessages. loadMessages serves cached
 * messages when the channel's cached chunk covers the timestamp and holds enough newer messages;
 * otherwise it fetches from the server and falls back to the cache if the fetch fails. Server
 * results are upserted into the cache for persistable channels before the query's payload filter
 * is applied. checkHugeGap asks the server whether the gap between two cached ranges is huge and,
 * if not, returns the messages on both sides.
 */
package com.sendbird.android;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ApiEndpoints;
import unnamed.EmptyResults;
import unnamed.GapFetchResult;
import unnamed.JsonItem;
import unnamed.JsonRecord;
import unnamed.MessageCacheGate;
import unnamed.MessageChunk;
import unnamed.MessageLoadResult;
import unnamed.PayloadFilter;
import unnamed.SdkLogger;

public final class MessageRepository {
    public final GroupChannel channel;
    /**
     * Base query; every load method clones it before changing limits or inclusiveness, so this
     * class never alters these params.
     */
    public final MessageListParams queryParams;
    public final MessageCacheGate cacheGate;

    public MessageRepository(@NonNull GroupChannel groupChannel, @NonNull MessageListParams messageListParams) {
        this.channel = groupChannel;
        this.queryParams = messageListParams;
        this.cacheGate = new MessageCacheGate(groupChannel, messageListParams);
    }

    /**
     * Reads the messages around timestamp j from the cache database through MessageCacheLoader,
     * with an empty list as the fallback value. It then applies the params' payload filter to each
     * message it read.
     */
    @NonNull
    public static List<BaseMessage> loadMessagesFromCache(long j, @NonNull BaseChannel baseChannel, @NonNull MessageListParams messageListParams) {
        SdkLogger.debug(">> MessageRepository::loadMessagesFromCache()");
        // Before initialization there is no cache to read, so callers get an empty, immutable
        // list.
        if (!SendBird.isInitStarted()) {
            return Collections.emptyList();
        }
        CacheDatabase cacheDatabase = ((LocalCacheManager.CacheHolder) null).cache;
        SdkLogger.debugf(">> MessageDataSource::loadMessages(). ts: %s, channel: %s, params: %s", Long.valueOf(j), baseChannel.channelUrl, messageListParams.toString());
        List<BaseMessage> list = (List<BaseMessage>) cacheDatabase.execute(new MessageCacheLoader(j, baseChannel, messageListParams), Collections.emptyList());
        SdkLogger.debugf(">> MessageRepository::loadMessagesFromCache(). list: %s", Integer.valueOf(list.size()));
        // The filter changes the listed messages in place, so the returned objects are already
        // filtered.
        applyCacheOptions(messageListParams, list);
        return list;
    }

    // Serves the cached messages when the cached chunk covers the timestamp and the limit;
    // otherwise loads from the server and falls back to the cache on failure.
    @NonNull
    public static MessageLoadResult loadMessages(@NonNull GroupChannel groupChannel, long j, MessageListParams messageListParams) throws Exception {
        SdkLogger.debug(">> MessageRepository::loadMessages()");
        if (SendBird.isInitStarted()) {
            MessageChunk messageChunk = groupChannel.messageChunk;
            if (messageChunk != null) {
                // The chunk covers j inclusively at both ends; for example, a chunk of 100..200
                // covers j=150 and j=200 but not j=201.
                boolean z = messageChunk.start <= j && messageChunk.end >= j;
                if (z) {
                    List<BaseMessage> loadMessagesFromCache = loadMessagesFromCache(j, groupChannel, messageListParams);
                    SdkLogger.debugf(">> MessageRepository::loadMessages(). messageFromCache: %s", Integer.valueOf(loadMessagesFromCache.size()));
                    // Even inside the chunk, cached messages are used only if the chunk confirms
                    // it covers them; otherwise control falls through to the server fetch.
                    if (messageChunk.coversMessages(loadMessagesFromCache)) {
                        boolean enough = true;
                        // With a positive next limit, this counts the cached messages strictly
                        // newer than j. For example, nextLimit 5 with only 3 newer cached messages
                        // marks the cache as short, and the server is asked instead. A next limit
                        // of zero skips this check.
                        if (messageListParams.nextLimit > 0) {
                            int i = 0;
                            for (BaseMessage baseMessage : loadMessagesFromCache) {
                                if (baseMessage.createdAt > j) {
                                    i++;
                                }
                            }
                            if (i < messageListParams.nextLimit) {
                                SdkLogger.debug(">> MessageRepository::loadMessages(). message in chunk less than limit.");
                                enough = false;
                            }
                        }
                        if (enough) {
                            SdkLogger.debug(">> MessageRepository::loadMessages(). db messages within chunk.");
                            // The second argument, which the server path fills with upsert
                            // results, is empty here because nothing was written to the cache.
                            return new MessageLoadResult(loadMessagesFromCache, EmptyResults.EMPTY, false);
                        }
                    }
                }
            }
        }
        // The result and any failure are held in references so the error can be handled after the
        // try block instead of propagating at once.
        AtomicReference atomicReference = new AtomicReference();
        AtomicReference atomicReference2 = new AtomicReference();
        try {
            atomicReference.set(loadMessagesWithoutCache(j, groupChannel, messageListParams));
        } catch (Exception e) {
            atomicReference2.set(e);
        }
        MessageLoadResult messageLoadResult = (MessageLoadResult) atomicReference.get();
        // On failure after init, the cached messages for j replace the server result through the
        // one-argument constructor. Without init the caught exception is rethrown, because there
        // is no cache to fall back on.
        if (atomicReference2.get() != null) {
            if (SendBird.isInitStarted()) {
                messageLoadResult = new MessageLoadResult(loadMessagesFromCache(j, groupChannel, messageListParams));
            } else {
                throw ((Exception) atomicReference2.get());
            }
        }
        SdkLogger.info("++ load messages result size : " + messageLoadResult.messages.size());
        return messageLoadResult;
    }

    /**
     * Fetches the messages around j straight from the channel and upserts them into the cache when
     * the channel is persistable and the fetch returned any. It then applies the caller's payload
     * filter and returns the fetched list together with the upsert results.
     */
    @NonNull
    public static MessageLoadResult loadMessagesWithoutCache(long j, @NonNull BaseChannel baseChannel, MessageListParams messageListParams) throws Exception {
        SdkLogger.debug(">> MessageRepository::loadMessagesWithoutCache()");
        MessageListParams requestParams;
        // After init, the request uses a clone with all four payload-filter flags on, while the
        // caller's own filter is applied later to the returned objects. Before init, the caller's
        // params are sent as they are.
        if (SendBird.isInitStarted()) {
            requestParams = messageListParams.clone();
            requestParams.payloadFilter = new PayloadFilter(true, true, true, true);
        } else {
            requestParams = messageListParams;
        }
        ArrayList list3 = baseChannel.fetchMessages(null, j, requestParams);
        SdkLogger.debugf(">> MessageRepository::loadMessagesWithoutCache. messages: %s", Integer.valueOf(list3.size()));
        List list = Collections.emptyList();
        if (baseChannel.isPersistable() && !list3.isEmpty()) {
            list = ((LocalCacheManager.CacheHolder) null).cache.upsertAll(list3, false);
        }
        SdkLogger.debugf(">> MessageRepository::loadMessagesWithoutCache. upsertResults: %s", Integer.valueOf(list.size()));
        // The caller's filter runs only after the upsert call has been made.
        applyCacheOptions(messageListParams, list3);
        return new MessageLoadResult(list3, list, false);
    }

    /**
     * Changes each message in place with the params' payload filter; an empty list does nothing.
     */
    public static void applyCacheOptions(@NonNull MessageListParams messageListParams, @NonNull List<BaseMessage> list) {
        for (BaseMessage baseMessage : list) {
            baseMessage.applyPayloadFilter(messageListParams.payloadFilter);
        }
    }

    /**
     * Pages forward through the cache from j, collecting every batch, and keeps going while a
     * batch holds at least nextLimit messages newer than the cursor. Each pass clones the query
     * with prevLimit 0 and inclusive on, then moves the cursor to the createdAt of the batch's
     * last element.
     */
    @NonNull
    public final ArrayList loadNextFromCacheByEnd(long j) {
        SdkLogger.debugf(">> MessageRepository::loadNextFromCacheByEnd() ts=%s", Long.valueOf(j));
        ArrayList arrayList = new ArrayList();
        boolean z = true;
        while (z) {
            MessageListParams clone = this.queryParams.clone();
            clone.prevLimit = 0;
            clone.isInclusive = true;
            List<BaseMessage> loadMessagesFromCache = loadMessagesFromCache(j, this.channel, clone);
            arrayList.addAll(loadMessagesFromCache);
            boolean z2 = false;
            // With nextLimit 0 the condition is false on the first pass, so only one batch is
            // read. For example, with nextLimit 20 a batch holding 20 messages newer than j keeps
            // paging, and one holding 19 stops.
            if (clone.nextLimit > 0 && MessageListParams.countNewerThan(loadMessagesFromCache, j) >= clone.nextLimit) {
                z2 = true;
            }
            z = z2;
            // An empty batch leaves j unchanged, but its count of 0 is below any positive limit,
            // so the loop has already been told to stop.
            if (!loadMessagesFromCache.isEmpty()) {
                j = loadMessagesFromCache.get(loadMessagesFromCache.size() - 1).createdAt;
            }
        }
        return arrayList;
    }

    /**
     * Builds a forward-only query: prevLimit 0, nextLimit i, inclusive per z2. It goes to the
     * server when z is set or init has not started, and otherwise through loadMessages so the
     * cache can answer.
     */
    @NonNull
    public final MessageLoadResult loadNext(int i, long j, boolean z, boolean z2) throws Exception {
        SdkLogger.debug(">> MessageRepository::loadNext()");
        MessageListParams clone = this.queryParams.clone();
        clone.prevLimit = 0;
        clone.isInclusive = z2;
        clone.nextLimit = i;
        if (!SendBird.isInitStarted() || z) {
            return loadMessagesWithoutCache(j, this.channel, clone);
        }
        return loadMessages(this.channel, j, clone);
    }

    /**
     * Mirror of loadNext for older messages, with nextLimit 0 and prevLimit i, routed the same way
     * by z and by init.
     */
    @NonNull
    public final MessageLoadResult loadPrevious(int i, long j, boolean z, boolean z2) throws Exception {
        SdkLogger.debug(">> MessageRepository::loadPrevious()");
        MessageListParams clone = this.queryParams.clone();
        clone.nextLimit = 0;
        clone.isInclusive = z2;
        clone.prevLimit = i;
        if (!SendBird.isInitStarted() || z) {
            return loadMessagesWithoutCache(j, this.channel, clone);
        }
        return loadMessages(this.channel, j, clone);
    }

    /**
     * Asks the gap endpoint whether the range between the previous and next cached ranges is a
     * huge gap. If so it returns (true, null). Otherwise it returns (false, result), where the
     * result holds the parsed previous and next messages, their has-more flags and any cache
     * upsert results.
     */
    @NonNull
    public final Pair<Boolean, GapFetchResult> checkHugeGap(@NonNull HugeGapParams hugeGapParams) throws SendBirdException {
        SdkLogger.debugf(">> MessageRepository::checkHugeGap(). params: %s", hugeGapParams);
        ChannelManager instance = ChannelManager.getInstance();
        MessageListParams messageListParams = this.queryParams;
        // After init, the request is built from a clone with all four filter flags on, as in
        // loadMessagesWithoutCache. The unchanged query params filter the parsed messages at the
        // end.
        if (SendBird.isInitStarted()) {
            MessageListParams clone = messageListParams.clone();
            clone.payloadFilter = new PayloadFilter(true, true, true, true);
            messageListParams = clone;
        }
        // A current user is required; without one, no request is sent and a not-initialized error
        // is thrown.
        if (SendBird.getCurrentUser() == null) {
            throw SendbirdEvents.createNotInitializedError();
        }
        String format = String.format(ApiEndpoints.GROUPCHANNELS_CHANNELURL_MESSAGES_GAP.publicUrl(), new Object[]{hugeGapParams.channelUrl});
        HashMap queryMap = new HashMap<>();
        HashMap listMap = new HashMap<>();
        messageListParams.payloadFilter.addToParams(queryMap);
        queryMap.put("message_type", String.valueOf(messageListParams.messageType.value()));
        queryMap.put("reverse", String.valueOf(messageListParams.reverse));
        BaseChannel.ChannelType channelType = BaseChannel.ChannelType.OPEN;
        BaseChannel.ChannelType channelType2 = hugeGapParams.type;
        // show_subchannel_messages_only is sent only when the gap params name an open channel.
        if (channelType2 == channelType) {
            queryMap.put("show_subchannel_messages_only", String.valueOf(messageListParams.showSubchannelMessagesOnly));
        }
        List list = messageListParams.senderUserIds;
        boolean z = false;
        // Sender ids go into the list map only when there is at least one; a null or empty list
        // sends no sender filter.
        if (!(list == null || list.isEmpty())) {
            listMap.put("sender_user_id", list);
        }
        ArrayList customTypes = messageListParams.customTypes;
        Collection collection;
        if (customTypes != null) {
            collection = Collections.unmodifiableCollection(customTypes);
        } else {
            collection = Collections.emptyList();
        }
        // A null or empty custom type list becomes the wildcard "*" in the query map. A non-empty
        // one goes into the list map as a read-only view.
        if ((collection != null) && (!collection.isEmpty())) {
            listMap.put("custom_types", collection);
        } else {
            queryMap.put("custom_types", "*");
        }
        queryMap.put("include_reply_type", messageListParams.includeReplyType.getValue());
        queryMap.put("prev_start_ts", String.valueOf(hugeGapParams.prevStartTs));
        queryMap.put("prev_end_ts", String.valueOf(hugeGapParams.prevEndTs));
        queryMap.put("prev_cache_count", String.valueOf(hugeGapParams.prevCount));
        queryMap.put("next_start_ts", String.valueOf(hugeGapParams.nextStartTs));
        queryMap.put("next_end_ts", String.valueOf(hugeGapParams.nextEndTs));
        queryMap.put("next_cache_count", String.valueOf(hugeGapParams.nextCount));
        JsonRecord asJsonObject = instance.request(format, queryMap, listMap).asJsonObject();
        // is_huge_gap counts only when it is present and true; a missing key is treated as no huge
        // gap.
        if (asJsonObject.has("is_huge_gap") && asJsonObject.get("is_huge_gap").asBoolean()) {
            z = true;
        }
        if (z) {
            return new Pair<>(Boolean.TRUE, null);
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Entries that BaseMessage.fromJson turns into null are dropped. Both sides are parsed as
        // group-channel messages under this repository's channel URL, not the URL held in the gap
        // params.
        Iterator<JsonItem> it = asJsonObject.get("prev_messages").asArray().iterator();
        BaseChannel groupChannel = this.channel;
        while (it.hasNext()) {
            BaseMessage fromJson = BaseMessage.fromJson(it.next(), groupChannel.channelUrl, BaseChannel.ChannelType.GROUP);
            if (fromJson != null) {
                arrayList.add(fromJson);
            }
        }
        Iterator<JsonItem> it2 = asJsonObject.get("next_messages").asArray().iterator();
        while (it2.hasNext()) {
            BaseMessage fromJson2 = BaseMessage.fromJson(it2.next(), groupChannel.channelUrl, BaseChannel.ChannelType.GROUP);
            if (fromJson2 != null) {
                arrayList2.add(fromJson2);
            }
        }
        // A missing has-more key counts as false.
        boolean z2 = asJsonObject.has("prev_hasmore") && asJsonObject.get("prev_hasmore").asBoolean();
        boolean z3 = asJsonObject.has("next_hasmore") && asJsonObject.get("next_hasmore").asBoolean();
        ArrayList arrayList3 = new ArrayList();
        // Only persistable channels write to the cache, and the upsert results of both sides are
        // gathered in one list, previous first.
        if (groupChannel.isPersistable()) {
            if (!arrayList.isEmpty()) {
                arrayList3.addAll(((LocalCacheManager.CacheHolder) null).cache.upsertAll(arrayList, false));
            }
            if (!arrayList2.isEmpty()) {
                arrayList3.addAll(((LocalCacheManager.CacheHolder) null).cache.upsertAll(arrayList2, false));
            }
        }
        // Filtering uses this.queryParams, not the clone with all flags on that was sent to the
        // server.
        applyCacheOptions(this.queryParams, arrayList);
        applyCacheOptions(this.queryParams, arrayList2);
        return new Pair<>(Boolean.FALSE, new GapFetchResult(arrayList, arrayList2, z2, z3, arrayList3));
    }
}
