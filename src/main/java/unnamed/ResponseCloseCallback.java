/*
 * Turns a connection close into a failure on its BaseHttpResponse, wrapping the cause in
 * ConnectionClosedException when the headers never arrived or the response was cut short.
 */
package unnamed;

import com.koushikdutta.async.http.ConnectionClosedException;

public final class ResponseCloseCallback implements StepCallback {
    @Override
    public final void onClosed(Exception ex) {
        if (response.headers == null) {
            response.onFailure(new ConnectionClosedException("connection closed before headers received.", ex));
        } else if (ex != null && !response.responseCompleted) {
            response.onFailure(new ConnectionClosedException("connection closed before response completed.", ex));
        } else {
            response.onFailure(ex);
        }
    }

    public final BaseHttpResponse response;

    public ResponseCloseCallback(BaseHttpResponse response) {
        this.response = response;
    }
}
