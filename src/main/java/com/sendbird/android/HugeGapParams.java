/*
 * Immutable value describing a gap in one channel's messages as two windows, one before and one
 * after. Each window is given by start and end timestamps and a count. equals and hashCode use the
 * URL and all six window values, so instances for the same windows act as the same map key. The
 * type field is left out of equals, hashCode and toString, so params that differ only in type are
 * equal.
 */
package com.sendbird.android;

import androidx.annotation.NonNull;

import unnamed.UrlUtils;

public final class HugeGapParams {
    @NonNull
    public final String channelUrl;

    public final BaseChannel.ChannelType type;

    public final long prevStartTs;
    public final long prevEndTs;
    public final int prevCount;

    public final long nextStartTs;
    public final long nextEndTs;
    public final int nextCount;

    public HugeGapParams(@NonNull String channelUrl, @NonNull BaseChannel.ChannelType type, long prevStartTs, long prevEndTs, int prevCount, long nextStartTs, long nextEndTs, int nextCount) {
        this.channelUrl = channelUrl;
        this.type = type;
        this.prevStartTs = prevStartTs;
        this.prevEndTs = prevEndTs;
        this.prevCount = prevCount;
        this.nextStartTs = nextStartTs;
        this.nextEndTs = nextEndTs;
        this.nextCount = nextCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class comparison rather than instanceof, so only HugeGapParams instances can
        // ever be equal.
        if (o == null || HugeGapParams.class != o.getClass()) return false;
        HugeGapParams that = (HugeGapParams) o;
        if (prevStartTs != that.prevStartTs) return false;
        if (prevEndTs != that.prevEndTs) return false;
        if (prevCount != that.prevCount) return false;
        if (nextStartTs != that.nextStartTs) return false;
        if (nextEndTs != that.nextEndTs) return false;
        if (nextCount != that.nextCount) return false;
        // The URL is compared last, after the cheap primitive checks; it is declared non-null, so
        // no null guard is used.
        return channelUrl.equals(that.channelUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, with type excluded, so equal objects always
        // get equal hashes.
        return UrlUtils.hash(channelUrl, prevStartTs, prevEndTs, prevCount, nextStartTs, nextEndTs, nextCount);
    }

    @Override
    public String toString() {
        return "HugeGapParams{" +
                "channelUrl='" + channelUrl + '\'' +
                ", prevStartTs=" + prevStartTs +
                ", prevEndTs=" + prevEndTs +
                ", prevCount=" + prevCount +
                ", nextStartTs=" + nextStartTs +
                ", nextEndTs=" + nextEndTs +
                ", nextCount=" + nextCount +
                '}';
    }
}
