/*
 * Declares a nested listener interface that receives a single boolean result.
 */
package unnamed;

public interface ResultCallbackHost extends CallbackHostBase {
    interface ResultListener {
        void onResult(boolean present);
    }
}
