/*
 * Wraps another byte source so that each read and close runs between timeout.xgPBpldabL() and
 * timeout.REBH49npUj(), and timeout() returns that same object to callers. When REBH49npUj()
 * returns true, the call ends with the exception built by mlvrn4BMyU instead of its normal result.
 */
package unnamed

import java.io.IOException

internal class TimeoutSource(
        timeout: StreamTimeout,
        delegate: DataSource3
    ) : ByteSource {

        private val timeout: OaoNRMT5fW = timeout
        private val delegate: ByteSource = delegate

        // REBH49npUj() leaves the timeout and reports whether it expired; it runs once more on any failure
        @Throws(IOException::class)
        override fun read(sink: Buffer3, byteCount: Long): Long {
            timeout.xgPBpldabL()
            val result = try {
                try {
                    delegate.read(sink, byteCount)
                } catch (e: IOException) {
                    // An IOException passes through unchanged unless REBH49npUj() returns true, in
                    // which case it becomes the cause given to mlvrn4BMyU.
                    throw if (timeout.REBH49npUj()) timeout.mlvrn4BMyU(e)
                    else e
                }
            } catch (e: Throwable) {
                timeout.REBH49npUj()
                throw e
            }
            // Even a read that succeeded is turned into a failure with no cause when REBH49npUj()
            // returns true.
            if (timeout.REBH49npUj()) throw timeout.mlvrn4BMyU(null)
            return result
        }

        override fun timeout(): Timeout2 = timeout

        @Throws(IOException::class)
        override fun close() {
            timeout.xgPBpldabL()
            try {
                try {
                    delegate.close()
                } catch (e: IOException) {
                    throw if (timeout.REBH49npUj()) timeout.mlvrn4BMyU(e)
                    else e
                }
            } catch (e: Throwable) {
                timeout.REBH49npUj()
                throw e
            }
            if (timeout.REBH49npUj()) throw timeout.mlvrn4BMyU(null)
        }

        override fun toString() = "AsyncTimeout.source($delegate)"
    }
