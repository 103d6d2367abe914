/*
 * Stand-in for the Sendbird chat SDK's read receipt (com.sendbird.android.ReadStatus, v3), which is
 * not served: when a member last read a group channel, in milliseconds.
 */
package com.sendbird.android;

public class ReadStatus {
    final User reader;
    final long timestamp;

    ReadStatus(User reader, long timestamp) {
        this.reader = reader;
        this.timestamp = timestamp;
    }

    public User getReader() {
        return reader;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
