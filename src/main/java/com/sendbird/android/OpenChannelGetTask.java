/*
 * AsyncResultTask that fetches one open channel by URL. call() fills the OPENCHANNELS_CHANNELURL
 * endpoint with the UTF-8 URL-encoded channel URL, requests it through
 * yUlEn2vg80.u8DNSCV9wE().vLskkcEOI2, and parses the JSON as an OPEN channel. onFetched posts
 * MW4ixqvixy with the error, or v8LpOItLRl on success, only when the YWIiItcSWH callback's
 * yUlEn2vg80 is non-null.
 */
package com.sendbird.android;

import unnamed.ApiEndpoint;
import unnamed.AsyncResultTask;
import unnamed.JsonElement3;

public final class OpenChannelGetTask extends AsyncResultTask {
    public final ybLCJ2AgXI.F8qdfC7KDZ callback;
    public final String channelUrl;
    /**
     * The only constructor sets this to false, which picks the endpoint variant requested in
     * call().
     */
    public final boolean includeDetails;

    public Object call() throws Exception {
        JsonElement3 data = yUlEn2vg80.u8DNSCV9wE().vLskkcEOI2(String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL.url(this.includeDetails), ApiEndpoint.urlEncodeUTF8(this.channelUrl)), null, null);
        ybLCJ2AgXI openChannel = (ybLCJ2AgXI) d38asDK5X0.F8qdfC7KDZ.yUlEn2vg80.aNgOu9YURb(u8DNSCV9wE.mqroZ5Ketj.OPEN, data);

        return openChannel;
    }

    @Override
    public void onFetched(Object result, SendBirdException commandException) {
        ybLCJ2AgXI openChannel = (ybLCJ2AgXI)result;
        // With no callback, the fetched channel or error is discarded.
        if (this.callback == null) {
            return;
        } else if (commandException != null) {
            YWIiItcSWH checkLatch = (YWIiItcSWH) this.callback;
            if (checkLatch.yUlEn2vg80 != null) {
                TTUtgHGbtj.aNgOu9YURb(new MW4ixqvixy(checkLatch, commandException));
                return;
            }
        } else {
            YWIiItcSWH checkLatch = (YWIiItcSWH) this.callback;
            if (checkLatch.yUlEn2vg80 != null) {
                TTUtgHGbtj.aNgOu9YURb(new v8LpOItLRl(checkLatch));
                return;
            }
        }
    }

    public OpenChannelGetTask(final YWIiItcSWH callback, final String channelUrl) {
        super();
        this.channelUrl = channelUrl;
        this.includeDetails = false;
        this.callback = callback;
    }
}
