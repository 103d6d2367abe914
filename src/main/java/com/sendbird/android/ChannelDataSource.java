/*
 * Keeps an in-memory map of channels keyed by URL and mirrors persistable group channels to the
 * local database through actions run by the CollectionAction base. Incoming JSON goes through
 * applyChannelData, which merges it into a cached channel or creates a new one. upsertChannel then
 * caches the channel and writes it when it is persistable. Deletions remove map entries, reset
 * message chunks and clear cached and stored messages before deleting channel rows. InstanceHolder
 * holds the single shared instance.
 */
package com.sendbird.android;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.JsonElement3;
import unnamed.JsonObject3;
import unnamed.LocalDatabase;
import unnamed.Logger2;
import unnamed.MessageSyncManager;

public final class ChannelDataSource extends CollectionAction {
  /**
   * Keyed by channel URL. The concurrent map lets several threads read and put without outside
   * locking; applyChannelData also synchronizes on the instance so its read-merge step is not
   * interleaved with another merge.
   */
  public final ConcurrentHashMap<String, BaseChannel> channelMap = new ConcurrentHashMap<>();

  @Override
  public Object getTag() {
    return LocalDatabase.InstanceHolder.INSTANCE.channelDao;
  }

  @NonNull
  public ArrayList<GroupChannel> getGroupChannels() {
    ArrayList<GroupChannel> list = new ArrayList<>();
    Collection<BaseChannel> channels = channelMap.values();
    for (BaseChannel channel : channels) {
      if (channel instanceof GroupChannel) {
        list.add((GroupChannel) channel);
      }
    }
    return list;
  }

  @NonNull
  public BaseChannel upsertChannel(@NonNull BaseChannel channel) {
    Logger2.log(">> ChannelDataSource::upsert() [%s]", channel.channelUrl);
    // The channel is cached in memory before any database write, so getChannel finds it even when
    // it is not persistable; non-persistable channels are returned as given.
    cacheChannel(channel);
    if (channel.isPersistable()) {
      return this.execute(new ChannelUpsertCallback(channel), channel);
    }

    return channel;
  }

  @NonNull
  public BaseChannel upsertChannelFromData(@NonNull BaseChannel.ChannelType channelType, @NonNull JsonElement3 el) {
    // dirty is always false here, so applyChannelData treats this JSON as a clean update that
    // overwrites any cached channel.
    boolean dirty = false;
    Logger2.log("type: %s, el: %s, dirty: %s", channelType, el.toString(), dirty);

    Logger2.log(">> ChannelDataSource::upsert() channel url=%s, dirty=%s", el.getAsJsonObject().get("channel_url").getAsString(), dirty);
    return upsertChannel(this.applyChannelData(channelType, el, dirty));
  }

  /**
   * Every channel is cached in memory, but only persistable ones are written, in one batch; the
   * cast throws if a persistable channel is not a GroupChannel.
   */
  public void upsertChannels(@NonNull ArrayList<? extends BaseChannel> channels) {
    Logger2.log("channels size: %s", channels.size());
    ArrayList<GroupChannel> persistableChannels = new ArrayList<>();
    for (BaseChannel channel : channels) {
      if (channel.isPersistable()) {
        persistableChannels.add((GroupChannel) channel);
      }

      cacheChannel(channel);
    }

    // Skips the database call when nothing is persistable, for example a list holding only open
    // channels.
    if (persistableChannels.size() > 0) {
      this.execute(new ListApplyFunction(persistableChannels), true);
    }
  }

  /**
   * Merge rule: a cached channel takes the JSON when the update is clean, or when both the update
   * and the cached state are dirty. For example, cached dirty=false with incoming dirty=true is
   * ignored, while cached dirty=true with incoming dirty=true is applied and stays dirty. An
   * uncached URL creates a GroupChannel for GROUP and an OpenChannel for any other type, cached in
   * memory only.
   */
  @NonNull
  public synchronized BaseChannel applyChannelData(
      @NonNull BaseChannel.ChannelType channelType,
      @NonNull JsonElement3 el,
      boolean dirty) {
    BaseChannel channel = null;
    String channelUrl = el.getAsJsonObject().get("channel_url").getAsString();

    Logger2.log(">> ChannelDataSource::apply() type=%s, el=%s, channel url=%s, dirty=%s", channelType, el.toString(), channelUrl, dirty);
    channel = getChannel(channelUrl);
    if (channelType == BaseChannel.ChannelType.GROUP) {
      GroupChannel groupChannel = (GroupChannel) channel;
      if (groupChannel != null) {
        if (!dirty || groupChannel.dirty) {
          JsonObject3 json = el.getAsJsonObject();
          // On a clean update of an ephemeral channel, the cached last message and unread counts
          // are written into the caller's JSON object before it is applied, so applyJson keeps
          // them instead of taking the incoming values.
          boolean isEphemeral = json.has("is_ephemeral") && json.get("is_ephemeral").getAsBoolean();
          if (isEphemeral && !dirty) {
            BaseMessage lastMessage = groupChannel.lastMessage;
            if (lastMessage != null) {
              json.add("last_message", lastMessage.toJsonElement());
            }

            json.addProperty("unread_message_count", groupChannel.unreadMessageCount);
            json.addProperty("unread_mention_count", groupChannel.unreadMentionCount);
          }

          groupChannel.applyJson(json);
          // Records whether the current state came from a dirty update; a later dirty update is
          // accepted only if this flag is still true.
          groupChannel.dirty = dirty;
        }
      } else {
        // New channels are not written here; upsertChannelFromData persists them through
        // upsertChannel afterwards.
        channel = new GroupChannel(el);
        cacheChannel(channel);
      }
    } else if (channel != null) {
      if (!dirty || channel.dirty) {
        channel.applyJson(el);
        channel.dirty = dirty;
      }
    } else {
      channel = new OpenChannel(el);
      cacheChannel(channel);
    }

    return channel;
  }

