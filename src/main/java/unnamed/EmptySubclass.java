/*
 * Adds no members and is a final, concrete form of SubclassBase.
 */
package unnamed;

public final class EmptySubclass extends SubclassBase {
}
