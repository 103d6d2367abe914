/*
 * Adapts a BaseHttpResponse to ExceptionCallback, passing each failure's exception unchanged to
 * onError.
 */
package unnamed;

public final class ExceptionForwarder implements ExceptionCallback {
    public final BaseHttpResponse callback;

    public ExceptionForwarder(BaseHttpResponse callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(final Exception exception) {
        callback.onError(exception);
    }
}
