/*
 * Mutable holder for an index, a request, and start and end results.
 */
package unnamed;

public final class SlotHolder<A, L> {
    public int index;
    public SlotRequest request;
    public SlotResult startResult;
    public SlotResult endResult;
}
