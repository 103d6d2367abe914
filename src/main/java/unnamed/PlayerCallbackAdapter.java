/*
 * One adapter class implements several single-method callback interfaces. Its kind field chooses
 * the behaviour of invoke, apply and u8DNSCV9wE, while the other methods ignore it. It reports the
 * device form factor, supplies a default stream extractor, tests ID3 frame headers, parses a JSON
 * object into library build info that needs three strings, and rebuilds two kinds of objects from
 * a Bundle.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;
import com.fentavio.storyly.exoplayer2.core.ExoTimeoutException;

import java.io.IOException;
import java.util.Map;

public final class PlayerCallbackAdapter
        implements ListenerEvent,
                   com.fentavio.storyly.exoplayer2.common.vZAIUmffYj.yUlEn2vg80,
                   Callback2,
                   TagDecoder.FramePredicate,
                   ExtractorsFactory2,
                   NameProvider,
                   ReportJsonTransform.ObjectParser,
                   Transformer,
                   ConfirmCallback {
    /**
     * Set once at construction. invoke tests for 3, apply for 0 and u8DNSCV9wE for 1; each sends
     * every other value to its default branch.
     */
    public final int kind;

    public PlayerCallbackAdapter(int i) {
        this.kind = i;
    }

    @Override
    public String getName(Context context) {
        // Checks run in the order television, watch, automotive (API 23 and up), embedded (API 26
        // and up), and the first match wins. A device that reports none of them, or automotive
        // below API 23, yields an empty string.
        int i = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television")
               ? "tv" :
               context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
               ? "watch" : i >= 23 && context.getPackageManager()
                       .hasSystemFeature("android.hardware.type.automotive")
               ? "auto" :
               i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
               ? "embedded" : "";
    }

    /**
     * Builds a new one-element array on each call; createExtractorsFor also ends up here and
     * ignores its uri and map.
     */
    public StreamExtractor[] createDefaultExtractors() {
        return new StreamExtractor[] {new DefaultExtractor()};
    }

    // Matches the ID3 frame ids "COMM" and "MLLT" (the last byte is ignored for version 2 tags).
    @Override
    public boolean matchesTagHeader(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void invoke(Object obj) {
        // Kind 3 reports a playback error caused by a timeout to the listener; any other kind
        // signals the first rendered frame.
        switch (this.kind) {
            case 3: {
                com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj listener =
                        (com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj) obj;
                int i = ExoPlayerHolder.isTrackingSent;
                // The timeout exception becomes the cause of the playback exception that is handed
                // to Sw1qISTYcq.
                ExoTimeoutException timeoutException = new ExoTimeoutException(1);
                listener.Sw1qISTYcq(new ExoPlaybackException(2, 1003, timeoutException));
                return;
            }
            default:
                ((com.fentavio.storyly.exoplayer2.common.mlvrn4BMyU.vZAIUmffYj) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 returns the database path; any other kind treats obj as a RequestBuilderFactory,
        // so an object of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((SupportDatabase) obj).getPath();
            default:
                return ((RequestBuilderFactory) obj).create();
        }
    }

    @Override
    public StreamExtractor[] createExtractorsFor(Uri uri, Map map) {
        return createDefaultExtractors();
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        JsonDataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
        // Reads a single object. A repeated key keeps its last value and unknown keys are skipped,
        // so only libraryName, arch and buildId affect the result.
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "libraryName":
                    str2 = jsonReader.nextString();
                    if (str2 == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;

                case "arch":
                    str = jsonReader.nextString();
                    if (str == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;

                case "buildId":
                    str3 = jsonReader.nextString();
                    if (str3 == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;

                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the name of each field never seen, in the order arch, libraryName, buildId. For
        // example, an object with only libraryName leaves " arch buildId", and the error reads
        // "Missing required properties: arch buildId".
        String str4 = "";
        if (str == null) {
            str4 = str4.concat(" arch");
        }
        if (str2 == null) {
            str4 = str4.concat(" libraryName");
        }
        if (str3 == null) {
            str4 = MiscUtils2.concat(str4, " buildId");
        }
        if (str4.isEmpty()) {
            return new AutoValue_LibraryBuildInfo(str, str2, str3);
        }
        throw new IllegalStateException("Missing required properties:".concat(str4));
    }

    @Override
    public com.fentavio.storyly.exoplayer2.common.vZAIUmffYj u8DNSCV9wE(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Integer.toString(n, 36) turns 0, 1 and 2 into the keys "0", "1" and "2". Key "0"
                // must hold 0 for the argument check to get true; a missing key reads as -1.
                Logger3.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                // When key "1" is true, the boolean under key "2" is passed on; otherwise the
                // no-argument constructor is used.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return new com.fentavio.storyly.exoplayer2.common.iQYRwilBue(
                            bundle.getBoolean(Integer.toString(2, 36), false));
                }
                return new com.fentavio.storyly.exoplayer2.common.iQYRwilBue();
            default: {
                // Each of the five fields is read only if its key is present, so an empty Bundle
                // yields the values 0, 0, 1, 1, 0.
                int contentType = bundle.containsKey(PlaybackOptions.keyForField(0)) ? bundle.getInt(PlaybackOptions.keyForField(0)) : 0;
                int flags = bundle.containsKey(PlaybackOptions.keyForField(1)) ? bundle.getInt(PlaybackOptions.keyForField(1)) : 0;
                int usage = bundle.containsKey(PlaybackOptions.keyForField(2)) ? bundle.getInt(PlaybackOptions.keyForField(2)) : 1;
                int capturePolicy = bundle.containsKey(PlaybackOptions.keyForField(3)) ? bundle.getInt(PlaybackOptions.keyForField(3)) : 1;
                int spatialization = bundle.containsKey(PlaybackOptions.keyForField(4)) ? bundle.getInt(PlaybackOptions.keyForField(4)) : 0;
                return new PlaybackOptions(contentType, flags, usage, capturePolicy, spatialization);
            }
        }
    }
}
