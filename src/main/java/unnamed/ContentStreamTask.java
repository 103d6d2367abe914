/*
 * Opens a content URI's input stream on a dispatcher thread and reports the outcome twice, first
 * through the future and then through the callback. The loader builds each task, and run takes the
 * content resolver and the dispatcher from the request context it was given.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

public final class ContentStreamTask implements Runnable {

    public final RequestContext2 requestContext;

    public final UriModel uriModel;
    public final ContentFuture future;
    public final ResultCallback5<Source.Options> callback;

    public ContentStreamTask(RequestContext2 requestContext, UriModel uriModel, ContentFuture future, ResultCallback5<Source.Options> callback) {
      this.requestContext = requestContext;
        this.uriModel=uriModel;
        this.future = future;
      this.callback = callback;
    }

    @Override
    public final void run() {
      ResultCallback5 chained = this.callback;
      ChainedFuture futureChain = this.future;
      RequestContext2 requestContext = this.requestContext;
      try {

          ContentResolver contentResolver = requestContext.context.getContentResolver();

          Uri contentUri=Uri.parse(uriModel.uri.toString());

          InputStream inputStream = contentResolver.openInputStream(contentUri);
          // openInputStream can return null, and turning that into an exception sends it down the
          // same failure path as any other error.
          if (inputStream==null)
              throw new Exception("Unable to load content stream");

          // The length passed on is available()'s count, meaning the bytes readable right now
          // without blocking.
          int lengthoffile=inputStream.available();

          StreamBuffer streamBuffer=new StreamBuffer(requestContext.config.dispatcher,inputStream);
          // The future is completed before the callback runs, on both the success path and the
          // failure path.
          futureChain.complete(null, streamBuffer, null);
          chained.onResult(null, new Source.Options(streamBuffer, lengthoffile, 2, null, null));
      } catch (Exception exception) {
        // Any failure, including a null stream or an I/O error from the resolver, gives both the
        // future and the callback the exception and no result.
        futureChain.complete(exception, null, null);
        chained.onResult(exception, null);
      }
    }
  }
