/*
 * Marker interface that adds no members to MediaSource.
 */
package unnamed;

public interface CallbackMarker extends MediaSource {}
