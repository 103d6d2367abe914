/*
 * Helper functions kept together in one object: building array lists, taking the first element of
 * a flow, decoding bitmap and keyframe sources through Decoder.decode with different scales and
 * value parsers, waiting on a Future without losing interrupts, catching flow failures, checking
 * for nulls, logging throwables and resolving host names. The only shared mutable state is the
 * pair cachedAppContext and cachedInstantApp, which only the synchronized isInstantApp2 reads and
 * writes, so the cached answer always matches the context it was computed for.
 */
package unnamed

// Library code that was merged into FlowLauncher (Guava, kotlinx-coroutines flows, Glide and
// Lottie decoders, OkHttp's DNS, Play services' instant-app check, ExoPlayer's log): the served
// libraries hold it, so it is kept aside here and not compiled.

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.belmelio.app.model.BookingSessionModel
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Collections
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.internal.AbortFlowException

import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
/**
 * The object also serves as the DnsDefaults lookup and the Supplier2 whose get reads a configured
 * number.
 */
object FlowLauncherLibrary : DnsDefaults, Supplier2 {

  @JvmField
  val resumeToken = AngledString("RESUME_TOKEN")
  @JvmField
  val noneToken = AngledString("NONE")
  @JvmField
  val pendingToken = AngledString("PENDING")
  @JvmField
  val base64Alphabet = byteArrayOf(
    'A'.toByte(), 'B'.toByte(), 'C'.toByte(), 'D'.toByte(), 'E'.toByte(), 'F'.toByte(), 'G'.toByte(),
    'H'.toByte(), 'I'.toByte(), 'J'.toByte(), 'K'.toByte(), 'L'.toByte(), 'M'.toByte(), 'N'.toByte(),
    'O'.toByte(), 'P'.toByte(), 'Q'.toByte(), 'R'.toByte(), 'S'.toByte(), 'T'.toByte(), 'U'.toByte(),
    'V'.toByte(), 'W'.toByte(), 'X'.toByte(), 'Y'.toByte(), 'Z'.toByte(), 'a'.toByte(), 'b'.toByte(),
    'c'.toByte(), 'd'.toByte(), 'e'.toByte(), 'f'.toByte(), 'g'.toByte(), 'h'.toByte(), 'i'.toByte(),
    'j'.toByte(), 'k'.toByte(), 'l'.toByte(), 'm'.toByte(), 'n'.toByte(), 'o'.toByte(), 'p'.toByte(),
    'q'.toByte(), 'r'.toByte(), 's'.toByte(), 't'.toByte(), 'u'.toByte(), 'v'.toByte(), 'w'.toByte(),
    'x'.toByte(), 'y'.toByte(), 'z'.toByte(), '0'.toByte(), '1'.toByte(), '2'.toByte(), '3'.toByte(),
    '4'.toByte(), '5'.toByte(), '6'.toByte(), '7'.toByte(), '8'.toByte(), '9'.toByte(), '+'.toByte(),
    '/'.toByte()
  )

  /**
   * Application context that cachedInstantApp was computed for; compared by identity, not
   * equality.
   */
  @JvmField
  var cachedAppContext: Context? = null
  /**
   * Null means no answer is cached yet, or it is being recomputed.
   */
  @JvmField
  var cachedInstantApp: Boolean? = null

  @JvmStatic
  fun newArrayList(vararg elements: Any?): ArrayList<Any?> {
    val size = elements.size
    StringUtils2.checkNonnegative(size, "arraySize")
    // The capacity is summed as a Long before it passes through zw2.xgPBpldabL; for 20 elements
    // the sum is 20 + 5 + 2 = 27, leaving room for later additions.
    val capacity = zw2.xgPBpldabL(size + 5L + size / 10)
    val list: ArrayList<Any?> = ArrayList<Any?>(capacity)
    Collections.addAll(list, *elements)
    return list
  }

  @JvmStatic
  suspend fun awaitFirst(flow: FlowCollectable<Any?>): Any? {
    val result = v46<Any?>()
    val noValue = StringUtils2.noValue
    // Starting at the noValue sentinel lets a flow whose first element is null be told apart from
    // a flow that emits nothing.
    result.eeCMkibgkg = noValue
    val collector = FirstCollector(result)

    // The collector aborts the flow after the first element.
    try {
      flow.collect(collector)
    } catch (e: AbortFlowException) {
      // Only the abort raised by this collector is swallowed; an abort owned by another collector,
      // such as that of an enclosing first-element wait, must keep propagating.
      if (e.owner !== collector) {
        throw e
      }
    }

    val value = result.eeCMkibgkg
    // Still holding the sentinel means the flow completed without emitting, so an empty flow
    // throws rather than returning null.
    if (value === noValue) {
      throw NoSuchElementException("Expected at least one element")
    }
    return value
  }

