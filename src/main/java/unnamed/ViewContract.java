/*
 * Marker interface: a ClassDescriptor subtype that adds no members.
 */
package unnamed;

public interface ViewContract extends ClassDescriptor {
}
