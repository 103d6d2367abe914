/*
 * Single-method callback that is handed a CompletableObserver.
 */
package unnamed;

public interface MetadataListener {
    void onMetadata(CompletableObserver observer);
}