  @JvmStatic
  @Throws(IOException::class)
  fun openBitmapSource(source: Source2, options: DecodeOptions): ShapeTransform {
    return ShapeTransform(Decoder.decode(source, options, 1.0f, AppUtilities.primaryInstance, false))
  }

  @JvmStatic
  @Throws(IOException::class)
  fun openFileBitmapSource(reader: JsonWriterBase, options: DecodeOptions, scaled: Boolean): Option {
    // Only the scaled variant multiplies by the display density; the unscaled one decodes at 1.0.
    val scale: Float = if (scaled) Density.scale() else 1.0f
    return Option(Decoder.decode(reader, options, scale, Assertions.instance, false))
  }

  // App code kept aside with the rest: its ResolveCoroutine is missing, and its only caller
  // (UpdateAreaDetailNameContinuation) is outside what the start reaches.
  @JvmStatic
  suspend fun requestAsync(primaryKey: String?, secondaryKey: String?): Any? {
    return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      CoroutineLauncher.withContext(continuation, mu0.vZAIUmffYj, ResolveCoroutine(secondaryKey, primaryKey, null))
    }
  }

  @JvmStatic
  fun methodSignature(method: Method): String {
    val name = method.name
    val parameterTypes = method.parameterTypes
    val parameters = PrimitiveArrays.joinToString(parameterTypes, "", "(", ")", ClassMapper, 24)
    val returnType = method.returnType
    return name + parameters + ClassLoaders.descriptorOf(returnType)
  }

  @JvmStatic
  fun asFlowWithContext(source: SourceFlow, context: CoroutineDispatcher2): FlowCollectable<*> {
    val unchanged = source
    if (context.get(CoroutineJob.Key) == null) {
      // A context with a Job is rejected above. A context equal to i01.eeCMkibgkg returns the
      // source as is, an nq1 source is refused through its own F8qdfC7KDZ call, and any other
      // source is wrapped in ConflatedFlow.
      return if (context != i01.eeCMkibgkg) {
        if (source is nq1) source.F8qdfC7KDZ(context, -3, uh.SUSPEND) else ConflatedFlow(source, context)
      } else unchanged
    } else {
      val message = "Flow context cannot contain job in it. Had " + context
      throw IllegalArgumentException(message.toString())
    }
  }

  @JvmStatic
  @Throws(ExecutionException::class)
  fun getUninterruptibly(future: Future<*>): Any? {
    // Interrupts are recorded and the wait retried, then the flag is restored once before
    // returning or throwing. After two interrupts and a success, get is called three times and the
    // thread ends up interrupted.
    var interrupted = false

    while (true) {
      val result: Any?
      try {
        result = future.get()
      } catch (e: InterruptedException) {
        interrupted = true
        continue
      } catch (e: Throwable) {
        if (interrupted) {
          Thread.currentThread().interrupt()
        }
        throw e
      }

      if (interrupted) {
        Thread.currentThread().interrupt()
      }

      return result
    }
  }

  @JvmStatic
  suspend fun collectSafely(
    flow: FlowCollectable<Any?>,
    action: SuspendConsumer<Any?>
  ): Throwable? {
    // Read only after a failure, to tell an error raised downstream apart from one raised by the
    // upstream flow.
    val downstream = v46<Throwable?>()

    try {
      flow.collect(CatchFlowCollector(action, downstream))
    } catch (e: Throwable) {
      val downstreamError = downstream.eeCMkibgkg
      // Failures from downstream or from cancellation of this job are not caught.
      if (downstreamError != null && downstreamError == e) {
        throw e
      }

      var cancelledByJob = false
      val job = coroutineContext.get(CoroutineJob.Key)
      if (job != null && job.isCancelled) {
        val cause = job.getCancellationException()
        cancelledByJob = cause != null && cause == e
      }
      if (cancelledByJob) {
        throw e
      }

      // An upstream failure with no downstream error is handed back as the result instead of
      // thrown; returning null below means the flow completed normally.
      if (downstreamError == null) {
        return e
      }

      // When both errors exist, a cancellation is attached as suppressed to the downstream error,
      // which is thrown; otherwise the downstream error is attached to e.
      if (e is CancellationException) {
        Exceptions.addSuppressed(downstreamError, e)
        throw downstreamError
      }
      Exceptions.addSuppressed(e, downstreamError)
      throw e
    }

    return null
  }

  @JvmStatic
  fun requireNoNulls(vararg values: Any?) {
    val size = values.size
    for (index in 0 until size) {
      if (values[index] == null) {
        // The message names the first null found: for (a, null, null) it reads "at index 1".
        throw NullPointerException("at index " + index)
      }
    }
  }

  @JvmStatic
  fun setAccessibilityDelegate(view: View, delegate: AccessibilityDelegateBase) {
    g08.gCVa3kcuVT(view, delegate)
  }

  @JvmStatic
  @Throws(IOException::class)
  fun openDecodedSource(source: Source2, options: DecodeOptions): IntegerDataSourceFactory {
    return IntegerDataSourceFactory(Decoder.decode(source, options, 1.0f, IntValueParser.instance, false))
  }

  @JvmStatic
  @Synchronized
  fun isInstantApp2(context: Context): Boolean {
    val appContext: Context = context.applicationContext
    val cachedApp: Context? = cachedAppContext
    // The cached answer is reused only for the very same application context object; any other
    // context recomputes it and replaces the cache.
    if (cachedApp != null && cachedInstantApp != null && cachedApp === appContext) {
      return cachedInstantApp as Boolean
    } else {
      // Cleared first, so that an exception other than ClassNotFoundException leaves no stale
      // answer and the next call recomputes.
      cachedInstantApp = null
      // From Android O the package manager answers directly; before that, the answer is whether
      // the caller's class loader can load the instant-app runtime class.
      if (Platform.isAtLeastO()) {
        cachedInstantApp = appContext.getPackageManager().isInstantApp()
      } else {
        try {
          context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
          cachedInstantApp = true
        } catch (e: ClassNotFoundException) {
          cachedInstantApp = false
        }
      }

      cachedAppContext = appContext
      return cachedInstantApp as Boolean
    }
  }

  @JvmStatic
  fun logThrowable(tag: String?, tr: Throwable?) {
    var stack: String? = null

    if (tr != null) {
      var containsUnknownHost: Boolean = false

      var throwable: Throwable? = tr

      // Walks the whole cause chain, so an UnknownHostException wrapped at any depth is found.
      while (throwable != null) {
        if (throwable is UnknownHostException) {
          containsUnknownHost = true
          break
        }
        throwable = throwable.cause
      }

      // A missing network is logged as one short line in place of the full trace.
      if (containsUnknownHost) {
        stack = "UnknownHostException (no network)"
      } else {
        stack = Log.getStackTraceString(tr).trim().replace("\t", "    ")
      }
    }

    if (!TextUtils.isEmpty(stack)) {
      // Continuation lines are indented by two spaces; nothing is logged when tr is null.
      Log.e(tag, stack?.replace("\n", "\n  ") ?: "")
    }
  }

  override fun lookup(hostname: String): MutableList<InetAddress> {
    try {
      // A NullPointerException from the system resolver is rethrown as an UnknownHostException
      // carrying it as cause, so callers handle a single exception type.
      val addr = InetAddress.getAllByName(hostname)
      val jList = PrimitiveArrays.toList(addr)
      return jList
    } catch (e: NullPointerException) {
      val ex = UnknownHostException("Broken system behaviour for dns lookup of " + hostname)
      ex.initCause(e)
      throw ex
    }
  }

  override fun get(): Any {
    val registeredFlags: List<*> = FlagRegistry.registeredFlags
    val prefs = ConfigHolder2.instance.get()
    // The stored Long is narrowed to Int, so high bits are dropped: 4294967297 becomes 1.
    return prefs.readLong().toInt()
  }

  @JvmStatic
  fun launchIn(flow: DrainableFlow, scope: LaunchScope): LaunchedJob {
    // The returned job is the handle for cancelling the collection started in the scope.
    return scope.launch(block = LaunchInBlock(flow, null))
  }

  @JvmStatic
  @Throws(IOException::class)
  fun openScaledSource(source: Source2, options: DecodeOptions): ScaledKeyframeSource {
    // Unlike the other decoders, this one passes the display density and true as the last flag.
    return ScaledKeyframeSource(Decoder.decode(source, options, Density.scale(), ScaledValueParser.instance, true))
  }
}
