/*
 * Empty interface that only extends ClassProto and adds no members.
 */
package unnamed;

public interface ReadOnlyMarker extends ClassProto {
}
