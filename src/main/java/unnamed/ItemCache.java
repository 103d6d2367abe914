/*
 * Cache of entries keyed by Integer index, tagged with a channel id; getOrCreateEntry builds an
 * entry on first request and returns the stored one afterwards.
 */
package unnamed;

import java.util.HashSet;

public final class ItemCache extends CacheBase {
    public String channelId;
    public HashSet pendingKeys;
    public ArrayMap itemMap;
    public Long lastUpdateTime;
    public Long expireTime;

    public ItemCache(AnalyticsHost analyticsHost2) {
        super(analyticsHost2);
    }

    public final ItemEntry getOrCreateEntry(Integer index) {
        // itemMap is not set by the constructor, so it must be assigned before this runs.
        if (!itemMap.containsKey(index)) {
            ItemEntry itemEntry = new ItemEntry(this, channelId);
            itemMap.put(index, itemEntry);
            return itemEntry;
        } else {
            return (ItemEntry) itemMap.getOrDefault(index, null);
        }
    }

    @Override
    public final void onReset() {
    }
}
