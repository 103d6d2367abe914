/*
 * Extends SyncMarker with a creation time in milliseconds and a retry count.
 */
package unnamed;

public interface SyncStamp extends SyncMarker {

    long getCreatedAtMillis();

    int getRetryCount();
}
