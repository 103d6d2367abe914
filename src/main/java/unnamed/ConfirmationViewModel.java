/*
 * A callback that receives a single boolean result.
 */
package unnamed;

public interface ConfirmationViewModel {
    void onResult(boolean z);
}
