/*
 * Cache-database action that hands the stored group channel to a channel DAO's process method and
 * returns that call's result.
 */
package com.sendbird.android;

import unnamed.ChannelDao;

public final class SessionApplyFunction implements CacheDatabase.Action {
    public final GroupChannel channel;

    @Override
    public final Object apply(Object obj) {
        return ((ChannelDao) obj).process(channel);
    }

    public SessionApplyFunction(GroupChannel groupChannel) {
        this.channel = groupChannel;
    }
}
