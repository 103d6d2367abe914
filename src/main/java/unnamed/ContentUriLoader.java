/*
 * Sends content-scheme URIs to an asynchronous stream task and declines every other URI.
 */
package unnamed;

/**
 * {@link BaseUriLoader} that reads {@code content} URIs on the dispatcher.
 */
public final class ContentUriLoader extends BaseUriLoader {

  @Override
  public final ResultFuture<FetchResult> load(RequestContext2 requestContext, final UriModel uriModel, final ResultCallback5<Source.Options> callback) {

    // Matches any scheme that begins with content; a null scheme is declined rather than throwing.
    if ( uriModel.uri.getScheme() != null && uriModel.uri.getScheme().startsWith("content") ) {
      ContentFuture future = new ContentFuture();
      requestContext.config.dispatcher.execute(new ContentStreamTask(requestContext,uriModel, future, callback));
      // Returned before the task runs, so results arrive later through this future and the
      // callback.
      return future;
    }
    // For other schemes no task is scheduled.
    return null;
  }


}
