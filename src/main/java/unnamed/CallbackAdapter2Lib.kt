/*
 * Each instance serves one of several unrelated callbacks, picked by which interface method is
 * called and, for invoke and onFailure, by kind. The target field holds the object that branch
 * casts and acts on, so target's type must match the method and kind in use, or a
 * ClassCastException is thrown. The download path is the longest: a weights file is parsed into
 * named float tensors, the keys are renamed through RuleModel's mapping, and one RuleModel is
 * built. That model is then shared by every task, each of which gets its own rule file downloaded
 * or loaded from disk.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.longstay.model.CheckAvailabilityModel
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.model.CreateLateCheckoutResponseModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.UpgradeRoomModel
import com.belmelio.app.model.booking.BookingCancelInfoModel
import com.belmelio.app.model.help.CarloFeedbackResponseModel
import com.belmelio.app.model.help.CommonFaqModel
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity
import com.belmelio.app.rfb.view.activity.RFBSuccessActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.DateRangePickerActivity
import com.belmelio.app.ui.activity.OnlineCheckinFormActivity
import com.belmelio.app.ui.activity.RefundModeActivity
import com.belmelio.app.ui.activity.help.CarloAnswerActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.dialog.UpgradeBookingDialog
import com.belmelio.app.ui.fragment.dialog.AccountChangeNumberDialogFragment
import com.belmelio.app.ui.fragment.dialog.OtpVerificationDialogFragment
import com.belmelio.app.ui.fragment.generic.CommonFaqFragment
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.util.CrashlyticsCustomException
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/*
 * (Library copies: the ExoPlayer/Storyly player events, the Crashlytics analytics-connector
 * wiring, the Firebase Performance / location-settings failure callbacks and the Facebook
 * rule-model download that the merged CallbackAdapter2 also served; its app callbacks stay in
 * CallbackAdapter2. Left out: library code.)
 */
