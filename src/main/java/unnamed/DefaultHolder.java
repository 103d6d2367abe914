/*
 * Marker interface whose shared DEFAULT is an anonymous implementation with no members.
 */
package unnamed;

public interface DefaultHolder {
    DefaultHolder DEFAULT = new DefaultHolder() {};
}
