/*
 * Implements several callback interfaces in one class, and in most of its methods the kind given
 * at construction picks the behavior. apply either returns a StoreSchema's database or reads one
 * long from a Cursor. invoke signals start or stop to a PlaybackListener. u8DNSCV9wE rebuilds an
 * object from a Bundle whose keys are small integers written in base 36. onResult, parse and
 * accept ignore kind: onResult registers a callback, parse hands off to ReportJsonParser and
 * accept calls through to its argument.
 */
package unnamed

import android.database.Cursor
import android.os.Bundle
import android.util.JsonReader
import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException
import java.io.IOException

class BundleConverter(val kind: Int) : ListenerEvents.Consumer2, FeatureCallback,
    com.fentavio.storyly.exoplayer2.common.vZAIUmffYj.yUlEn2vg80, DialogChecker.ResultCallback,
    EventStore.ResultCallback, ValueSource, ReportJsonParser.ObjectParser {
    override fun apply(input: Any): Any? {
        return when (kind) {
            0 -> (input as StoreSchema).getDatabase()
            else -> (input as Cursor).let {
                // Each call advances the cursor by one row. It returns null once no row is left,
                // and otherwise the long in column 0 of the new row.
                if (!it.moveToNext()) null else it.getLong(0)
            }
        }
    }

    override fun invoke(listener: Any) {
        // Kind 0 reports start, and every other kind, 1 to 3 included, reports stop.
        when (kind) {
            0 -> {
                (listener as PlaybackListener).onStarted()
            }
            else -> {
                (listener as PlaybackListener).onStopped()
            }
        }
    }

    override fun u8DNSCV9wE(bundle: Bundle): com.fentavio.storyly.exoplayer2.common.vZAIUmffYj {
        // Kinds 1 to 3 each read their own key layout. Every other kind, including 0, builds an
        // ExoPlaybackException from the whole bundle.
        return when (kind) {
            1 -> {
                val builder = com.fentavio.storyly.exoplayer2.common.u8DNSCV9wE.vZAIUmffYj.yUlEn2vg80()
                // Integer.toString(n, 36) gives the keys "0" to "4" here. The start defaults to 0
                // when absent, and checkArgument rejects a negative value.
                val startPosition = bundle.getLong(Integer.toString(0, 36), 0L)
                Checks.checkArgument(startPosition >= 0L)
                builder.yUlEn2vg80 = startPosition
                // Long.MIN_VALUE is both the default and the only negative value accepted, so a
                // bundle without key "1" passes the check.
                val endPosition = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE)
                Checks.checkArgument(endPosition == Long.MIN_VALUE || endPosition >= 0L)
                builder.vZAIUmffYj = endPosition
                // Keys "2", "3" and "4" each default to false when absent.
                builder.F8qdfC7KDZ = bundle.getBoolean(Integer.toString(2, 36), false)
                builder.DAXN0HBf7c = bundle.getBoolean(Integer.toString(3, 36), false)
                builder.iQYRwilBue = bundle.getBoolean(Integer.toString(4, 36), false)
                com.fentavio.storyly.exoplayer2.common.u8DNSCV9wE.F8qdfC7KDZ(builder)
            }
            2 -> {
                // Key "0" picks which type reads the rest of the bundle. Its default of -1 matches
                // no branch, so a bundle without it throws IllegalArgumentException.
                val i = bundle.getInt(Integer.toString(0, 36), -1)
                if (i == 0) {
                    com.fentavio.storyly.exoplayer2.common.iQYRwilBue.SGt9mF7ePk.u8DNSCV9wE(bundle)
                } else if (i == 1) {
                    com.fentavio.storyly.exoplayer2.common.xgPBpldabL.AIUCEZprXH.u8DNSCV9wE(bundle)
                } else if (i == 2) {
                    com.fentavio.storyly.exoplayer2.common.vLskkcEOI2.SGt9mF7ePk.u8DNSCV9wE(bundle)
                } else if (i == 3) {
                    com.fentavio.storyly.exoplayer2.common.k1Spc8fWJz.SGt9mF7ePk.u8DNSCV9wE(bundle)
                } else {
                    throw IllegalArgumentException("Unknown RatingType: $i")
                }
            }
            3 -> {
                val i2 = bundle.getInt(Integer.toString(0, 36), -1)
                val i3 = bundle.getInt(Integer.toString(1, 36), -1)
                // The value of key "1" goes in as the third constructor argument and key "2" as
                // the fourth. Integer keys fall back to -1 when missing.
                return VideoColorInfo(i2, bundle.getByteArray(Integer.toString(3, 36)), i3, bundle.getInt(Integer.toString(2, 36), -1))
            }
            else -> ExoPlaybackException(bundle)
        }
    }

    override fun onResult(enabled: Boolean) {
        if (enabled) {
            // Registers the callback unless the feature is marked as crashing
            if (!CrashShield.isCrashing(FeatureInitializer::class.java)) {
                // Any throwable raised while creating or registering the callback is handed to
                // CrashShield under FeatureInitializer instead of propagating.
                try {
                    val callback = RegistryCallback()
                    CallbackRegistry.callbacks.add(callback)
                    CallbackRegistry.update()
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(FeatureInitializer::class.java, e)
                }
            }
        }
    }

    /**
     * The events argument is not stored; only kind reaches the primary constructor.
     */
    constructor(events: PlaybackListener.Events, kind: Int) : this(kind)

    @Throws(IOException::class)
    override fun parse(jsonReader: JsonReader): Any? {
        return ReportJsonParser.readObject(jsonReader)
    }

    override fun accept(value: Any) {
        (value as com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80).vZAIUmffYj()
    }
}