class CallbackAdapter2Lib(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : ListenerDispatcher.Event,
    FileDownloadTask.DownloadCallback,
    ConsumerSupport.Consumer2,
    DeferredValue.Handler,
    OnFailureListener {

    /**
     * Here target must be the Exception and value the receiver it is handed to.
     */
    override fun accept(value: Any?) {
        val error = this.target as Exception
        (value as com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80).iQYRwilBue(error)
    }

    /**
     * The bridge comes from the provider. The proxy's breadcrumb and event fields are set only
     * when one of the two registrations returns a handle, and if both return null nothing is
     * wired.
     */
    override fun handle(provider: ValueProvider) {
        val proxy = this.target as AnalyticsConnectorProxy
        val bridge = provider.get() as AnalyticsBridge
        val eventLogger = ConnectorEventLogger(bridge)
        val listener = AnalyticsListener()
        val handle = bridge.registerListener("clx", listener)
        // Registers under the "clx" origin, or under "crash" when that fails.
        if ((handle ?: bridge.registerListener("crash", listener)) != null) {
            val receiver = BreadcrumbReceiver()
            val timedLogger = TimedEventLogger(eventLogger, TimeUnit.MILLISECONDS)
            // The pending list is read and the four fields are assigned under one lock on the
            // proxy, so they change together.
            synchronized(proxy) {
                for (pending in proxy.pendingHandlers) {
                    receiver.handler = pending as BreadcrumbHandler
                }
                listener.breadcrumbReceiver = receiver
                listener.eventReceiver = timedLogger
                proxy.breadcrumbSource = receiver
                proxy.eventLogger = timedLogger
            }
        }
    }

    /**
     * kind picks how p1, the listener, is called with data taken from target. Only 0, 1, 2 and 4
     * are named, so any other kind, 3 included, takes the else branch and casts target as media
     * metadata.
     */
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val state = target as EmbeddedPlaybackState
                (p1 as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj).Sw1qISTYcq(
                    state.playbackValue
                )
            }
            1 -> {
                val event = target as EmbeddedPlayerEvent
                (p1 as com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj).hRswiB6Npj(event)
            }
            // This branch uses only p1; target is not read.
            2 -> {
                (p1 as PlayerEventListener).onPlayerEvent()
            }
            4 -> {
                val state = target as PlayerPlaybackState
                (p1 as com.google.android.exoplayer2.kErDvHR9sT.vZAIUmffYj).onPlaybackSuppressionReasonChanged(
                    state.playbackSuppressionReason
                )
            }
            else -> {
                val metadata = target as com.google.android.exoplayer2.aNgOu9YURb
                (p1 as com.google.android.exoplayer2.kErDvHR9sT.vZAIUmffYj).onMediaMetadataChanged(metadata)
            }
        }
    }
    /**
     * kind 8 goes to the remote-config handler and kind 10 to the location-settings helper. Every
     * other kind treats target as the change-number dialog.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            8 -> RemoteConfigManager.vZAIUmffYj(target as RemoteConfigManager, exception)
            10 -> {
                val helper = target as LocationSettingsHelper
                // Only a resolvable failure gets a resolution screen; any other exception is
                // dropped here. The screen is started with request code 1, so its answer comes
                // back to the helper's activity under that code.
                if (exception is ResolvableApiException) {
                    try {
                        val apiException: ApiException = exception
                        val host = helper.activity
                        val pending = apiException.status.SGt9mF7ePk
                        // When the status carries no pending intent, nothing is started.
                        if (pending != null) {
                            Checks.checkNotNull(pending)
                            host.startIntentSenderForResult(
                                pending.intentSender, 1, null, 0, 0, 0
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            else -> {
                val dialog = target as AccountChangeNumberDialogFragment
                DebugLog.d("chk", exception.message)
                // With verification settings enabled, the dialog carries on through
                // proceedWithToken instead of reporting a failure.
                if (dialog.verificationSettings.isEnabled()) {
                    dialog.proceedWithToken("")
                } else {
                    dialog.handleVerificationFailure()
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    override fun onDownloaded(file: File) {
        // target must be the list of rule tasks. If reading, remapping or building the model
        // yields null, the method returns before any task is handled.
        val tasks = target as List<RuleModelManager.RuleTask>
        val weights = readRuleFile(file)
        val remapped = remapKeys(weights)
        val model = remapped?.let {
            try {
                RuleModel(it)
            } catch (ignored: Exception) {
                null
            }
        }
        if (model == null) return
        for (task in tasks) {
            val fileName = StringBuilderUtils.appendAndBuild(
                StringBuilder().append(task.name).append('_'), task.version, "_rule"
            )
            val callback = DownloadCallbackAdapter(5, task, model)
            val destFile = File(ModelFileUtils.getModelDir(), fileName)
            val ruleUrl = task.ruleUrl
            // A download is started only when the task has a URL and its file is not already on
            // disk. Otherwise the callback runs at once on destFile, which may not exist when the
            // URL is null.
            if (ruleUrl != null && !destFile.exists()) {
                FileDownloadTask(ruleUrl, destFile, callback).execute()
            } else {
                callback.onDownloaded(destFile)
            }
        }
    }

    // File layout: a 4-byte little-endian header length, a JSON header mapping each weight
    // name to its shape, then the float data of every weight in sorted name order.
    private fun readRuleFile(file: File): HashMap<String, FloatTensor>? {
        // While CrashShieldHandler has blocked ModelFileUtils, no file is read and the result is null.
        if (CrashShieldHandler.isObjectCrashing(ModelFileUtils::class.java)) return null
        try {
            val fis = FileInputStream(file)
            // available() stands in for the file length here, and readFully then reads exactly
            // that many bytes.
            val size = fis.available()
            val dis = DataInputStream(fis)
            val bytes = ByteArray(size)
            dis.readFully(bytes)
            dis.close()
            // Under 4 bytes there isn't even a header length, so null is returned.
            if (size < 4) return null
            val lengthBuf = ByteBuffer.wrap(bytes, 0, 4)
            lengthBuf.order(ByteOrder.LITTLE_ENDIAN)
            // For example, a header length of 20 means the JSON is bytes 4 to 23, and the weight
            // data starts at 24.
            val headerLen = lengthBuf.int
            var pos = 4 + headerLen
            // A file that ends inside the header returns null.
            if (size < pos) return null
            val header = String(bytes, 4, headerLen, AppCharsets.JSON_CHARSET)
            val json = JSONObject(header)
            val names = json.names()
            val count = names.length()
            val keySet = arrayOfNulls<String>(count)
            for (i in 0 until count) {
                keySet[i] = names.getString(i)
            }
            // The names are sorted because the float data is stored in sorted name order, so pos
            // advances through the weights in the same order they were written.
            if (count > 1) {
                Arrays.sort(keySet)
            }
            val map = HashMap<String, FloatTensor>()
            for (i in 0 until count) {
                val k = keySet[i] ?: continue
                val array = json.getJSONArray(k)
                val ld = array.length()
                val dims = IntArray(ld)
                // The element count is the product of the shape: [2, 3] gives 6 floats, or 24
                // bytes. An empty shape gives 1 element.
                var elementCount = 1
                for (j in 0 until ld) {
                    dims[j] = array.getInt(j)
                    elementCount *= dims[j]
                }
                val floatBytes = 4 * elementCount
                // Weight data cut short returns null for the whole file rather than a partial map.
                if (pos + floatBytes > size) return null
                val weightBuf = ByteBuffer.wrap(bytes, pos, floatBytes)
                weightBuf.order(ByteOrder.LITTLE_ENDIAN)
                val tensor = FloatTensor(dims)
                // The tensor's data array must hold at least elementCount floats for this copy to
                // succeed.
                weightBuf.asFloatBuffer().get(tensor.data, 0, elementCount)
                map[k] = tensor
                pos += floatBytes
            }
            return map
        } catch (e: Exception) {
            // Any Exception, such as malformed JSON or an I/O error, makes the result null.
            return null
        } catch (e: Throwable) {
            // Throwables other than Exceptions are handed to CrashShieldHandler. A later isBlocked check
            // can then skip this reader.
            CrashShieldHandler.handleThrowable(e, ModelFileUtils::class.java)
            return null
        }
    }

    /**
     * A null input gives null. A key listed in the mapping is replaced, and an unlisted key is
     * kept as it is.
     */
    private fun remapKeys(weights: HashMap<String, FloatTensor>?): HashMap<String, FloatTensor>? {
        val source = weights ?: return null
        val result = HashMap<String, FloatTensor>()
        var replacements: Map<String, String>? = null
        // The mapping is only fetched while CrashShieldHandler has not blocked RuleModel. A failure to
        // fetch it is reported to CrashShieldHandler.
        if (!CrashShieldHandler.isObjectCrashing(RuleModel::class.java)) {
            try {
                replacements = RuleModel.weightKeyMapping
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, RuleModel::class.java)
            }
        }
        for ((key, value) in source) {
            var newKey: String? = key
            // If the mapping could not be fetched, replacements stays null and every key is kept
            // unchanged.
            if (replacements != null && replacements.containsKey(key)) {
                newKey = replacements[key]
                // A key the mapping lists with a null value makes the whole result null.
                if (newKey == null) return null
            }
            // When two source keys map to the same new key, the one iterated later overwrites the
            // other.
            result[newKey] = value
        }
        return result
    }
}
