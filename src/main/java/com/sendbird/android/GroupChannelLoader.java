/*
 * Background task that loads channel data for a URL, optionally forcing a refresh, and converts it
 * into a GROUP-type channel object in call(). onResult() casts that object back and passes it,
 * together with any error, to the optional handler.
 */
package com.sendbird.android;

import unnamed.BaseTask;
import unnamed.ChannelData;

public final class GroupChannelLoader extends BaseTask {

    public final String channelUrl;
    public final boolean forceRefresh;
    public final rRQx9G5Et3.vZAIUmffYj handler;

    public GroupChannelLoader(rRQx9G5Et3.vZAIUmffYj handler, String channelUrl, boolean forceRefresh) {
        this.channelUrl = channelUrl;
        this.forceRefresh = forceRefresh;
        this.handler = handler;
    }

    @Override
    public final Object call() throws Exception {
        ChannelData data = yUlEn2vg80.u8DNSCV9wE().iQYRwilBue(channelUrl, forceRefresh);
        return d38asDK5X0.F8qdfC7KDZ.yUlEn2vg80.aNgOu9YURb(u8DNSCV9wE.mqroZ5Ketj.GROUP, data);
    }

    @Override
    public final void onResult(Object o, SendBirdException e) {
        rRQx9G5Et3 groupChannel = (rRQx9G5Et3) o;
        // A null handler is allowed, and the result is then dropped.
        if (this.handler != null) {
            this.handler.F8qdfC7KDZ(groupChannel, e);
        }
    }
}