  /**
   * Caches every channel first. Returns false with no database write when isInitStarted() is
   * false, and otherwise returns the outcome of the BookingCache batch action.
   */
  public boolean updateChannels(@NonNull ArrayList<BaseChannel> channels) {
    Logger2.log(">> ChannelDataSource::updateChannels(). size: %s", channels.size());
    for (BaseChannel channel : channels) {
      cacheChannel(channel);
    }

    if (!SendBird.isInitStarted()) {
      return false;
    }

    return this.execute(new BookingCache(channels), false);
  }

  public void cacheChannel(@NonNull BaseChannel channel) {
    Logger2.log("channel: %s, instance: %s", channel.channelUrl, channel.getIdentityString());
    channelMap.put(channel.channelUrl, channel);
  }

  /**
   * Remove channel from cache and db.
   *
   * @param channelUrl      target channel url to remove
   * @param keepChannelMemCache true to keep the channel in memory cache
   */
  @NonNull
  public Integer deleteChannel(@NonNull String channelUrl, boolean keepChannelMemCache) {
    Logger2.log(">> ChannelDataSource::delete() channel url=%s, keepMemCache=%s", channelUrl, keepChannelMemCache);
    BaseChannel channel = keepChannelMemCache ? channelMap.get(channelUrl) : channelMap.remove(channelUrl);
    MessageDataSource messageDataSource = MessageDataSource.InstanceHolder.INSTANCE;
    Logger2.log(">> MessageDataSource::deleteAll(): %s", channelUrl);
    // Goes through the shared instance rather than this one to reset the channel's message chunk.
    InstanceHolder.INSTANCE.resetMessageChunks(Collections.singletonList(channelUrl));
    messageDataSource.removeCachedMessages(Collections.singletonList(channelUrl));
    messageDataSource.query(new ChannelUrlQuery(channelUrl), 0, false);
    // Only a group channel found in the map has its row deleted; open channels and uncached URLs
    // return 0 after their messages are cleared.
    if (channel instanceof GroupChannel) {
      return this.query(new ChannelDeleteCallback(channelUrl), 0, false);
    }

    return 0;
  }

  /**
   * Reset message chunk of the given channels.
   *
   * @param channelUrls target channels
   */
  public void resetMessageChunks(@NonNull List<String> channelUrls) {
    Logger2.log(">> ChannelDataSource::resetMessageChunk(). channels size: %s", channelUrls.size());

    ArrayList<GroupChannel> channels = new ArrayList<>();
    for (String channelUrl : channelUrls) {
      BaseChannel channel = channelMap.get(channelUrl);
      if (channel instanceof GroupChannel) {
        GroupChannel groupChannel = (GroupChannel) channel;
        groupChannel.resetMessageChunk();
        channels.add(groupChannel);
      }
    }

    MessageSyncManager.disposeChannels(channels);
    this.upsertChannels(channels);
  }

  /**
   * Delete all channels on db.
   *
   * @param channelUrls target channel urls to delete
   */
  @NonNull
  public void deleteAllChannels(@NonNull ArrayList<String> channelUrls) {
    // Removes the entries from memory first, then follows the same sequence as deleteChannel. The
    // stored-message query runs even for an empty list, but the channel-row delete is skipped.
    Logger2.log(">> ChannelDataSource::deleteAll() channel urls=%s", channelUrls);
    for (String url : channelUrls) {
      channelMap.remove(url);
    }

    MessageDataSource messageDataSource = MessageDataSource.InstanceHolder.INSTANCE;
    Logger2.log(">> MessageDataSource::deleteAll(): %s", channelUrls.size());
    InstanceHolder.INSTANCE.resetMessageChunks(channelUrls);
    messageDataSource.removeCachedMessages(channelUrls);
    messageDataSource.query(new ChannelUrlListQuery(channelUrls), 0, false);
    if (!channelUrls.isEmpty()) {
      this.query(new ChannelIdsQuery(channelUrls), 0, false);
    }
  }

  @NonNull
  public void deleteChannelPermanently(@NonNull String channelUrl) {
    deleteChannel(channelUrl, false);
  }

  /**
   * Returns null when the URL is not cached.
   */
  public BaseChannel getChannel(@NonNull String channelUrl) {
    return channelMap.get(channelUrl);
  }

  public static final class InstanceHolder {
    public static final ChannelDataSource INSTANCE = new ChannelDataSource();
  }

}
