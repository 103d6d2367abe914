package unnamed;

import com.fentavio.storyly.exoplayer2.extractor.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttDecoder extends AbstractSubtitleDecoder {
    /**
     * Reused across calls; reset points it at the new data and length each time.
     */
    public final ParsableByteArray sampleData = new ParsableByteArray();

    @Override
    public final Subtitle createSubtitle(int length, boolean reset, byte[] data) throws SubtitleDecoderException {
        ParsableByteArray sampleData = this.sampleData;
        sampleData.reset(length, data);
        ArrayList arrayList = new ArrayList<>();
        while (true) {
            // An empty sample, or one consumed exactly, yields a subtitle of the cues gathered so
            // far; 1 to 7 leftover bytes cannot hold a header and lead to the exception at the
            // end.
            int bytesLeft = sampleData.limit - sampleData.position;
            if (bytesLeft <= 0) {
                return new StaticCueSubtitle(arrayList);
            }
            if (bytesLeft < 8) {
                break;
            }
            int boxSize = sampleData.readInt();
            // 0x76747463: 'vttc' cue box
            if (sampleData.readInt() == 1987343459) {
                // Sizes include their own 8-byte header: for a 20-byte cue box with one 12-byte
                // child, 12 remain here, the child header leaves 4, its 4-byte payload leaves 0
                // and the loop stops.
                boxSize -= 8;
                CharSequence charSequence = null;
                Cue.Builder cueBuilder = null;
                while (boxSize > 0) {
                    if (boxSize < 8) {
                        throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
                    }
                    int childSize = sampleData.readInt();
                    int childType = sampleData.readInt();
                    boxSize -= 8;
                    int payloadSize = childSize - 8;
                    byte[] bytes = sampleData.data;
                    // Each child's payload is decoded as UTF-8 and skipped whatever its type, so
                    // unknown children are passed over.
                    String payload = Util.fromUtf8Bytes(sampleData.position, payloadSize, bytes);
                    sampleData.skipBytes(payloadSize);
                    boxSize -= payloadSize;
                    // 0x73747467: 'sttg' settings box
                    if (childType == 1937011815) {
                        WebvttParser.WebvttCueBuilder webvttCueBuilder = new WebvttParser.WebvttCueBuilder();
                        WebvttParser.parseSettings(payload, webvttCueBuilder);
                        cueBuilder = webvttCueBuilder.toCueBuilder();
                        continue;
                    }
                    // 0x7061796C: 'payl' text box
                    if (childType == 1885436268) {
                        charSequence = WebvttParser.parseCueText(null, payload.trim(), Collections.emptyList());
                    }
                }
                // A cue box without a text child still yields a cue, with empty text.
                if (charSequence == null) {
                    charSequence = "";
                }
                Cue cue;
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence;
                    cue = cueBuilder.build();
                } else {
                    // Without a settings child, a fresh default builder supplies the cue layout.
                    Pattern cuePattern = WebvttParser.CUE_PATTERN;
                    WebvttParser.WebvttCueBuilder webvttCueBuilder = new WebvttParser.WebvttCueBuilder();
                    webvttCueBuilder.text = charSequence;
                    cue = webvttCueBuilder.toCueBuilder().build();
                }
                arrayList.add(cue);
                continue;
            }
            boxSize -= 8;
            sampleData.skipBytes(boxSize);
        }
        throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
    }
}
