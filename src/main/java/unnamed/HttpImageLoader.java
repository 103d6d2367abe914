/*
 * Image loader that handles only URIs whose scheme starts with "http", which covers "https" as
 * well. It enqueues the request on the request context's dispatcher with a new DispatchFuture and
 * returns that future. Any other scheme, or a missing one, yields null.
 */
package unnamed;

public final class HttpImageLoader extends GlideImageLoader {
    @Override
    public final ResultFuture<FetchResult> load(RequestContext2 requestContext,
                                       ImageRequest request,
                                       ResultCallback5<Source.Options> options) {
        // The null check comes first, so startsWith is never called on a null scheme.
        if (request.uri.getScheme() != null && request.uri.getScheme().startsWith("http")) {
            Dispatcher2 dispatcher = requestContext.dispatcher;
            DispatchCallback callback = new DispatchCallback(options);

            Dispatcher2.DispatchFuture future = new Dispatcher2.DispatchFuture();

            dispatcher.enqueue(request, 0, future, callback);

            return future;
        }

        return null;
    }

    /** Dispatch listener that holds the caller's result callback. */
    public static final class DispatchCallback implements Loader2 {
        public final ResultCallback5 callback;

        public DispatchCallback(ResultCallback5 callback) {
            this.callback = callback;
        }
    }
}
