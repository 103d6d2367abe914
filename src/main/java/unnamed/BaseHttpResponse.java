/*
 * Holds the state of one HTTP response read from a MediaSource: the status line parts, the headers
 * and whether the response has completed. Closing or failing posts a ResponseCloseTask to the
 * source. Failing also clears the source's closed, data and closed callbacks and marks the
 * response completed. A ResponseCloseCallback created for each instance routes connection close
 * events back into onFailure.
 */
package unnamed;

public abstract class BaseHttpResponse extends ConnectionHandler {
    public abstract void onError(Exception exception);

    public final HttpRequest request;
    public MediaSource source;
    public Headers headers;
    public String message;
    public String protocol;
    public int code;
    public final ResponseCloseCallback closeCallback;
    public MembershipPresenter presenter;
    public boolean responseCompleted;

    public BaseHttpResponse(HttpRequest request) {
        // The callback keeps a reference to this response, which it uses to report closes back to
        // it.
        closeCallback = new ResponseCloseCallback(this);
        responseCompleted = false;
        this.request = request;
    }

    @Override
    public final ResponseBody getBody() {
        return source.getBody();
    }

    @Override
    public final void close() {
        super.close();
        source.post(new ResponseCloseTask(this));
    }

    @Override
    public void onFailure(Exception ex) {
        super.onFailure(ex);
        source.post(new ResponseCloseTask(this));
        source.setClosed(null);
        source.setDataCallback(null);
        source.setClosedCallback(null);
        responseCompleted = true;
    }

    @Override
    public final String toString() {
        Headers headers = this.headers;
        // Without headers the inherited toString is used; otherwise the headers are printed under
        // a status line such as "HTTP/1.1 200 OK", built from protocol, code and message.
        return headers == null ? super.toString() : headers.toStringWithFirstLine(protocol + " " + code + " " + message);
    }
}
