/*
 * Fetches one URL with a default GET HttpURLConnection on the analytics dispatcher's worker thread
 * and hands the outcome back through that dispatcher. run opens the connection and reads the
 * status, headers and full body. It ends by calling deliverResult with whatever was gathered, even
 * after an IOException. deliverResult wraps the response code, exception, body and headers in a
 * FetchResult posted to the dispatcher.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpFetchTask implements Runnable {
    public final NetworkClient session;
    public final URL url;
    public final ControllerHolder callback;

    /**
     * name must be non-empty but is not kept; the check only guards construction.
     */
    public HttpFetchTask(NetworkClient session, String name, URL url, ControllerHolder callback) {
        this.session = session;
        Checks.checkNotEmpty(name);
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ControllerHolder session = this.session;
        Dispatcher3 dispatcher = session.analytics.dispatcher;
        AnalyticsUtils2.ensureInitialized(dispatcher);
        // The fetch must run on the dispatcher's worker thread, and this check comes before any
        // network work.
        dispatcher.checkOnWorkerThread();
        AnalyticsUtils2 analyticsUtils2 = session.analytics;

        HttpURLConnection urlConnection = null;
        int responseCode = 0;
        IOException exception = null;
        byte[] postBody = null;
        Map<String, List<String>> headers = null;

        try {
            // Open a new HTTP URL connection
            URLConnection connection = this.url.openConnection();
            if (!(connection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            urlConnection = (HttpURLConnection) connection;
            urlConnection.setDefaultUseCaches(false);
            analyticsUtils2.getClass();
            // Connect timeout is 60000 ms and read timeout is 61000 ms. Redirects are not
            // followed, so a 3xx code and its headers are delivered as they are.
            urlConnection.setConnectTimeout(60000);
            analyticsUtils2.getClass();
            urlConnection.setReadTimeout(61000);
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setDoInput(true);

            // If connecting throws, responseCode stays 0 and headers stay null in the delivered
            // result.
            responseCode = urlConnection.getResponseCode();
            headers = urlConnection.getHeaderFields();
            byte[] responseBytes;
            InputStream inputStream = null;
            try {
                // Store the response from the HTTP (S) connection
                ByteArrayOutputStream postBodyOutStream = new ByteArrayOutputStream();
                // For a status of 400 or above, getInputStream throws, so the code and headers
                // already read are delivered with the exception and a null body.
                inputStream = urlConnection.getInputStream();
                byte[] buffer = new byte[1024];
                // Copies up to 1024 bytes at a time until read returns 0 or -1.
                for (int count; (count = inputStream.read(buffer)) > 0;) {
                    postBodyOutStream.write(buffer, 0, count);
                }
                responseBytes = postBodyOutStream.toByteArray();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            // The body is only delivered once the stream has been closed without error.
            postBody = responseBytes;
        } catch (IOException ex) {
            exception = ex;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            // Runs on every path out of the try block, so each run that gets this far posts
            // exactly one result.
            deliverResult(responseCode, exception, postBody, headers);
        }

    }

    public final void deliverResult(final int responseCode, final IOException exception, final byte[] responseBody, final Map headers) {

        Dispatcher3 dispatcher3 = session.analytics.dispatcher;
        AnalyticsUtils2.ensureInitialized(dispatcher3);
        dispatcher3.post(new FetchResult(this, responseCode, exception, responseBody, headers));
    }
}
