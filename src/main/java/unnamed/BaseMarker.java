/*
 * Marker subtype that declares no members of its own, so anything implementing it is also a
 * Marker.
 */
package unnamed;

public interface BaseMarker extends Marker {}
