/*
 * Uploads one chunk of random data over an already open socket as a raw HTTP/1.1 POST. It writes
 * the header, then the body in fixed-size blocks, and notifies result listeners after each block.
 * The body comes from in-memory random bytes when the spec mode is 1, otherwise from a temporary
 * random file. Progress counters and timestamps live on the shared HttpRequest. A failed write or
 * I/O error marks the request errored, aborts it and reports to listeners.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;

public final class HttpPostTask implements Runnable {

  public final HttpRequest connection;

  /**
   * Body size in bytes; it fills the Content-Length header and sets how many blocks are written.
   */
  public final int contentLength;

  public final String path;

  public final URL url;

  public HttpPostTask(HttpRequest request, int chunkSize, String urlPath, URL uploadUrl) {
    connection = request;
    contentLength = chunkSize;
    path = urlPath;
    url = uploadUrl;
  }

  @Override
  public final void run() {
    HttpRequest request = connection;
    Socket sock = request.socket;
    Clock2 clockService = request.clock;
    UploadSpec chunkedUploadSpec = request.spec;
    List<ResultListener> eventListeners = request.listeners;
    // A missing or closed socket ends the run without notifying any listener.
    if (sock == null || sock.isClosed()) {
      return;
    }
    RandomPayload payload = new RandomPayload();
    RandomAccessFile fromFileStream = null;
    try {
      byte[] fromBuffer = new byte[0];
      // Any mode other than 1 streams from a temporary file, which is why the finally block must
      // close and delete it.
      boolean isStreaming = ((ChunkedUploadSpec) chunkedUploadSpec).mode == 1;
      int chunkSize = contentLength;
      if (isStreaming) {
        fromBuffer = payload.randomBytes(chunkSize);
      } else {
        fromFileStream = payload.createRandomFile(chunkSize);
        fromFileStream.seek(0L);
      }

      StringBuilder builder = new StringBuilder();
      builder.append("POST ");
      builder.append(path);
      builder.append(" HTTP/1.1\r\n");
      builder.append("Host: ");
      builder.append(url.getHost());
      builder.append("\r\n");
      builder.append("Accept: */*\r\n");
      builder.append("Content-Length: ");
      builder.append(chunkSize);
      builder.append("\r\n\r\n");
      String header = builder.toString();
      // Counters are reset before the header goes out, and only body blocks are added to them, so
      // header bytes never count as progress.
      request.bytesSent = 0;
      request.bytesWritten = 0;
      ChunkedUploadSpec spec = (ChunkedUploadSpec) chunkedUploadSpec;
      int bs = spec.blockSize;
      // Example: contentLength 10000 with blockSize 4096 gives 2 full blocks and 1808 leftover
      // bytes. blockSize must be non-zero or this division throws.
      int fullChunks = chunkSize / bs;
      int remaining = chunkSize % bs;
      if (request.socket.getOutputStream() == null) {
        return;
      }
      // A non-zero return from writeToSocket counts as a failed write and is turned into a timeout
      // so it takes the socket-error path.
      if (HttpRequest.writeToSocket(request, header.getBytes()) != 0) {
        throw new SocketTimeoutException();
      }
      // Timing starts only after the header is written, so rates taken from startTime cover just
      // the body.
      request.startTime = System.nanoTime();
      request.lastTime = System.nanoTime();
      request.lastBytes = 0L;

      clockService.getClass();
      clockService.getClass();

      for (int chunk = 0; chunk < fullChunks; chunk++) {
        // bytesSent doubles as the read offset into the buffer or file, so it must be advanced
        // after each block before the next read.
        byte[] buffer = HttpUtils.readChunk(((ChunkedUploadSpec) chunkedUploadSpec).mode, fromBuffer, fromFileStream, request.bytesSent, bs);
        if (HttpRequest.writeToSocket(request, buffer) != 0) {
          throw new SocketTimeoutException();
        }

        request.bytesSent += bs;
        request.bytesWritten += bs;
        clockService.getClass();
        // Once the request is marked finished, progress events stop but the remaining blocks are
        // still written.
        if (!request.finished) {
          ResponseEvent event = request.createEvent(3);

          for (int i = 0; i < eventListeners.size(); i++) {
            eventListeners.get(i).onResult(event);
          }
        }
      }

      // the bytes that do not fill a whole block
      byte[] lastBuffer = HttpUtils.readChunk(((ChunkedUploadSpec) chunkedUploadSpec).mode, fromBuffer, fromFileStream, request.bytesSent, remaining);
      // The leftover read happens even when remaining is 0; only the write is skipped, and a
      // closing progress event is still sent.
      if (remaining != 0 && HttpRequest.writeToSocket(request, lastBuffer) != 0) {
        throw new SocketTimeoutException();
      }

      request.bytesSent += remaining;
      request.bytesWritten += remaining;
      clockService.getClass();
      if (!request.finished) {
        ResponseEvent event = request.createEvent(3);

        for (int i = 0; i < eventListeners.size(); i++) {
          ResultListener eventListener = eventListeners.get(i);
          UploadProgress.SCALE.floatValue();
          eventListener.onResult(event);
        }
      }
    } catch (SocketTimeoutException e) {
      // Write failures also reset the request state before aborting and go through reportFailure;
      // plain I/O errors below skip resetState and go through reportError with the exception
      // message.
      request.finished = false;
      request.errored = true;
      request.resetState();
      request.abort();
      HttpUtils.reportFailure(
              "Error occurred while writing to socket",
              eventListeners,
              false);
    } catch (IOException e) {
      request.finished = false;
      request.errored = true;
      request.abort();
      String errMessage = e.getMessage();
      HttpUtils.reportError(chunkedUploadSpec, false, eventListeners, errMessage);
    } finally {
      // Only file mode opens a stream, so only then is there a temp file to close and delete;
      // errors here are swallowed so they cannot replace the outcome.
      if (fromFileStream != null) {
        try {
          fromFileStream.close();
          payload.deleteTempFile();
        } catch (IOException ignored) {
        }
      }
    }
  }
}
