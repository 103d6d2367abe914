/*
 * Handles the response on an HTTP request's already open connection, in one of two modes chosen by
 * the first-attempt flag. The first-attempt mode resets the request's counters and reads headers
 * and body. On 200 OK it parses the body as a decimal number, records timing around prepareRequest
 * and sends listeners an event of type 2. The other mode reads a state code first and, on 200 OK,
 * sends an event of type 3 without reading a body. Both modes follow 301, 302 and 307 responses
 * that have a location header, report other responses as INVALID_HTTP_RESPONSE, and clear isActive
 * before closing or handing off the connection.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * Runnable task that reads the response on the request's open connection
 * and handles success, redirects and errors.
 */
public final class HttpRequestTask implements Runnable {

    /**
     * Shared with the code that runs this task; run reads its connection, host, scheme and
     * listeners and writes its timing fields and its active and aborted flags.
     */
    public final HttpRequest request;
    public final boolean isFirstAttempt;
    /**
     * Read only in the later-attempt branch, where it is passed to redirect.
     */
    public final int redirectCount;

    public HttpRequestTask(HttpRequest request, boolean firstAttempt, int count) {
        this.request = request;
        this.isFirstAttempt = firstAttempt;
        this.redirectCount = count;
    }

    @Override
    public final void run() {
        if (isFirstAttempt) {
            final String scheme = request.scheme;
            final String hostName = request.host;
            final List<ResultListener3> listenerInfos = request.listeners;

            // reset attempt and failure count before beginning the task
            request.attemptCount = 0;
            request.failureCount = 0;

            try {
                final HttpResponse2 response = new HttpResponse2();

                // read the headers
                HttpUtils.prepareListeners(listenerInfos, response.readHeaders(request.connection.getInputStream()));

                // read the body
                response.readBody(request.connection.getInputStream());

                // The status text is compared ignoring case, so both "OK" and "ok" count as
                // success.
                if (response.statusCode == 200 && response.statusMessage.equalsIgnoreCase("ok")) {
                    // report the response
                    HttpUtils.notifySuccess(listenerInfos, response);
                    // A body that is not decimal text makes the BigDecimal constructor throw
                    // NumberFormatException, which neither catch clause below handles.
                    request.responseValue = new BigDecimal(response.getBody());
                    request.requestStartNanos = System.nanoTime();

                    // The connect start time is taken just before prepareRequest, and the response
                    // start is zeroed and then set right after it, so together they bracket that
                    // call.
                    request.connectStartNanos = System.nanoTime();
                    request.responseStartNanos = 0L;
                    request.prepareRequest();
                    request.responseStartNanos = System.nanoTime();

                    request.finishTiming();
                    request.isActive = false;

                    request.finishRequest();
                    // Type 2 marks success on the first attempt; the later-attempt branch uses 3.
                    ResponseEvent event = request.createEvent(2);
                    for (int i = 0; i < listenerInfos.size(); i++) {
                        ResultListener3 info = listenerInfos.get(i);
                        info.onResponse(event);
                    }
                } else if ((response.statusCode == 302 ||
                        response.statusCode == 307 ||
                        response.statusCode == 301) &&
                        response.headers.containsKey("location")) {
                    final String redirectLocation = response.headers.get("location");
                    // change to the new location
                    if (redirectLocation.charAt(0) == '/') {
                        // The request is marked inactive and its connection closed before the
                        // redirect is started.
                        request.isActive = false;
                        request.closeConnection();
                        // redirect with relative path
                        request.redirectTo(scheme + "://" + hostName + redirectLocation);
                    } else {
                        request.isActive = false;
                        request.closeConnection();
                        // redirect with full location
                        request.redirectTo(redirectLocation);
                    }
                } else {
                    // invalid response
                    request.isActive = false;
                    // Every listener gets the error before the connection is closed.
                    for (int i = 0; i < listenerInfos.size(); i++) {
                        ResultListener3 info = listenerInfos.get(i);
                        info.onError(ErrorCode2.INVALID_HTTP_RESPONSE);
                    }
                    request.closeConnection();
                }
            } catch (SocketTimeoutException e) {
                // On a timeout, listeners are told through notifyError and timing is still
                // finished, with the response start set to the moment of the timeout.
                request.isActive = false;

                HttpUtils.notifyError(e.getMessage(), listenerInfos, false);

                request.responseStartNanos = System.nanoTime();
                request.finishTiming();
                request.finishRequest();
            } catch (IOException | InterruptedException problem) {
                // mark the request as not active
                request.isActive = false;

                // Other I/O failures and interrupts are handed to fail with their message, and no
                // timing is recorded for them.
                request.fail(problem.getMessage());
            }

            // Reached after any outcome of the first-attempt branch that did not throw past the
            // catch clauses.
            request.isAborted = false;
        } else {
            final String hostName = request.host;

            try {
                final HttpResponse2 response = new HttpResponse2();

                // read the response state
                final int readState = response.readState(request.connection.getInputStream());

                final List<ResultListener3> listenerInfos = request.listeners;

                // Only read state 2 leads to status inspection; any other state is reported as a
                // socket error.
                if (readState == 2) {
                    if (response.statusCode == 200 && response.statusMessage.equalsIgnoreCase("ok")) {
                        // A successful later attempt records only the response time, closes the
                        // connection and sends event type 3.
                        request.responseStartNanos = System.nanoTime();
                        request.isActive = false;

                        request.closeConnection();

                        ResponseEvent event = request.createEvent(3);
                        for (int i = 0; i < listenerInfos.size(); i++) {
                            final ResultListener3 info = listenerInfos.get(i);
                            info.onResponse(event);
                        }
                    } else if ((response.statusCode == 302 ||
                            response.statusCode == 307 ||
                            response.statusCode == 301) &&
                            response.headers.containsKey("location")) {
                        final String redirectLocation = response.headers.get("location");
                        // change to the new location
                        if (redirectLocation.charAt(0) == '/') {
                            request.isActive = false;
                            request.closeConnection();
                            // redirect with relative path
                            request.redirect(redirectCount, "http://" + hostName + redirectLocation);
                        } else if (redirectLocation.startsWith("https")) {
                            // https is not supported here
                            request.isActive = false;
                            // Each listener gets UNSUPPORTED_PROTOCOL and no redirect is
                            // attempted.
                            for (int i = 0; i < listenerInfos.size(); i++) {
                                ResultListener3 info = listenerInfos.get(i);
                                info.onError(ErrorCode2.UNSUPPORTED_PROTOCOL);
                            }
                            request.closeConnection();
                        } else {
                            request.isActive = false;
                            request.closeConnection();
                            // redirect with full location
                            request.redirect(redirectCount, redirectLocation);
                        }
                    } else {
                        // invalid response, give up
                        request.isActive = false;
                        for (int i = 0; i < listenerInfos.size(); i++) {
                            ResultListener3 info = listenerInfos.get(i);
                            info.onError(ErrorCode2.INVALID_HTTP_RESPONSE);
                        }
                        request.closeConnection();
                    }
                    // Returning here skips the isAborted reset at the end of this branch.
                    return;
                } else {
                    // done with error
                    request.finishTiming();

                    if (!request.isAborted) {
                        // don't report errors on an aborted request!
                        for (int i = 0; i < listenerInfos.size(); i++) {
                            ResultListener3 info = listenerInfos.get(i);
                            info.onError(ErrorCode2.SOCKET_ERROR);
                        }
                    }

                    // finishRequest runs whether or not the request was aborted.
                    request.finishRequest();
                }
            } catch (IOException | InterruptedException problem) {
                request.isActive = false;

                // Failures on an aborted request are not passed to fail.
                if (!request.isAborted) {
                    request.fail(problem.getMessage());
                }
            }

            request.isAborted = false;
        }
    }
}
