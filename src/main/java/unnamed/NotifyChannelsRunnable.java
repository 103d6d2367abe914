/*
 * A Runnable that delivers one event, the given channel and message, to every ChannelEventHandler
 * in the client's DJpyM0BWVa handler map, in the map's iteration order, on whatever thread runs
 * it.
 */
package unnamed;

import java.util.Collection;

public final class NotifyChannelsRunnable implements Runnable {
    public final com.sendbird.android.DJpyM0BWVa client;
    public final com.sendbird.android.ybLCJ2AgXI c;
    public final com.sendbird.android.Z8vx41w3mY m;

    public NotifyChannelsRunnable(com.sendbird.android.DJpyM0BWVa client, com.sendbird.android.ybLCJ2AgXI channel, com.sendbird.android.Z8vx41w3mY msg) {
        this.client = client;
        c = channel;
        m = msg;
    }

    @Override
    public final void run() {
        for (ChannelEventHandler handler : (Collection<ChannelEventHandler>) client.DAXN0HBf7c_3.values()) {
            handler.onChannelEvent(c, m);
        }
    }
}
