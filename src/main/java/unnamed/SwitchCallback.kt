/*
 * Implements many unrelated callback interfaces in one class, and several methods choose their
 * behaviour from the kind value given at construction. onCompleted either sets a global flag,
 * schedules a background job, or gathers stored error report files, sorts them, caps the batch and
 * sends it. u8DNSCV9wE rebuilds either a jlFRFHM5KJ through its builder or an AdPlaybackState from
 * a Bundle. accept releases sample data, apply returns attached databases or whether a cursor has
 * rows, and parse delegates to ReportJsonParser whatever the kind.
 */
package unnamed

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import com.android.volley.Response
import com.fentavio.storyly.exoplayer2.common.jlFRFHM5KJ
import com.fentavio.storyly.exoplayer2.common.mqroZ5Ketj

import java.io.File
import java.util.ArrayList

import org.json.JSONArray

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
// Each instance performs the callback selected by kind
class SwitchCallback(val kind: Int) : QueryFunction<Any, Any>, FailureListener, Response.Listener<Any>,
    com.fentavio.storyly.exoplayer2.common.vZAIUmffYj.yUlEn2vg80<com.fentavio.storyly.exoplayer2.common.vZAIUmffYj>,
    ValueConsumer<Any>, FeatureGate.Callback, StateProvider, EventStore.Mapper<Any, Any>, ItemConsumer<Any>,
    ReportJsonParser.ObjectParser<Any> {


    /**
     * Kinds 8 and 9 have their own branches, and any other kind takes the report-upload branch; a
     * false flag does nothing in all three.
     */
    override fun onCompleted(flag: Boolean) {
        when (kind) {
            8 -> {
                if (flag) {
                    AppContext.flag = true
                }
            }
            9 -> {
                if (flag) {
                    // Skipped while CrashShieldHandler marks ReceiptSyncTask as crashing. An
                    // Exception from execute is swallowed by the inner catch, while any other
                    // Throwable, including one from building the job, goes to handleThrowable
                    // under ReceiptSyncTask.
                    if (!CrashShieldHandler.isObjectCrashing(ReceiptSyncTask::class.java)) {
                        try {
                            val job = BackgroundJob(1)
                            try {
                                AppContext.executor().execute(job)
                            } catch (e: Exception) {
                            }
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, ReceiptSyncTask::class.java)
                        }
                    }
                }
            }
            else -> {
                if (flag) {
                    if (PlayChecker.isInstalled() && !().isNullOrEmpty()) {
                        val reportDir: File? = RangeUtils.reportDir()
                        // A null directory or a null listing becomes an empty array, so the later
                        // steps still run, with no reports.
                        val errorReportFiles: Array<File> = reportDir?.listFiles(ReportFileFilter(1)) ?: arrayOf()

                        val reports = mutableListOf<ErrorReport>()
                        errorReportFiles.forEach { file ->
                            val report = ErrorReport(file)
                            // Reports lacking a message or a timestamp are dropped before sorting.
                            if (report.message != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        reports.sortWith(ReportComparator(1))
                        val reportsArray = JSONArray()
                        var i = 0
                        // At most 1000 reports go into the JSON array, taken in ReportComparator
                        // order; with 1200 valid files, only the first 1000 after sorting are put.
                        while (i < reports.size && i < 1000) {
                            reportsArray.put(reports[i])
                            i++
                        }
                        // The callback receives the whole sorted list, including any reports past
                        // the 1000 that were put into the array.
                        RangeUtils.sendReports("error_reports", reportsArray, ReportsSentCallback(reports))
                    }
                }
            }
        }
    }

    /**
     * Kind 3 builds a jlFRFHM5KJ; every other kind builds an AdPlaybackState.
     */
    override fun u8DNSCV9wE(bundle: Bundle): com.fentavio.storyly.exoplayer2.common.vZAIUmffYj {
        when (kind) {
            3 -> {
                val builder = jlFRFHM5KJ.yUlEn2vg80()
                // Text fields are read without a presence check; Bundle.getCharSequence returns
                // null for an absent key, so those builder fields become null.
                builder.yUlEn2vg80 = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(0))
                builder.vZAIUmffYj = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(1))
                builder.F8qdfC7KDZ = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(2))
                builder.DAXN0HBf7c = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(3))
                builder.iQYRwilBue = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(4))
                builder.u8DNSCV9wE = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(5))
                builder.jlFRFHM5KJ = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(6))
                val artworkBytes: ByteArray? = bundle.getByteArray(jlFRFHM5KJ.yUlEn2vg80(10))
                val artworkType: Int? =
                    if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(29))) bundle.getInt(
                        jlFRFHM5KJ.yUlEn2vg80(29)
                    ) else null
                // The artwork bytes are cloned so the builder does not share the Bundle's array;
                // the artwork type stays null unless its key is present.
                builder.mlvrn4BMyU = artworkBytes?.clone()
                builder.mqroZ5Ketj = artworkType
                builder.vLskkcEOI2 = bundle.getParcelable<Uri>(jlFRFHM5KJ.yUlEn2vg80(11))
                builder.iHpaCElOfe = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(22))
                builder.hRswiB6Npj = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(23))
                builder.eeCMkibgkg = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(24))
                builder.SGt9mF7ePk = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(27))
                builder.ByJ19TNgPq = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(28))
                builder.yggwAhQSwA = bundle.getCharSequence(jlFRFHM5KJ.yUlEn2vg80(30))
                builder.LLVerSH7vQ =
                    bundle.getBundle(jlFRFHM5KJ.yUlEn2vg80(1000))
                // Nested bundles at indices 8 and 9 are converted with the same converter and cast
                // to mqroZ5Ketj; a missing or null nested bundle leaves its field unset.
                val converter = mqroZ5Ketj.eeCMkibgkg
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(8))) {
                    val bundle2 =
                        bundle.getBundle(jlFRFHM5KJ.yUlEn2vg80(8))
                    if (bundle2 != null) {
                        builder.xgPBpldabL = converter.u8DNSCV9wE(bundle2) as mqroZ5Ketj
                    }
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(9))) {
                    val bundle3 =
                        bundle.getBundle(jlFRFHM5KJ.yUlEn2vg80(9))
                    if (bundle3 != null) {
                        builder.REBH49npUj = converter.u8DNSCV9wE(bundle3) as mqroZ5Ketj
                    }
                }
                // Each int or boolean is set only when its key is present, so an absent key leaves
                // the builder field untouched instead of storing 0 or false.
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(12))) {
                    builder.k1Spc8fWJz = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(12))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(13))) {
                    builder.aNgOu9YURb = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(13))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(14))) {
                    builder.YbxzrqQE3y = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(14))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(15))) {
                    builder.gCVa3kcuVT = bundle.getBoolean(jlFRFHM5KJ.yUlEn2vg80(15))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(16))) {
                    builder.kErDvHR9sT = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(16))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(17))) {
                    builder.l6BZxWyjBs = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(17))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(18))) {
                    builder.xGfMAYD3kk = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(18))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(19))) {
                    builder.RWCR8ajbLh = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(19))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(20))) {
                    builder.Z8vx41w3mY = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(20))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(21))) {
                    builder.uYAamOe9D4 = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(21))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(25))) {
                    builder.rFzCvy14g3 = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(25))
                }
                if (bundle.containsKey(jlFRFHM5KJ.yUlEn2vg80(26))) {
                    builder.AIUCEZprXH = bundle.getInt(jlFRFHM5KJ.yUlEn2vg80(26))
                }

                return jlFRFHM5KJ(builder)
            }
            else -> {
                // Keys are base-36 renderings of 1 to 4, for example Integer.toString(1, 36) gives
                // "1". A missing list yields no ad groups, and each bundle in it is converted
                // through AdGroup.defaultPool and cast.
                val adGroupBundles: ArrayList<Bundle>? =
                    bundle.getParcelableArrayList(Integer.toString(1, 36))
                val adGroups: Array<AdPlaybackState.AdGroup> =
                    if (adGroupBundles == null) arrayOf() else Array(adGroupBundles.size) { i ->
                        AdPlaybackState.AdGroup.defaultPool.u8DNSCV9wE(adGroupBundles[i]) as AdPlaybackState.AdGroup
                    }
                // An absent resume position reads as 0, and an absent removed-group count also
                // reads as 0 through getInt's default.
                val adResumePositionUs: Long =
                    bundle.getLong(Integer.toString(2, 36), 0)
                val contentDurationUs: Long =
                    bundle.getLong(Integer.toString(3, 36), -9223372036854775807L) // C.TIME_UNSET
                val removedAdGroupCount = bundle.getInt(Integer.toString(4, 36))

                return AdPlaybackState(
                    adGroups,
                    adResumePositionUs,
                    contentDurationUs,
                    removedAdGroupCount
                )
            }
        }
    }

    /**
     * Kind 7 expects an HlsSampleQueue.Sample, and every other kind expects the other type, so
     * passing the wrong object throws ClassCastException.
     */
    override fun accept(object1: Any) {
        when (kind) {
            7 -> (object1 as HlsSampleQueue.Sample).sampleData.release()
            else -> (object1 as com.google.android.exoplayer2.source.gCVa3kcuVT.vZAIUmffYj).vZAIUmffYj.release()
        }
    }

    /**
     * Kind 1 returns attachedDbs; other kinds return a boxed Boolean that is true only when the
     * cursor has at least one row, so a count of 0 gives false.
     */
    override fun apply(object1: Any): Any? {
        when (kind) {
            1 -> return (object1 as SupportDatabase).attachedDbs
            else -> return java.lang.Boolean.valueOf((object1 as Cursor).count > 0)
        }
    }

    override fun onResponse(response: Any) {
        val res = response as String
    }

    override fun parse(reader: JsonReader): Any? {
        return ReportJsonParser.parseEntry(reader)
    }

    /**
     * Returns false for every kind.
     */
    override fun isActive(): Boolean {
        return false
    }

    /**
     * Failures are ignored for every kind.
     */
    override fun onFailure(e: Exception) {}
}
