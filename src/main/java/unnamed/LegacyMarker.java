/*
 * Deprecated Tagged implementation with no fields, methods or constructors declared.
 */
package unnamed;

@Deprecated
public final class LegacyMarker implements Tagged {

}
