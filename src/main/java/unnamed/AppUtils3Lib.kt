/*
 * Static helpers in the companion cover argument and state checks that throw with formatted
 * messages, index-range checks, hex and JSON-path string building, blocking and queue-draining
 * delivery to observers, recursive file deletion and a few small conversions. The instance methods
 * act as a sorted-map factory, a point reader for JSON, a converter and a supplier. Most helpers
 * stand alone. The shared paths are these: checkPositionIndex and checkFromToIndex build their
 * messages with badPositionIndexMessage, drainLoop asks checkTerminated before and during each
 * pass, and subscribeAll hands its callbacks to blockingSubscribe.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.belmelio.app.R
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.ui.activity.MainActivity
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.TreeMap
import java.util.concurrent.LinkedBlockingQueue
import androidx.lifecycle.ViewModel

// (Library copies: the Gson, RxJava, Guava, kotlin-reflect, Firebase Performance and Lottie internals that the
// merged AppUtils3 also held; the app members stay in AppUtils3. Left out: library code.)
class AppUtils3Lib : ObjectConstructor, Provider, PointDeserializer, Supplier2, Converter, ResultMapper {

    companion object {

        /**
         * This creates one AppUtils3 object when the companion loads, and DEFAULT_INSTANCE below
         * creates a second one, so the two fields never hold the same reference.
         */
        @JvmField
        val INSTANCE = AppUtils3()

        @JvmField
        val DEFAULT_INSTANCE = AppUtils3()

        /**
         * Opens a GET request and connects before it returns, so network errors come out here as
         * IOException. The connection is passed through FirebasePerfUrlConnection.instrument
         * first, so the request is measured, and is then wrapped in HttpGetConnection for the
         * caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(path: String): HttpGetConnection {
            val url = URL(path)
            val con = FirebasePerfUrlConnection.instrument(url.openConnection())
                    as HttpURLConnection
            con.requestMethod = "GET"
            con.connect()
            return HttpGetConnection(con)
        }

        /**
         * Builds a path from "$" using only the first length entries of three parallel arrays.
         * Type codes 1 and 2 append a bracketed index. Codes 3 to 5 append a dot and then the key
         * if it is non-null. Any other code adds nothing. Example: types [3, 1], keys ["a", null],
         * indices [0, 2] and length 2 give "$.a[2]".
         */
        @JvmStatic
        fun toJsonPath(length: Int, types: IntArray, indices: IntArray,
                               keys: Array<String?>): String {
            val path = StringBuilder("$")
            for (i in 0 until length) {
                when(types[i]) {
                    1, 2 ->
                        path.append('[').append(indices[i]).append(']')
                    3, 4, 5 -> {
                        path.append('.')
                        keys[i]?.let { path.append(it) }
                    }
                }
            }
            return path.toString()
        }

        @JvmStatic
        fun toHexString(data: ByteArray): String {
            val ret = StringBuilder(data.size.shl(1))
            for (index in data.indices) {
                // The and and ushr calls run left to right, so the high nibble is masked and then
                // shifted. A negative byte such as -1 becomes 0xFFFFFFFF as an Int and still gives
                // digits 15 and 15, which is "FF". The byte 0x3C gives "3C".
                ret.append(HEX_DIGITS_UPPER[data[index].toInt() and 0xF0 ushr 4])
                ret.append(HEX_DIGITS_UPPER[data[index].toInt() and 0x0F])
            }
            return ret.toString()
        }

        /**
         * Delivers every event of the source on the calling thread and blocks until the stream
         * ends. QueueObserver collects the events into the queue. observer gets onSubscribe before
         * the source is subscribed, so it can dispose before any event arrives.
         */
        @JvmStatic
        fun <T : Any> ObservableSource<T>.blockingSubscribe(observer: Observer<in T>) {
            val queue = LinkedBlockingQueue<Any>()
            val ns = QueueObserver<T>(queue)
            observer.onSubscribe(ns)
            subscribe(ns)
            while (ns.get() !== DisposableHelper.DISPOSED) {
                // poll is tried first, so take only blocks when the queue is empty. The loop stops
                // on disposal, on the dispose token, or when NotificationLite.accept returns true
                // for the event.
                var o: Any? = queue.poll()
                if (o == null) {
                    o = try {
                        queue.take()
                    } catch (e: InterruptedException) {
                        // An interrupt while waiting disposes the upstream and reports the
                        // InterruptedException to observer instead of throwing it.
                        ns.dispose()
                        observer.onError(e)
                        break
                    }
                }
                if (ns.get() === DisposableHelper.DISPOSED || o === QueueObserver.DISPOSED_TOKEN
                    || NotificationLite.accept(observer, o)) {
                    break
                }
            }
        }

        @JvmStatic
        fun buildAudioPackets(firstPacket: ByteArray): ArrayList<ByteArray> {
            // Bytes 10 (low) and 11 (high) form an unsigned 16-bit count, and the multiplication
            // runs in Long. Example: 0x38 and 0x01 give 312, and 312 * 1000000000 / 48000 =
            // 6500000. The input needs at least 12 bytes, or indexing throws.
            val durationNanos = ((firstPacket[11].toInt() and 0xFF) shl 8 or (firstPacket[10].toInt() and 0xFF)) * 1000000000L / 48000L
            val packets = ArrayList<ByteArray>(3)
            packets.add(firstPacket)
            packets.add(ByteBuffer.allocate(Long.SIZE_BYTES).order(ByteOrder.nativeOrder()).putLong(durationNanos).array())
            packets.add(ByteBuffer.allocate(Long.SIZE_BYTES).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            return packets
        }

        @JvmStatic
        fun isBuiltinOverride(callableMemberDescriptor: CacheItem): Boolean {
            val descriptorName = callableMemberDescriptor.name

            // The member's name must be in OVERRIDE_NAMES. A member of one of the SPECIAL_CLASSES
            // that has no value parameters then qualifies directly.
            return if (!BuiltinSpecialNames.OVERRIDE_NAMES.contains(descriptorName)) {
                false
            } else if (BuiltinSpecialNames.SPECIAL_CLASSES.contains(DescriptorNames.fqNameOf(callableMemberDescriptor)) &&
                callableMemberDescriptor.valueParameters.isEmpty()) {
                true
            } else {
                // Otherwise the result is true only if the member can be overridden and some
                // overridden descriptor qualifies under these same rules, checked recursively. The
                // recursion ends at members that have no overridden descriptors.
                if (BuiltInsProvider.isOverridable(callableMemberDescriptor)) {
                    val overriddenDescriptors: Collection<CacheItem> = callableMemberDescriptor.overriddenDescriptors
                    if (!overriddenDescriptors.isEmpty()) {
                        for (overridden in overriddenDescriptors) {
                            if (isBuiltinOverride(overridden)) return true
                        }
                    }
                }

                false
            }
        }

        /**
         * Keeps the non-null entries except MemberScope.Empty, in their original order. The cast
         * throws ClassCastException for any element that is not a MemberScope.
         */
        @JvmStatic
        fun filterNotNull(scopes: ArrayList<*>): CompactList<MemberScope> {
            val filteredScopes = CompactList<MemberScope>()
            for (scopeUncasted in scopes) {
                val scope = scopeUncasted as MemberScope?
                if (scope != null && scope !== MemberScope.Empty)
                    filteredScopes.add(scope)
            }
            return filteredScopes
        }

        /**
         * Deletes depth-first, so each directory has already been emptied when its own delete
         * runs. listFiles returns null for a plain file, so a file argument goes straight to the
         * final delete. The delete results are not checked, so anything that cannot be removed
         * stays without any error.
         */
        @JvmStatic
        fun deleteRecursively(f: File) {
            if (f.exists()) {
                f.listFiles()?.let {
                    for (i in it.indices) {
                        if (it[i].isDirectory) {
                            deleteRecursively(it[i])
                        } else {
                            it[i].delete()
                        }
                    }
                }
            }
            f.delete()
        }

        @JvmStatic
        fun <T, U> drainLoop(queue: ExtendedRepository<T>, observer: Observer<in U>, disposable: Disposable?, qd: QueueDrainObserver<T, U>) {
            // result counts the work that each pass covers. The count that leave returns becomes
            // the amount for the next pass: zero ends the drain, and any other value starts
            // another outer pass.
            var result = 1
            while (!checkTerminated(qd.done, queue.isEmpty(), observer, queue, disposable, qd)) {
                while (true) {
                    // done is read before poll. If it was already true and poll then finds
                    // nothing, no item can have been missed, so completing is correct.
                    val done1 = qd.done
                    val v = queue.poll()
                    val empty = v == null
                    if (checkTerminated(done1, empty, observer, queue, disposable, qd)) {
                        return
                    }
                    if (empty) {
                        result = qd.leave(-result)
                        if (result == 0) {
                            return
                        }
                        break
                    }
                    qd.emitTo(observer, v!!)
                }
            }
        }

        @JvmStatic
        fun checkTerminated(done: Boolean, empty: Boolean, observer: Observer<*>,
                                     q: SimpleQueue<*>, disposable: Disposable?, qd: QueueDrainObserver<*, *>): Boolean {
            return when {
                // A cancelled drain clears the queue and needs a non-null disposable here, because
                // the !! throws otherwise.
                qd.cancelled -> {
                    q.clear()
                    disposable!!.dispose()
                    true
                }
                done -> {
                    val ex = qd.error
                    // Once done, an error wins even when items are still queued. Normal completion
                    // waits until the queue is empty. When done is true but items remain, the
                    // result is false, so those items are emitted first.
                    when {
                        ex != null -> {
                            q.clear()
                            disposable?.dispose()
                            observer.onError(ex)
                            true
                        }
                        empty -> {
                            disposable?.dispose()
                            observer.onComplete()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                else -> {
                    false
                }
            }
        }

        @JvmStatic
        fun setResultOrException(
            status: Status,
            result: Any?,
            taskCompletionSource: TaskCompletionSource<Any>
        ) {
            // The result is passed through only on success. Any other status fails the task with
            // the exception that SharedUtils.toApiException builds from it.
            if (status.isSuccess) {
                taskCompletionSource.setResult(result)
            } else {
                taskCompletionSource.setException(SharedUtils.toApiException(status))
            }
        }

        @JvmStatic
        fun interleave(s1: String, s2: String): String {
            // s1 must be the same length as s2 or exactly one character longer, or
            // IllegalArgumentException is thrown. Characters alternate starting with s1: "ace" and
            // "bd" give "abcde".
            val len = (s1.length - s2.length)
            if (len < 0 || len > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val sb = StringBuilder(s1.length + s2.length)
            s1.forEachIndexed { i, c ->
                sb.append(c)
                if (s2.length > i) sb.append(s2[i])
            }
            return sb.toString()
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Accepts 0 <= index < size. A negative index is reported before size is checked, so a
            // negative size only raises IllegalArgumentException when the index is non-negative.
            // Both index failures throw IndexOutOfBoundsException.
            if (index < 0 || index >= size) {
                var desc: String
                desc = if (index < 0) {
                    commonsformat("%s (%s) must not be negative", "index", index)
                } else {
                    if (size < 0) {
                        throw IllegalArgumentException(
                                "negative size: " + size
                        )
                    }
                    commonsformat(
                            "%s (%s) must be less than size (%s)",
                            "index", index, size
                    )
                }
                throw IndexOutOfBoundsException(desc)
            }
        }

        /**
         * Only builds the message. For any non-negative index with a non-negative size it returns
         * the greater-than-size text, so callers invoke it only after they know the index is out
         * of range.
         */
        @JvmStatic
        fun badPositionIndexMessage(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return commonsformat("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: " + size)
            } else {
                return commonsformat(
                        "%s (%s) must not be greater than size (%s)",
                        desc, index, size
                )
            }
        }

        @JvmStatic
        fun <T> unionOf(existing: Collection<T>?, collection: Collection<T>): Collection<T>? {
            return when {
                // An empty addition returns existing unchanged, even when it is null. A null
                // existing returns collection itself rather than a copy. An existing LinkedHashSet
                // is changed in place, so the caller's set grows. Any other collection is copied
                // into a new LinkedHashSet, which keeps first-seen order and drops duplicates.
                collection.isEmpty() -> existing
                existing == null -> collection
                existing is LinkedHashSet -> {
                    existing.addAll(collection)
                    existing
                }
                else -> {
                    val result = LinkedHashSet<T>(existing)
                    result.addAll(collection)
                    result
                }
            }
        }

        @JvmStatic
        fun toFailure(exception: Throwable): Result.Failure {
            return Result.Failure(exception)
        }

        /**
         * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable
         * returns normally, so the caller can go on to handle it.
         */
        @JvmStatic
        fun Throwable.rethrowIfFatal() {
            when (this) {
                is VirtualMachineError -> throw this
                is ThreadDeath -> throw this
                is LinkageError -> throw this
            }
        }

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            // Needs both the content scheme and the media authority. A null uri gives false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun checkNotNullWithMessage(reference: Any?, errorMessage: Any?) {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkStateWithIntArg(
            errorMessageArg: Int,
            errorMessageTemplate: String,
            expression: Boolean
        ) {
            // The message is only formatted when the check fails, so a passing check never pays
            // for formatting the template.
            if (!expression) {
                throw IllegalStateException(commonsformat(errorMessageTemplate, errorMessageArg))
            }
        }

        @JvmStatic
        fun checkStateWithLongArg(
            errorMessageTemplate: String,
            errorMessageArg: Long,
            expression: Boolean
        ) {
            if (!expression) {
                throw IllegalStateException(commonsformat(errorMessageTemplate, errorMessageArg))
            }
        }

        @JvmStatic
        fun checkStateWithFormat(
            expression: Boolean,
            errorMessageTemplate: String,
            errorMessageArg: Any?
        ) {
            if (!expression) {
                throw IllegalStateException(
                    commonsformat(
                        errorMessageTemplate,
                        errorMessageArg
                    )
                )
            }
        }

        @JvmStatic
        fun checkStateWithMessage(expression: Boolean, errorMessage: Any?) {
            if (!expression) {
                throw IllegalStateException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun parseIntOrDefault(defaultValue: Int, value: String?): Int {
            try {
                // Parsing as Long and then clamping keeps results in 0..Int.MAX_VALUE. "-5" gives
                // 0 and "3000000000" gives 2147483647. A null, non-numeric or beyond-Long input
                // throws NumberFormatException and returns defaultValue.
                val longValue = java.lang.Long.parseLong(value)
                return when {
                    longValue > Integer.MAX_VALUE -> Integer.MAX_VALUE
                    longValue < 0 -> 0
                    else -> longValue.toInt()
                }
            } catch (nfe: NumberFormatException) {
                return defaultValue
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgumentWithMessage(expression: Boolean, errorMessage: Any?) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) throw IllegalStateException()
        }

        /**
         * Skips only spaces and tabs. Returns s.length when the rest of the string is whitespace,
         * and returns start unchanged when start is already at or past the end.
         */
        @JvmStatic
        fun skipWhitespace(start: Int, s: String): Int {
            var i = start
            while (i < s.length) {
                val c = s[i]
                if (c == ' ' || c == '\t') {
                    i += 1
                } else {
                    break
                }
            }
            return i
        }

        /**
         * Indexed by nibble value, 0 to 15. toHexString reads this uppercase table.
         */
        @JvmField
        val HEX_DIGITS_UPPER = charArrayOf(
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F')
        @JvmField
        val HEX_DIGITS_LOWER = charArrayOf(
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f')

        /**
         * Returns the first index at or after startIndex whose character appears in chars, or
         * text.length when there is none (never -1). Example: "a=b" with chars "=;" from index 0
         * gives 1.
         */
        @JvmStatic
        fun indexOfAnyFrom(startIndex: Int, text: String, chars: String): Int {
            var i = startIndex
            while (i < text.length && chars.indexOf(text[i]) == -1) {
                i += 1
            }
            return i
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, this accepts index == size, which is a valid insertion or
            // end position.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkFromToIndex(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                // The message is chosen in order: a bad start first, then a bad end, and only when
                // both lie inside 0..size the end-before-start text. Example: start 3, end 2, size
                // 5 gives the end-before-start message.
                val desc = if (start < 0 || start > size) {
                    badPositionIndexMessage(start, size, "start index")
                } else if (end < 0 || end > size) {
                    badPositionIndexMessage(end, size, "end index")
                } else {
                    commonsformat(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start
                    )
                }
                throw IndexOutOfBoundsException(desc)
            }
        }

        @JvmStatic
        fun <T : Any> subscribeAll(source: ObservableSource<T>, onNext: Consumer2<in T>?, onError: Consumer2<in Throwable>?, onComplete: Action?) {
            // All three callbacks are checked before subscribing, so a null one throws before the
            // source is touched. The call then blocks the current thread until the source
            // terminates.
            if (onNext == null) throw NullPointerException("onNext is null")
            if (onError == null) throw NullPointerException("onError is null")
            if (onComplete == null) throw NullPointerException("onComplete is null")

            source.blockingSubscribe(CallbackObserver(onNext, onError, onComplete, Functions.DEFAULT_ON_SUBSCRIBE))
        }

        @JvmStatic
        fun doubleBlock(value: ByteArray): ByteArray {
            require(value.size == 16) { "value must be a block." }
            val result = ByteArray(16)
            for (i in result.indices) {
                // Shifts the whole 16-byte block left by one bit as a single big-endian number.
                // Each byte loses its top bit and takes the top bit of the next byte as its new
                // low bit.
                result[i] = (value[i].toInt() shl 1 and 0xFE).toByte()
                if (i < result.size - 1) {
                    // The and 1 masks away sign extension, so this takes only the next byte's top
                    // bit, 0 or 1.
                    result[i] = (result[i].toInt() or (value[i + 1].toInt() shr 7 and 1)).toByte()
                }
            }

            // The last byte is xored with 0x87 when the top bit of the input is set.
            val last = result.size - 1
            result[last] = (result[last].toInt() xor (value[0].toInt() shr 7 and 0x87).toByte().toInt()).toByte()
            return result
        }
    }

    /**
     * Returns the current value of the flag held by FlagHolder.instance.
     */
    override fun get(): Any? {
        val defaults = FlagDefaults.values
        return FlagHolder.instance.get().current()
    }

    @Throws(IOException::class)
    override fun readPoint(reader: JsonReader, value: Float): PointF {
        val type = reader.peek()
        // Token codes 1 and 3 are read by PointReaders.read. Every coordinate is multiplied by
        // value: a pair 2 and 3 with value 1.5 gives PointF(3.0, 4.5). Any other code throws,
        // naming the token.
        return when(type) {
            1 -> PointReaders.read(reader, value)
            3 -> PointReaders.read(reader, value)
            7 -> {
                // A bare number pair is read as x and y; any values after them are skipped.
                val x = reader.nextDouble().toFloat() * value
                val y = reader.nextDouble().toFloat() * value
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                PointF(x, y)
            }
            else -> throw IllegalArgumentException(
                "Cannot convert json to point. Next token is " + JsonTokens.nameOf(type)
            )
        }
    }

    /**
     * Each call returns a new empty TreeMap. Its keys are kept in natural order, so they must be
     * mutually comparable.
     */
    override fun construct(): Any {
        return TreeMap<Any, Any>()
    }

    /**
     * Always returns null, whatever provider is given.
     */
    override fun convert(provider: BaseTokenProvider): Any? {
        return null
    }
}
