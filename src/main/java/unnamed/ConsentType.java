/*
 * Two consent storage kinds, each carrying its string key; ALL lists both in declaration order.
 */
package unnamed;

/**
 * Consent storage types and their keys.
 */
public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] ALL = new ConsentType[]{AD_STORAGE, ANALYTICS_STORAGE};

    ConsentType(String key) {
        this.key = key;
    }

    public final String key;
}
