/*
 * Marker type that extends Source and declares no members of its own.
 */
package unnamed;

public interface SharedContract extends Source {
}
