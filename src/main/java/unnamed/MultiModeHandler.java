/*
 * Bundles unrelated callback implementations into one class. The integer mode, fixed at
 * construction, picks the branch taken in apply, u8DNSCV9wE and setLoading. The JSON reader, the
 * extractor methods, accept and the empty listener methods ignore the mode. A caller must
 * therefore build an instance with the mode matching the interface it is handed to. An unmatched
 * mode falls to each method's default branch, which casts its argument and throws
 * ClassCastException on the wrong type.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class MultiModeHandler implements ObjectReader, Response.ErrorListener, com.fentavio.storyly.exoplayer2.common.vZAIUmffYj.yUlEn2vg80, ExtractorsFactory2, DialogChecker.ResultCallback, EventStore.Listener, ValueSource, TextInputLayout.u8DNSCV9wE, ResponseHandler.Callback, FrameParser.Callback, Transformer, UiUtils.ConfirmCallback {
    /**
     * Selects the branch in apply (0, 11, default), u8DNSCV9wE (2, 3, 4, default) and setLoading
     * (9, default).
     */
    public final int mode;

    /**
     * Reads one JSON object into a FrameGroup, accepting keys in any order and skipping unknown
     * ones. It rejects the object unless name, importance and frames were all seen.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        ReportEncoder reportEncoder = FrameParser.callback;
        jsonReader.beginObject();
        String str = null;
        Integer num = null;
        ImmutableList immutableList = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Acts as an explicit null check on the key before it is switched on.
            nextName.getClass();
            switch (nextName) {
                case "frames":
                    // Elements are parsed in order by FrameParser.parseFrame and wrapped in an
                    // ImmutableList, so a present but empty array still counts as supplied.
                    ArrayList arrayList = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        arrayList.add(FrameParser.parseFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    immutableList = new ImmutableList<>(arrayList);
                    break;
                case "importance":
                    num = jsonReader.nextInt();
                    break;
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null name");
                    }
                    str = nextString;
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of missing properties. For example, with name and importance absent,
        // the exception message becomes "Missing required properties: name importance".
        String str2 = str == null ? " name" : "";
        if (num == null) {
            str2 = str2.concat(" importance");
        }
        if (immutableList == null) {
            str2 = MiscUtils2.appendString(str2, " frames");
        }
        // An empty list means all three were set, so num.intValue() cannot hit a null.
        if (str2.isEmpty()) {
            return new FrameGroup(str, num.intValue(), immutableList);
        }
        throw new IllegalStateException("Missing required properties:".concat(str2));
    }

    /**
     * Mode 0 casts its argument to SupportDatabase and yields null, mode 11 queries an SQLite
     * database, and any other mode serializes a DelegateHolder to bytes.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                SupportDatabase supportDatabase = (SupportDatabase) obj;
                return null;
            case 11:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Encoding encoding = EventStore.encoding;
                // The query returns each transport context that at least one event row refers to,
                // once each because of DISTINCT. The cursor goes to EventStore.mapCursor with a
                // TypedDispatcher of mode 12, and the result is cast to List.
                return (List) EventStore.mapCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TypedDispatcher(12));
            default:
                DelegateHolder delegateHolder = (DelegateHolder) obj;
                // These getClass calls act as null checks, throwing NullPointerException before
                // any bytes are written.
                delegateHolder.getClass();
                ObjectRegistry objectRegistry = AdapterRegistry.ADAPTERS;
                objectRegistry.getClass();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                    objectRegistry.write(delegateHolder, outputStream);
                } catch (IOException e) {
                    // writing to an in-memory stream; failures are ignored
                }
                // If write throws part-way, the result holds only the bytes that reached the
                // stream before the exception.
                return outputStream.toByteArray();
        }
    }

    /**
     * Rebuilds an object from a Bundle whose keys are small integers written in base 36, so index
     * 0 is key "0" and index 4 is key "4". The mode selects which type is restored.
     */
    @Override
    public final com.fentavio.storyly.exoplayer2.common.vZAIUmffYj u8DNSCV9wE(Bundle bundle) {
        int i = this.mode;
        boolean z = false;
        switch (i) {
            case 2:
                // Key "0" must hold 1. A missing key reads as -1, so false is passed to
                // Logger3.require.
                if (bundle.getInt(Integer.toString(0, 36), -1) == 1) {
                    z = true;
                }
                Logger3.require(z);
                float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // -1 marks an absent value: a bundle with "1" set to 1.5f uses the float
                // constructor, while no key uses the no-argument one.
                return f == -1.0f ? new com.fentavio.storyly.exoplayer2.common.xgPBpldabL() : new com.fentavio.storyly.exoplayer2.common.xgPBpldabL(f);
            case 3:
                int i2 = bundle.getInt(Integer.toString(0, 36), 0);
                // Missing keys default to 0 for "0" and "2", false for "3", and
                // -9223372036854775807 for "1".
                long j = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long j2 = bundle.getLong(Integer.toString(2, 36), 0L);
                boolean z2 = bundle.getBoolean(Integer.toString(3, 36));
                Bundle bundle2 = bundle.getBundle(Integer.toString(4, 36));
                // A nested bundle under "4" is restored through AdPlaybackState.pool; without one,
                // AdPlaybackState.NONE is used.
                AdPlaybackState adPlaybackState = bundle2 != null ? (AdPlaybackState) AdPlaybackState.pool.u8DNSCV9wE(bundle2) : AdPlaybackState.NONE;
                com.fentavio.storyly.exoplayer2.common.aNgOu9YURb.vZAIUmffYj builder = new com.fentavio.storyly.exoplayer2.common.aNgOu9YURb.vZAIUmffYj();
                // The first two arguments are always null here, so only the five restored values
                // fill the builder.
                builder.jlFRFHM5KJ(null, null, i2, j, j2, adPlaybackState, z2);
                return builder;
            case 4:
                long j3 = bundle.getLong(AdPlaybackState.AdGroup.toBase36String(0));
                int i3 = bundle.getInt(AdPlaybackState.AdGroup.toBase36String(1), -1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.toBase36String(2));
                int[] intArray = bundle.getIntArray(AdPlaybackState.AdGroup.toBase36String(3));
                long[] longArray = bundle.getLongArray(AdPlaybackState.AdGroup.toBase36String(4));
                long j4 = bundle.getLong(AdPlaybackState.AdGroup.toBase36String(5));
                boolean z3 = bundle.getBoolean(AdPlaybackState.AdGroup.toBase36String(6));
                // Absent arrays and lists become empty ones, so the AdGroup constructor never
                // receives null for them. A missing "1" defaults the int to -1.
                if (intArray == null) {
                    intArray = new int[0];
                }
                if (parcelableArrayList == null) {
                    parcelableArrayList = new ArrayList();
                }
                return new AdPlaybackState.AdGroup(j3, i3, intArray, (Uri[]) parcelableArrayList.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, j4, z3);
            default:
                TrackGroupArray2 trackGroupArray2 = TrackGroupArray2.EMPTY;
                // Restores a TrackGroupArray2 from the list under "0", converting its entries via
                // BundleUtils.fromBundleList with TrackGroup.creator. When there is no list, the
                // no-argument constructor is used.
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                return parcelableArrayList2 == null ? new TrackGroupArray2() : new TrackGroupArray2((TrackGroup[]) BundleUtils.fromBundleList(TrackGroup.creator, parcelableArrayList2).toArray(new TrackGroup[0]));
        }
    }

    /**
     * Returns a fresh one-element array on every call, so a caller that modifies it does not
     * affect later calls.
     */
    public final StreamExtractor[] defaultExtractors() {
        return new StreamExtractor[]{new DefaultExtractor()};
    }

    /**
     * Volley errors are dropped whatever the mode.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
    }

    @Override
    public final void onEvent(DependencyProvider dependencyProvider) {
    }

    @Override
    public final void onClosed() {
    }

    /**
     * Acts only when z is true. Each branch guards its static targets through CrashShieldHandler,
     * returning early if the class is flagged and passing any Throwable to handleThrowable instead
     * of propagating it.
     */
    @Override
    public final void setLoading(boolean z) {
        switch (this.mode) {
            case 9:
                if (z) {
                    DeprecatedEventsManager deprecatedEventsManager = DeprecatedEventsManager.INSTANCE;
                    if (!CrashShieldHandler.isObjectCrashing(DeprecatedEventsManager.class)) {
                        try {
                            // isEnabled is set before loading, so it stays true even if
                            // loadDeprecatedEvents throws.
                            DeprecatedEventsManager.isEnabled = true;
                            DeprecatedEventsManager.INSTANCE.loadDeprecatedEvents();
                            return;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, DeprecatedEventsManager.class);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (z) {
                    AtomicBoolean atomicBoolean = AnrReportUploader.isRunning;
                    Class<AnrReportUploader> cls = AnrReportUploader.class;
                    // Synchronizing on the class serializes concurrent calls, and getAndSet lets
                    // only the first true call proceed. A second call finds the flag already true
                    // and returns without uploading or scheduling again.
                    synchronized (cls) {
                        if (CrashShieldHandler.isObjectCrashing(cls)) {
                            return;
                        }
                        try {
                            if (atomicBoolean.getAndSet(true)) {
                                return;
                            }
                            AppContextHolder appContextHolder = AppContextHolder.instance;
                            // Reports are uploaded only while the app is in the foreground; the
                            // watchdog is scheduled either way.
                            if (ApplicationChecker.isInForeground()) {
                                AnrReportUploader.uploadAnrReports();
                            }
                            int i = Watchdog.interval;
                            if (CrashShieldHandler.isObjectCrashing(Watchdog.class)) {
                                return;
                            }
                            try {
                                // Runs Watchdog.task immediately and then every 500 ms on the
                                // shared executor.
                                Watchdog.executor.scheduleAtFixedRate(Watchdog.task, 0L, 500, TimeUnit.MILLISECONDS);
                                return;
                            } catch (Throwable th2) {
                                CrashShieldHandler.handleThrowable(th2, Watchdog.class);
                                return;
                            }
                        } catch (Throwable th3) {
                            CrashShieldHandler.handleThrowable(th3, cls);
                            return;
                        }
                    }
                }
                return;
        }
    }

    /**
     * The mode cannot change later because the field is final.
     */
    public MultiModeHandler(int i) {
        this.mode = i;
    }

    @Override
    public final StreamExtractor[] createExtractors(Uri uri, Map map) {
        // uri and map are ignored, so every call yields the same single-DefaultExtractor setup.
        return defaultExtractors();
    }

    /**
     * Casts the argument and calls its no-argument method; any other type throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80) obj).F8qdfC7KDZ();
    }
}
