/*
 * Immutable pairing of a name with a resource id, usable as a ResourceKey2.
 */
package unnamed;

public final class NamedResource implements ResourceKey2 {
    public final int resourceId;
    public final String name;

    public NamedResource(String name, int resId) {
        this.name = name;
        this.resourceId = resId;
    }
}
