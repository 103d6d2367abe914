/*
 * Cache-database action that upserts the stored channel through a message DAO and returns the
 * channel itself rather than anything from the DAO.
 */
package com.sendbird.android;

import unnamed.MessageDao;

public final class ValueWrapperFunction implements CacheDatabase.Action {
    public final BaseChannel channel;

    @Override
    public final Object apply(Object obj) {
        MessageDao messageDao = (MessageDao) obj;
        BaseChannel baseChannel = this.channel;
        // The cast requires a GroupChannel; any other BaseChannel throws ClassCastException here
        // before the upsert.
        messageDao.upsertChannel((GroupChannel) baseChannel);
        return baseChannel;
    }

    public ValueWrapperFunction(BaseChannel baseChannel) {
        this.channel = baseChannel;
    }
}
