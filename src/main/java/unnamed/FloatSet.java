/*
 * Five public float fields added to ArcPathHelper; declared Cloneable.
 */
package unnamed;

public final class FloatSet extends ArcPathHelper implements Cloneable {
    public float valueA;
    public float valueB;
    public float valueC;
    public float valueD;
    public float valueE;
}
