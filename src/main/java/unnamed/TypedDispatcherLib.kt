/*
 * An instance built with a type number stands in for many single-method callbacks at once. apply
 * turns Cursor rows into built DeliveryContext objects. u8DNSCV9wE rebuilds a media object from a
 * Bundle keyed by field index. setEnabled, when called with true, sets runtime flags, refreshes
 * the restrictive event config, or installs the crash handler and uploads stored crash reports as
 * one Graph request batch.
 */
package unnamed

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader

import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.interfaces.OnInitCleverTapIDListener
import com.facebook.GraphRequest
import com.belmelio.app.ui.fragment.dialog.GenericHelpQuestionsDialog

import java.io.File
import java.lang.reflect.Constructor
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/**
 * (Library copies: the ExoPlayer, storyly, datatransport and Facebook SDK internals that the merged
 * TypedDispatcher also served; the app's callbacks stay in TypedDispatcher. Left out: library code.)
 * One object implements many single-method callback interfaces. Only u8DNSCV9wE and setEnabled
 * switch on type; the other methods behave the same for every type.
 */
class TypedDispatcherLib(@JvmField val type: Int) : ValueConsumer,
    com.fentavio.storyly.exoplayer2.common.vZAIUmffYj.yUlEn2vg80,
    TaskHook,
    ExtractorDefaults.ExtensionLoader.ExtensionLoaderConstructor,
    ExtractorsProvider,
    DialogChecker.Callback,
    EventStore.Function,
    JsonParser.ValueReader,
    DialogHooks.Listener,
    OnInitCleverTapIDListener {

    /**
     * Reads every remaining row. Column 1 is the name, column 2 an int mapped through
     * ChipTypes.fromValue, and column 3 optional Base64 text. An empty cursor gives an empty list.
     */
    override fun apply(value: Any): Any {
        val list = ArrayList<Any?>()
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
            val builder = DeliveryContext.builder()
            builder.setName(cursor.getString(1))
            builder.setType(ChipTypes.fromValue(cursor.getInt(2)))
            // A column-3 value of "AQID" yields the bytes 1, 2, 3; a null column leaves bytes
            // null.
            builder.bytes = cursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) }
            list.add(
                builder
                    .build()
            )
        }
        return list
    }


    /**
     * A value of any other type throws ClassCastException before the listener is called.
     */
    override fun accept(value: Any) {
        val listener = value as com.fentavio.storyly.exoplayer2.core.drm.vZAIUmffYj.yUlEn2vg80
        listener.vZAIUmffYj()
    }

    /**
     * Hands the CleverTap id, null included, to AppsFlyer as the customer user id.
     */
    override fun onInitCleverTapID(id: String?) {
        AppsFlyerLib.getInstance().setCustomerUserId(id)
    }

    override fun readJson(reader: JsonReader): Any {
        return JsonParser.parse(reader)
    }

    /**
     * The uri and headers are not read: each call gets a new one-element array from
     * createExtractors.
     */
    override fun getExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<StreamExtractor> {
        return createExtractors()
    }

    /**
     * Reflection can throw here. It throws ClassNotFoundException when the MIDI extractor class is
     * absent, ClassCastException from asSubclass when it is not a StreamExtractor, and
     * NoSuchMethodException without a public no-argument constructor.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getConstructor2(): Constructor<*> {
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(StreamExtractor::class.java)
            .getConstructor()
    }

    /**
     * Bundle keys are base-36 strings of a field index: Integer.toString(0, 36) is "0", 1 gives
     * "1" and 2 gives "2".
     */
    override fun u8DNSCV9wE(bundle: Bundle): com.fentavio.storyly.exoplayer2.common.vZAIUmffYj {
        when (this.type) {
            // Type 1: key "0" holds the Uri and key "1" a string; the bundle under key "2" is read
            // but not used.
            1 -> {
                val builder = com.fentavio.storyly.exoplayer2.common.u8DNSCV9wE.xgPBpldabL.yUlEn2vg80()
                builder.yUlEn2vg80 = bundle.getParcelable<Uri>(Integer.toString(0, 36))
                builder.vZAIUmffYj = bundle.getString(Integer.toString(1, 36))
                bundle.getBundle(Integer.toString(2, 36))
                return com.fentavio.storyly.exoplayer2.common.u8DNSCV9wE.xgPBpldabL(builder)
            }
            2 -> {
                // Type 2 needs key "0" to hold 3; a missing key reads -1 and fails the check. Key
                // "1" set to true picks the constructor that takes key "2"'s flag.
                ArgumentChecks.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3)
                return if (bundle.getBoolean(Integer.toString(1, 36), false))
                    com.fentavio.storyly.exoplayer2.common.k1Spc8fWJz(bundle.getBoolean(Integer.toString(2, 36), false))
                else
                    com.fentavio.storyly.exoplayer2.common.k1Spc8fWJz()
            }
            3 -> {
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val formats: ImmutableItemList<com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c> =
                    if (parcelableArrayList == null)
                        // A missing format list gives the shared empty list, so the track group is
                        // built with zero formats.
                        RegularItemList.EMPTY
                    else
                        ListUtils.fromBundleList(com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c.JUuoQ3vrBS, parcelableArrayList)
                return MediaTrackGroup(
                    bundle.getString(Integer.toString(1, 36), ""),
                    formats.toTypedArray()
                )
            }
            else -> {
                // Any other type, 0 included, is read from the same bundle by
                // TrackSelectionSettings.Builder.
                return TrackSelectionSettings(TrackSelectionSettings.Builder(bundle))
            }
        }
    }

    fun createExtractors(): Array<StreamExtractor> {
        return arrayOf(DefaultStreamExtractor())
    }

    /**
     * Type 9 with false only reads HdRuntime.INSTANCE. Type 10 and the other types do nothing on
     * false.
     */
    override fun setEnabled(enabled: Boolean) {
        when (this.type) {
            9 -> {
                if (enabled) {
                    HdRuntime.optionEnabled = true
                } else
                    HdRuntime.INSTANCE
            }
            10 ->
                if (enabled) {
                    RestrictiveEventConfig.INSTANCE
                    // Skipped while CrashShieldHandler marks the class as crashing; anything
                    // refresh throws goes to handleThrowable instead of the caller.
                    if (!CrashShieldHandler.isObjectCrashing(RestrictiveEventConfig::class.java))
                        try {
                            RestrictiveEventConfig.restrictiveEnabled = true
                            RestrictiveEventConfig.INSTANCE.refresh()
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, RestrictiveEventConfig::class.java)
                        }
                }
            else ->
                if (enabled) {
                    // Under CrashHandler.lock a second call finds CrashHandler.handler already
                    // set, so the default handler is replaced at most once.
                    synchronized(CrashHandler.lock) {
                        HdRuntime.INSTANCE
                        if (ApplicationChecker.isReady()) {
                            CrashHandler.INSTANCE.install()
                        }
                        if (CrashHandler.handler == null) {
                            val defaultUncaughtExceptionHandler =
                                Thread.getDefaultUncaughtExceptionHandler()
                            // Wraps the previous default handler, which can be null when none was
                            // set.
                            CrashHandler.handler = CrashHandler(defaultUncaughtExceptionHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.handler)
                        }
                    }
                    DialogChecker.INSTANCE
                    // Stored reports are sent only when the app is ready and processing is not
                    // restricted; CrashShieldHandler.enable runs in either case.
                    if (DialogChecker.isEnabled(DialogChecker.Check.CrashShield)) {
                        CheckedState.flag = true
                        if (ApplicationChecker.isReady() && !ProcessingRules.isRestricted()) {
                            val files =
                                ReportFiles.reportDirectory()?.listFiles(CrashFileFilter(1)) ?: arrayOf<File>()
                            val requests = ArrayList<GraphRequest>()
                            for (file in files) {
                                val crashFile = CrashFile(file)
                                // Invalid files are skipped, and a JSONException drops only that
                                // one file.
                                if (crashFile.isValid()) {
                                    val payload = JSONObject()
                                    try {
                                        payload.put("crash_shield", crashFile.toString())
                                        val path = String.format(
                                            "%s/instruments",
                                            HdRuntime.graphPathPrefix()
                                        )
                                        requests.add(
                                            GraphRequest.F8qdfC7KDZ.xgPBpldabL(
                                                null,
                                                path,
                                                payload,
                                                CrashCallback(crashFile)
                                            )
                                        )
                                    } catch (ignored: JSONException) {
                                    }
                                }
                            }
                            // All valid reports go in one batch on HdRuntime's executor; when none
                            // are valid, nothing is sent.
                            if (!requests.isEmpty()) {
                                val graphRequestBatch = GraphRequestBatch(requests)
                                Validation.requireNotEmpty(graphRequestBatch)
                                GraphRequestBatchTask(graphRequestBatch).executeOnExecutor(
                                    HdRuntime.getExecutor(),
                                    *arrayOf<Void>()
                                )
                            }
                        }
                        CrashShieldHandler.enable()
                    }
                    DialogChecker.INSTANCE
                    if (DialogChecker.isEnabled(DialogChecker.Check.ThreadCheck)) {
                        LayoutConstants.DEFAULT_INDEX
                    }
                }
        }
    }

    override fun initDialogCompanion() {
        GenericHelpQuestionsDialog.Companion
    }
}
