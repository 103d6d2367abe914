/*
 * Int bit set: hasFlag needs every bit of the mask set, and hasHighestFlag tests bit 31, the sign
 * bit.
 */
package unnamed;

public abstract class BitFlags {
    public int flags;

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public final boolean hasHighestFlag() {
        return hasFlag(1 << 31);
    }
}
