/*
 * Int bit set that callers add to with OR and test by mask.
 */
package unnamed;

public abstract class FlagHolder {

    /**
     * The overall state of the holder.
     */
    public int flags;

    public final void addFlags(final int n) {
        flags |= n;
    }

    public final boolean hasFlags(final int n) {
        final int flags = this.flags;
        // Every bit of n must be set: flags 6 gives true for n 2 and false for n 3.
        return (flags & n) == n;
    }

    public final boolean hasSignFlag() {
        return this.hasFlags(Integer.MIN_VALUE);
    }
}
