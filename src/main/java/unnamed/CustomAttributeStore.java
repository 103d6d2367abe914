/*
 * Map of string attributes capped at 64 entries, with keys and values trimmed and cut to maxLength
 * characters. putAll and put add or update entries under the same cap, and getAll returns an
 * unmodifiable snapshot copy. All three methods synchronize on the instance, so the cap check and
 * the insert happen together.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CustomAttributeStore {
    public final int maxEntries;
    public final int maxLength;
    public final HashMap attributes = new HashMap();

    public CustomAttributeStore(int maxLength) {
        this.maxEntries = 64;
        this.maxLength = maxLength;
    }

    /**
     * Trims first, then cuts: with maxLength 5, "  abcdefg " becomes "abcde". A null string is
     * returned as null.
     */
    public static String truncate(int maxLength, String str) {
        if (str != null){
            str = str.trim();
            if (str.length() > maxLength) {
                return str.substring(0, maxLength);
            }
        }
        return str;
    }

    public final synchronized void putAll(Map<String, String> map) {
        for (Map.Entry entry : map.entrySet()) {
            String key = (String) entry.getKey();

            if (key == null)
                throw new IllegalArgumentException("Custom attribute key must not be null.");

            int lengthLimit = this.maxLength;
            String truncate = truncate(lengthLimit, key);
            int entryLimit = this.maxEntries;
            // Once 64 entries exist, only keys already present are updated; new keys are dropped
            // without error.
            if ((this.attributes.size() < entryLimit) || this.attributes.containsKey(truncate)) {
                String str = (String) entry.getValue();
                // A null value is stored as an empty string.
                if (str == null) {
                    str = "";
                } else {
                    str = truncate(lengthLimit, str);
                }
                this.attributes.put(truncate, str);
            }
        }
    }

    public final synchronized boolean put(String key, String str) {
        String truncate;
        String truncatedValue;
        int entryLimit = this.maxEntries;
        int lengthLimit = this.maxLength;
        truncate = truncate(lengthLimit, key);
        // Returns false without storing when the store is full and the key is new.
        if ((this.attributes.size() >= entryLimit) && !this.attributes.containsKey(truncate)) {
            return false;
        }
        truncatedValue = truncate(lengthLimit, str);
        String currentValue = (String) this.attributes.get(truncate);
        // An unchanged value also returns false, so true means the map was modified.
        if (currentValue == null ? truncatedValue == null : currentValue.equals(truncatedValue)) {
            return false;
        }
        this.attributes.put(truncate, str == null ? "" : truncatedValue);
        return true;
    }

    @NonNull
    public final synchronized Map<String, String> getAll() {
        HashMap hashMap;
        // Copying before wrapping keeps later writes from showing through the returned map.
        hashMap = new HashMap(this.attributes);
        return Collections.unmodifiableMap(hashMap);
    }
}
