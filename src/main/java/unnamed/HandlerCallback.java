package unnamed;

/**
 * What WeakContextHandler tells about a background load (AsyncTaskBase2): start, the result,
 * an error or a cancel. Only onResult must be written.
 */
public abstract class HandlerCallback {
    public void onStart() {
    }

    public abstract void onResult(Object data);

    public void onError() {
    }

    public void onCancel() {
    }
}
