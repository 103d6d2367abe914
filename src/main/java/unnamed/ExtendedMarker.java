/*
 * A marker interface that adds no members to ProtoList.
 */
package unnamed;

public interface ExtendedMarker extends ProtoList {
}
