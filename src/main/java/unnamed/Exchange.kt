/*
 * Runs one HTTP request and response over a codec, adding failure tracking and event reporting on
 * top of it. Request and response bodies are wrapped so that I/O failures and normal ends pass
 * through a once-only complete(), which calls bodyComplete(). bodyComplete() reports the end or
 * failure to the event listener and hands the outcome to call.messageDone. Failures from header
 * reads and body completion go through trackFailure, which updates the connection's counters while
 * holding the connection's lock.
 */
package unnamed

import java.io.IOException
import java.net.ProtocolException

import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

/**
 * Transmits a single HTTP request and a response pair. This layers connection management and events
 * on [ExchangeCodec], which handles the actual I/O.
 */
class Exchange(
        val call: Call,
        val eventListener: EventListener,
        val finder: ExchangeFinder,
        val codec: ExchangeCodec
) {
    /**
     * Taken from the codec once, at construction.
     */
    val connection: RealConnection = codec.connection()

    /**
     * Recorded by createRequestBody.
     */
    var expectContinue = false

    /**
     * Track the failure of connectivity
     */
    fun trackFailure(e: IOException) {
        // The finder is told about the failure before the connection lock is taken.
        finder.trackFailure(e)
        val connection = codec.connection()
        val call = call
        // Counters and noNewExchanges change under the connection's monitor, so concurrent updates
        // to the same connection cannot interleave.
        synchronized(connection) {
            when (e) {
                is StreamResetException -> {
                    if (e.errorCode == ErrorCode.REFUSED_STREAM) {
                        // The first refusal takes the count from 0 to 1 and the connection stays
                        // usable; a second makes it 2, which is above 1.
                        connection.refusedStreamCount++
                        // Only a repeated refused stream marks the connection as failed.
                        val handled = connection.refusedStreamCount > 1
                        if (handled) {
                            connection.noNewExchanges = true
                            connection.routeFailureCount++
                        }
                    } else if (e.errorCode != ErrorCode.CANCEL || !call.isCanceled) {
                        connection.noNewExchanges = true
                        connection.routeFailureCount++
                    }
                }
                else -> {
                    // Other failures stop new exchanges when the connection is not multiplexed or was shut down.
                    if (!connection.isMultiplexed || e is ConnectionShutdownException) {
                        connection.noNewExchanges = true
                        // The route failure is reported to the client only when the connection
                        // never completed an exchange; a connection with earlier successes just
                        // stops taking new ones.
                        if (connection.successCount == 0) {
                            connection.route.let { route ->
                                call.client.let { client ->
                                    RealConnection.trackFailure(client, route, e)
                                }
                            }

                            connection.routeFailureCount++
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the codec has no headers to return. On an IOException it reports
     * responseFailed, records the failure and rethrows the same exception.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): HttpResponse3.Builder? {
        try {
            return codec
                    .readResponseHeaders(expectContinue = expectContinue)
                    ?.apply {
                        // Binds the builder to this exchange; skipped when the codec returned
                        // null.
                        initExchange(this@Exchange)
                    }
        } catch (e: IOException) {
            eventListener.responseFailed(call, e)
            trackFailure(e)
            throw e
        }
    }

    @Throws(IOException::class)
    fun createRequestBody(request: Request2, expectContinue: Boolean): RequestBodyWrapper {
        this.expectContinue = expectContinue
        // The request must have a body, or this throws. A length of -1 means unknown, and the
        // wrapper then skips its length checks.
        val contentLength = request.body!!.contentLength()
        // requestBodyStart is reported before the codec creates the sink.
        eventListener.requestBodyStart(call)
        val sink = codec.createRequestBody(request, contentLength)
        return RequestBodyWrapper(sink, contentLength)
    }

    /**
     * e is null on a clean finish. The wrappers return or throw whatever call.messageDone hands
     * back.
     */
    fun bodyComplete(
            responseDone: Boolean,
            requestDone: Boolean,
            e: IOException?
    ): IOException? {
        if (e != null) {
            // The failure is tracked before any failure event is sent.
            trackFailure(e)
        }
        if (requestDone) {
            if (e != null) {
                eventListener.requestFailed(call, e)
            } else {
                eventListener.requestBodyEnd(call)
            }
        }
        if (responseDone) {
            if (e != null) {
                eventListener.responseFailed(call, e)
            } else {
                eventListener.responseBodyEnd(call)
            }
        }
        return call.messageDone(this, requestDone, responseDone, e)
    }

    /**
     * Counts the bytes written and enforces expectedLength when it is not -1. A close, or an I/O
     * failure in write, flush or close, is reported once through complete().
     */
    inner class RequestBodyWrapper(delegate: ByteStream,
                                   val expectedLength: Long) : ForwardingSink(delegate) {
        var bytesSent = 0L

        var closed = false

        var completed = false

        @Throws(IOException::class)
        override fun write(source: Buffer3, byteCount: Long) {
            check(!closed) { "closed" }

            // For example, with 10 bytes expected and 8 sent, writing 3 more gives 11 and throws
            // before the delegate is called.
            if (expectedLength != -1L) {
                if (bytesSent + byteCount <= expectedLength) {
                    val success: Boolean
                    try {
                        super.write(source, byteCount)
                        success = true
                    } catch (e: IOException) {
                        throw complete(e)
                    }

                    if (success) {
                        bytesSent = bytesSent + byteCount
                    }
                } else {
                    throw ProtocolException("expected $expectedLength bytes but received ${bytesSent + byteCount}")
                }
            } else {
                val success: Boolean
                try {
                    super.write(source, byteCount)
                    success = true
                } catch (e: IOException) {
                    throw complete(e)
                }
                if (success) {
                    bytesSent = bytesSent + byteCount
                }
            }
        }

        @Throws(IOException::class)
        override fun close() {
            if (closed) return
            closed = true
            // closed is already set, so a close that throws here makes any later close return
            // silently. For example, closing after 8 of 10 bytes throws.
            if (expectedLength != -1L && bytesSent != expectedLength) {
                throw ProtocolException("unexpected end of stream")
            }
            val success: Boolean
            try {
                super.close()
                success = true
            } catch (e: IOException) {
                throw complete(e)
            }
            if (success) {
                // A clean close reports requestBodyEnd through bodyComplete.
                complete(null)
            }
        }

        @Throws(IOException::class)
        override fun flush() {
            try {
                super.flush()
            } catch (e: IOException) {
                throw complete(e)
            }
        }

        // Reports the end of the request body to the exchange only once.
        @Suppress("UNCHECKED_CAST")
        fun <E : IOException?> complete(e: E): E {
            if (completed) {
                return e
            } else {
                completed = true
                // Later calls return e unchanged, so the end or failure of the request body is
                // reported once.
                return bodyComplete(responseDone = false, requestDone = true, e = e) as E
            }
        }
    }

    /**
     * Counts the bytes read against expectedLength (-1 means unknown). It reports
     * responseBodyStart on the first read and completes once, at end of stream, at the exact
     * length, on close or on failure.
     */
    inner class ResponseBodyWrapper(delegate: ByteSource,
                                    val expectedLength: Long) : ForwardingSource(delegate) {
        var bytesReceived = 0L

        /**
         * True until responseBodyStart has been reported.
         */
        var hasPendingCompletion = true

        var completed = false

        var closed = false

        init {
            // A zero-length body completes at construction, so the start and end events fire even
            // if the body is never read.
            if (expectedLength == 0L) {
                complete(null)
            }
        }

        @Throws(IOException::class)
        override fun close() {
            if (closed) return
            closed = true

            val result: Boolean
            try {
                super.close()
                result = true
            } catch (e: IOException) {
                throw complete(e)
            }
            if (result) {
                complete(null)
            }
        }

        @Throws(IOException::class)
        override fun read(sink: Buffer3, byteCount: Long): Long {
            check(!closed) { "closed" }
            try {
                val read = delegate().read(sink, byteCount)
                if (hasPendingCompletion) {
                    hasPendingCompletion = false
                    // Reported on the first read even when that read returns -1.
                    eventListener.responseBodyStart(call)
                }
                if (read == -1L) {
                    complete(null)
                    return -1
                }
                val newBytesReceived = bytesReceived + read
                // For example, with 100 bytes expected and 90 received, a read of 20 gives 110 and
                // throws; the catch below routes that through complete.
                if (expectedLength != -1L && newBytesReceived > expectedLength) {
                    throw ProtocolException("expected $expectedLength bytes but received $newBytesReceived")
                }
                bytesReceived = newBytesReceived
                // Reaching the exact length completes without waiting for -1. The later -1 calls
                // complete again, which does nothing.
                if (newBytesReceived == expectedLength) {
                    complete(null)
                }
                return read
            } catch (e: IOException) {
                throw complete(e)
            }
        }

        // Reports the end of the response body to the exchange only once.
        @Suppress("UNCHECKED_CAST")
        fun <E : IOException?> complete(e: E): E {
            if (completed) {
                return e
            } else {
                completed = true
            }

            // Completing cleanly before any read still reports responseBodyStart, so it always
            // comes before the end event.
            if (e == null && hasPendingCompletion) {
                hasPendingCompletion = false
                eventListener.responseBodyStart(call)
            }
            return bodyComplete(requestDone = false, responseDone = true, e = e) as E
        }
    }
}
