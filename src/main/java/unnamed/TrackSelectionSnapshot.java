/*
 * Per-renderer snapshot that pairs a RendererConfig with a selection at each index, plus an info
 * object. The selections array is cloned, so later edits to the caller's array don't reach it;
 * renderers is kept by reference.
 */
package unnamed;

public final class TrackSelectionSnapshot {
    public final int length;
    public final com.google.android.exoplayer2.trackselection.vZAIUmffYj[] selections;
    public final RendererConfig[] renderers;
    public final Object info;

    public TrackSelectionSnapshot(RendererConfig[] renderers, com.google.android.exoplayer2.trackselection.vZAIUmffYj[] selections, com.google.android.exoplayer2.trackselection.F8qdfC7KDZ.yUlEn2vg80 info) {
        this.renderers = renderers;
        this.selections = (com.google.android.exoplayer2.trackselection.vZAIUmffYj[]) selections.clone();
        this.info = info;
        this.length = renderers.length;
    }

    /**
     * i must be below length for both snapshots; a null other gives false.
     */
    public final boolean isEquivalent(TrackSelectionSnapshot other, int i) {
        if (other == null || !AllocatorConstants.areEqual(this.renderers[i], other.renderers[i]) || !AllocatorConstants.areEqual(this.selections[i], other.selections[i])) {
            return false;
        }
        return true;
    }

    /**
     * A null config at index i marks that renderer as disabled.
     */
    public final boolean isRendererEnabled(int i) {
        return this.renderers[i] != null;
    }
}
