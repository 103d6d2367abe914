/*
 * Stand-in for the Sendbird chat SDK's link preview (com.sendbird.android.OGMetaData, v3), which is
 * not served: the url of the link a text message carries.
 */
package com.sendbird.android;

public class OGMetaData {
    private final String url;

    public OGMetaData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
