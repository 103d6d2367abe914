/*
 * Stand-in for the Sendbird chat SDK's collection start policy
 * (com.sendbird.android.MessageCollectionInitPolicy, v3), which is not served: where a
 * MessageCollection's first messages come from (the stand-in has only the channel's memory).
 */
package com.sendbird.android;

public enum MessageCollectionInitPolicy {
    CACHE_AND_REPLACE_BY_API
}
