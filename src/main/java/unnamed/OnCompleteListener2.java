/*
 * Callback with a single no-argument completion method.
 */
package unnamed;

public interface OnCompleteListener2 {
    void onComplete();
}
