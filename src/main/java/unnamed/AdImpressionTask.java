/*
 * Counts one ad impression on a shared DurationSink. run initializes the sink, increments the ad's
 * entry in counts, and for a new ad also records its timestamp in timestamps, so a repeat
 * impression keeps the first timestamp. A new ad that would go past the cap is logged and dropped.
 */
package unnamed;

public final class AdImpressionTask implements Runnable {
    public final DurationSink tracker;
    public final String adId;
    public final long timestamp;

    public AdImpressionTask(DurationSink tracker, String adId, long timestamp) {
        this.tracker = tracker;
        this.adId = adId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        DurationSink tracker = this.tracker;
        tracker.ensureInitialized();
        String adId = this.adId;
        kg5.u8DNSCV9wE(adId);
        ArrayMap2 counts = tracker.counts;
        long timestamp = this.timestamp;
        // This is checked before any insert, so firstTimestamp is the time of the first impression
        // recorded while the map was empty.
        if (counts.isEmpty()) {
            tracker.firstTimestamp = timestamp;
        }

        Integer count = (Integer) counts.getOrDefault(adId, null);
        if (count != null) {
            counts.put(adId, count + 1);
            return;
        }

        // At most 100 distinct ads are tracked at once.
        if (counts.size >= 100) {
            final AnalyticsConfig analytics = tracker.owner.analytics;
            AnalyticsUtils.checkInitialized(analytics);
            analytics.logger.log("Too many ads visible");
            return;
        }

        counts.put(adId, 1);
        tracker.timestamps.put(adId, timestamp);

    }
}
