/*
 * Turns a confirm action into a new view state, and offers static helpers on its companion. The
 * root check tests build tags, then known su file paths, then a `which su` lookup, stopping at the
 * first hit. The emulator check matches Build fields against known patterns. Both checks report a
 * positive result to analytics and the error notifier before returning it. The launcher runs a
 * configured network call on two coroutines that publish into a LiveData. The reducer and helpers
 * share no state.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.loopj.android.airbrake.AirbrakeNotifier
import com.belmelio.app.model.PnApiModel
import com.belmelio.app.util.exception.RootEmulatorException
import java.io.BufferedReader
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.TreeSet
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray

class AppUtilities : Reducer<ViewState, HotelDetailUpdateState> {
	/**
	 * Both arguments are cast to concrete types, so any other state or action type throws
	 * ClassCastException. Only IsConfirmPn yields a new state wrapping its model; any other
	 * confirm action returns the current state unchanged.
	 */
	override fun reduce(currentState: ViewState, action: HotelDetailUpdateState): ViewState {
		var currentState = currentState as PnApiViewState
		val action = action as PnConfirmState
		if (action is PnConfirmState.IsConfirmPn) {
			val confirmModel: PnApiModel = action.pModel

			currentState = PnApiViewState(confirmModel)
		}
		return currentState
	}

	companion object {
		@JvmStatic
		fun isRooted(): Boolean {
			val buildTags: String? = Build.TAGS
			// TAGS may be null; a build signed with test keys counts as rooted without further
			// checks.
			var isRooted = buildTags != null && buildTags.contains("test-keys")
			if (!isRooted) {
				// The scan stops at the first path that exists.
				for (path in arrayOf(
					"/system/app/Superuser.apk",
					"/sbin/su",
					"/system/bin/su",
					"/system/xbin/su",
					"/data/local/xbin/su",
					"/data/local/bin/su",
					"/system/sd/xbin/su",
					"/system/bin/failsafe/su",
					"/data/local/su",
					"/su/bin/su"
				)) {
					if (File(path).exists()) {
						isRooted = true
						break
					}
				}
			}
			if (!isRooted) {
				var process: Process? = null
				try {
					// The command prints a path only when su is found, so any output line means
					// rooted; a failure to run it is swallowed and leaves the result false.
					process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
					val line: String? =
						BufferedReader(InputStreamReader(process.inputStream)).readLine()
					isRooted = line != null
				} catch (e: Throwable) {
				}
				// Reached even when reading threw, because the catch swallows every Throwable.
				process?.destroy()
			}

			// report the detection to analytics and the error logger
			if (isRooted) {
				val hashMap = HashMap<String, Any?>()
				hashMap["is_root"] = isRooted
				AnalyticsUtils3.trackCleverTapEvent(
					"Error Response From API",
					hashMap
				)
				val errorData = HashMap<String, String?>()
				errorData["is_root"] = isRooted.toString()
				AirbrakeNotifier.notify(RootEmulatorException(), errorData)
			}
			return isRooted
		}

		@JvmStatic
		fun launchWithResult(
			block: NetworkCallScope.() -> Unit
		): MutableLiveData<Resource2<Any?>> {
			val callScope = NetworkCallScope()
			// The block runs synchronously, so the scope is fully configured before either
			// coroutine reads it.
			block.invoke(callScope)
			val liveData: MutableLiveData<Resource2<Any?>> = MutableLiveData()

			try {
				val coroutineScope = GlobalScope
				val loading = coroutineScope.launch { makeCallCoroutine(liveData) }
				// The result waits for the loading state, so it is never overwritten by it.
				coroutineScope.launch { loading.join(); MakeCallCoroutine2(callScope, liveData)() }
			} catch (e: Exception) {
			}
			// Returned at once, before either coroutine has posted anything, so observers receive
			// values asynchronously.
			return liveData
		}

		@JvmStatic
		fun isEmulator(): Boolean {
			val brand: String = Build.BRAND
			val device: String = Build.DEVICE
			val finger: String = Build.FINGERPRINT
			val hardware: String = Build.HARDWARE
			val model: String = Build.MODEL
			val manufacturer: String = Build.MANUFACTURER
			val product: String = Build.PRODUCT

			// Brand alone is not enough: brand "generic" with device "foo" fails the first clause,
			// while any fingerprint starting "generic" or "unknown" matches on its own.
			val isEmulator: Boolean =
				(brand.startsWith("generic") && device.startsWith("generic")) || finger.startsWith("generic") ||
						finger.startsWith("unknown") || hardware.contains("goldfish") ||
						hardware.contains("ranchu") || model.contains("google_sdk") || model.contains(
					"Emulator"
				) || model.contains("Android SDK built for x86") || manufacturer.contains("Genymotion") || product.contains(
					"sdk_google"
				) || product.contains("google_sdk") || product.contains("sdk") || product.contains(
					"sdk_x86"
				) || product.contains("vbox86p") || product.contains("emulator") || product.contains(
					"simulator"
				)

			// report the detection to analytics and the error logger
			if (isEmulator) {
				val hashMap = HashMap<String, Any?>()
				hashMap["is_emulator"] = isEmulator
				AnalyticsUtils3.trackCleverTapEvent(
					"Error Response From API",
					hashMap
				)
				val errorData = HashMap<String, String?>()
				errorData["is_emulator"] = isEmulator.toString()
				AirbrakeNotifier.notify(RootEmulatorException(), errorData)
			}
			return isEmulator
		}
	}

}
