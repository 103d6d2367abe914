package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.fentavio.storyly.exoplayer2.core.mediacodec.MediaCodecUtil
import com.facebook.GraphRequest
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.firebase.components.ComponentRegistrar
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset
import org.json.JSONException

/**
 * (Library copies: the Facebook SDK, ExoPlayer, Firebase and datatransport internals that the merged
 * ConfigurableCallbackHandler also served; the app's own case is ConfigurableCallbackHandler. Left
 * out: these interfaces are the libraries' own, not served under these names.)
 * One class serves many single-method interfaces. kind picks the branch in apply, invoke,
 * vZAIUmffYj and onConfirm, and the other overrides ignore it.
 */
class ConfigurableCallbackHandlerLib(val kind: Int) :
    com.fentavio.storyly.exoplayer2.common.vZAIUmffYj.yUlEn2vg80,
    MediaCodecUtil.iQYRwilBue,
    ExtractorsFactory2,
    DialogChecker.ResultCallback,
    EventStore.Operation,
    EventDispatcher.Consumer,
    com.google.android.exoplayer2.mediacodec.MediaCodecUtil.iQYRwilBue,
    LibraryComponents.NameProvider,
    ComponentProvider,
    JsonMessageCodec.JsonParser,
    Transformer {
	/**
	 * Kind 9 advances the cursor and returns whether a row remains. Any other kind must be given a
	 * LogBatch, or the cast throws.
	 */
	override fun apply(o: Any): Any? = when (kind) {
		9 -> (o as Cursor).moveToNext()
		// serializes the batch to UTF-8 JSON
		else -> {
			val batch = o as LogBatch
			val writer = StringWriter()
			try {
				JsonMessageCodec.encoder.encode(writer, batch)
			} catch (e: IOException) {
				// ignored, whatever was written so far is returned
			}
			writer.toString().toByteArray(Charset.forName("UTF-8"))
		}
	}

	override fun getName(context: Context): String {
		val applicationInfo = context.applicationInfo
		// A null applicationInfo yields an empty string instead of throwing.
		return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
	}

	/**
	 * Kind 10 reports a finished seek. All other kinds report a playback error that wraps a
	 * timeout exception.
	 */
	override fun invoke(o: Any): Unit = when (kind) {
		10 -> (o as com.google.android.exoplayer2.kErDvHR9sT.vZAIUmffYj).onSeekProcessed()
		else -> {
			val listener = o as com.google.android.exoplayer2.kErDvHR9sT.vZAIUmffYj
			val exception = ExoTimeoutException(1)
			listener.onPlayerError(ExoPlaybackException(2, 1003, exception))
		}
	}

	override fun createExtractors(): Array<StreamExtractor> {
		return arrayOf(DefaultStreamExtractor())
	}

	override fun u8DNSCV9wE(bundle: Bundle): com.fentavio.storyly.exoplayer2.common.vZAIUmffYj {
		MediaEntry.BundledSettings.DEFAULT
		return MediaEntry.BundledSettings(MediaEntry.BundledSettings.Builder(bundle))
	}

	// ranks Google software decoders first; the raw MTK decoder is ranked last below API 26
	override fun vZAIUmffYj(o: Any): Int = when (kind) {
		// Here only OMX.google names score 1. Unlike the other branch, c2.android names score 0.
		4 -> {
			val codecInfo = o as com.fentavio.storyly.exoplayer2.core.mediacodec.DAXN0HBf7c
			MediaCodecUtil.yUlEn2vg80
			if (codecInfo.yUlEn2vg80.startsWith("OMX.google")) 1 else 0
		}
		else -> {
			val codecInfo = o as com.google.android.exoplayer2.mediacodec.F8qdfC7KDZ
			com.google.android.exoplayer2.mediacodec.MediaCodecUtil.yUlEn2vg80
			val name = codecInfo.yUlEn2vg80
			if (!name.startsWith("OMX.google") && !name.startsWith("c2.android"))
				if (PlatformUtil.sdkInt < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
			else 1
		}
	}

	/**
	 * Does nothing when z is false. Only JSONException is caught, so other failures reach the
	 * caller.
	 */
	override fun logCloudBridgeSettings(z: Boolean) {
		if (z) {
			val tag = CloudBridgeSettings.TAG
			val behavior = LogCategory.APP_EVENTS
			try {
				val callback = CloudBridgeSettingsCallback()
				val request = GraphRequest(
					null,
					SdkSettings.getApplicationId() + "/cloudbridge_settings",
					null,
					RequestMethod.GET,
					callback
				)
				SdkLogger.log(
					behavior,
					tag as String,
					" \n\nCreating Graph Request: \n=============\n%s\n\n ",
					request
				)
				request.DAXN0HBf7c()
			} catch (e: JSONException) {
				SdkLogger.log(
					behavior,
					tag as String,
					" \n\nGraph Request Exception: \n=============\n%s\n\n ",
					ThrowableUtils.describe(e)
				)
			}
		}
	}

	override fun parse(reader: JsonReader): Any? {
		return JsonMessageCodec.fromJson(reader)
	}

	override fun getComponents(componentRegistrar: ComponentRegistrar): List<*> {
		return componentRegistrar.components
	}


	/**
	 * uri and map are ignored, so the result matches createExtractors.
	 */
	override fun createExtractorsForUri(uri: Uri, map: Map<*, *>): Array<StreamExtractor> {
		return createExtractors()
	}
}
