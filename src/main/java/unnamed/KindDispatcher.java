/*
 * Gathers many single-purpose callbacks in one class: restoring objects from a Bundle, parsing a
 * file payload from JSON, supplying stream extractors, looking up an optional FLAC extractor
 * constructor and toggling data collection. Methods that switch on kind (the Bundle restore,
 * onConfirm and setCollectionEnabled) pick their branch from the value passed to the constructor,
 * and every other method behaves the same for every kind. No other state is held, so an instance
 * only needs the right kind for the interface it is used through.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.belmelio.app.ui.dialog.HelpBookingStatusDialog;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Map;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class KindDispatcher implements DefaultExtractorsFactory.ExtensionLoader.ConstructorProvider, ExtractorsFactory2, ValueMapper, com.fentavio.storyly.exoplayer2.common.vZAIUmffYj.yUlEn2vg80, FeatureCheck.Callback, DialogChecker.ResultCallback, ValueSource, ReportJsonTransform.ObjectParser, UiUtils.ConfirmCallback {
        /**
         * Chooses the branch in the switching methods; any value with no matching case takes the
         * default branch.
         */
        public final int kind;

        @Override
        public Object parse(JsonReader reader) throws IOException {
                ReportEncoder reportEncoder = ReportJsonTransform.REPORT_ENCODER;
                String str = null;
                byte[] bArr = null;
                reader.beginObject();
                while (reader.hasNext()) {
                        String nextName = reader.nextName();
                        nextName.getClass();
                        if (nextName.equals("filename")) {
                                str = reader.nextString();
                                if (str == null) {
                                        throw new NullPointerException("Null filename");
                                }
                        } else if (nextName.equals("contents")) {
                                bArr = Base64.decode(reader.nextString(), 2);
                                if (bArr == null) {
                                        throw new NullPointerException("Null contents");
                                }
                        } else {
                                reader.skipValue();
                        }
                }
                reader.endObject();
                // Collects the names of missing fields: with only a filename present the message
                // ends "Missing required properties: contents", and with neither it lists both.
                String concat = str == null ? " filename" : "";
                if (bArr == null) {
                        concat = concat.concat(" contents");
                }
                if (concat.isEmpty()) {
                        return new FilePayload(str, bArr);
                }
                throw new IllegalStateException("Missing required properties:".concat(concat));
        }

        @Override
        public Object apply(Object obj) {
                return ((SupportDatabase) obj).getValue();
        }

        public StreamExtractor[] createDefaultExtractors() {
                return new StreamExtractor[]{new DefaultExtractor()};
        }

        @Override
        public com.fentavio.storyly.exoplayer2.common.vZAIUmffYj u8DNSCV9wE(Bundle bundle) {
                switch (this.kind) {
                        case 1:
                                // Kind 1 reads three longs and two floats in key order, each
                                // taking its default when absent.
                                return new com.fentavio.storyly.exoplayer2.common.u8DNSCV9wE.iQYRwilBue(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f), bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
                        case 2:
                                Logger3.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                                int i = bundle.getInt(Integer.toString(1, 36), 5);
                                float f = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                                // A float of -1 at key "2", including its absence, selects the
                                // constructor without the float.
                                if (f == -1.0f) {
                                        return new com.fentavio.storyly.exoplayer2.common.vLskkcEOI2(i);
                                }
                                return new com.fentavio.storyly.exoplayer2.common.vLskkcEOI2(i, f);
                        case 3:
                                Bundle bundle2 = bundle.getBundle(Integer.toString(0, 36));
                                // getClass on a missing nested bundle throws NullPointerException
                                // before the track group is built; the same holds for the int
                                // array below.
                                bundle2.getClass();
                                TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.u8DNSCV9wE(bundle2);
                                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                                intArray.getClass();
                                // An empty array becomes an empty list; otherwise the whole array,
                                // from 0 to its length, is viewed as a list.
                                return new TrackOverride(trackGroup, intArray.length == 0 ? Collections.emptyList() : new Ints.IntArrayAsList(0, intArray.length, intArray));
                        default:
                                int i2 = bundle.getInt(Integer.toString(0, 36), 0);
                                int i3 = bundle.getInt(Integer.toString(1, 36), 0);
                                int i4 = bundle.getInt(Integer.toString(2, 36), 0);
                                float f2 = bundle.getFloat(Integer.toString(3, 36), 1.0f);
                                // The float from key "3" is passed second, ahead of the ints from
                                // keys "1" and "2".
                                return new VideoDimensions(i2, f2, i3, i4);
                }
        }

        @Override
        public Constructor getConstructor2() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
                int[] iArr = DefaultExtractorsFactory.defaultOrder;
                // Class.forName throws ClassNotFoundException when the FLAC extension is absent;
                // if it is present but isAvailable does not return TRUE, null is returned instead
                // of a constructor.
                if (!Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
                        return null;
                }
                // The returned constructor takes one int argument.
                return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(StreamExtractor.class).getConstructor(Integer.TYPE);
        }

        @Override
        public boolean supportsFormat(int i, int i2, int i3, int i4, int i5) {
                return false;
        }

        @Override
        public void onConfirm() {
                switch (this.kind) {
                        case 15:
                                return;
                        default:
                                int i = HelpBookingStatusDialog.requestCode;
                                return;
                }
        }

        @Override
        public void setCollectionEnabled(boolean z) {
                switch (this.kind) {
                        case 9:
                                if (!z) {
                                        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
                                        return;
                                }
                                // Kind 9 only sets the shared flag when enabling.
                                AppContextHolder.collectionEnabled = true;
                                return;
                        default:
                                if (!z) {
                                        return;
                                }
                                RemoteRulesLoader remoteRulesLoader = RemoteRulesLoader.INSTANCE;
                                // Skips the work once RemoteRulesLoader is flagged as crashing,
                                // and any throwable from the block is reported to the handler for
                                // that class.
                                if (CrashShieldHandler.isObjectCrashing(RemoteRulesLoader.class)) {
                                        return;
                                }
                                try {
                                        try {
                                                // The session task runs on the shared executor; a
                                                // failure to submit is caught and the method
                                                // returns.
                                                AppContextHolder.getExecutor().execute(new SessionTask(0));
                                        } catch (Exception e) {
                                                StringUtils4 stringUtils4 = StringUtils4.INSTANCE;
                                                AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
                                        }
                                        return;
                                } catch (Throwable th) {
                                        CrashShieldHandler.handleThrowable(th, RemoteRulesLoader.class);
                                }
                }
        }

        @Override
        public StreamExtractor[] createExtractors(Uri uri, Map map) {
                // The Uri and map are ignored; every call returns a new array holding a single
                // DefaultExtractor.
                return createDefaultExtractors();
        }

        @Override
        public void accept(Object obj) {
                ((com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80) obj).yUlEn2vg80();
        }

        public KindDispatcher(int obj) {
                this.kind = obj;
        }
}
