/*
 * Turns an ICY metadata block into a Metadata that holds one IcyInfo. The bytes are decoded as
 * UTF-8, or as ISO-8859-1 if that fails, and the text is then scanned with STREAM_TITLE_PATTERN
 * for key/value pairs. The stream title and stream URL are kept, and the block's raw bytes are
 * always included. Both decoders are fields reused across calls, which is why each is reset after
 * every attempt.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends b6 {
    public static final Pattern STREAM_TITLE_PATTERN = Pattern.compile("", 32);
    public final CharsetDecoder utf8Decoder = CharsetConstants.UTF_8.newDecoder();

    public final CharsetDecoder latin1Decoder = CharsetConstants.ISO_8859_1.newDecoder();

    @Override
    public final Metadata decode(MetadataInput blockToDecode, ByteBuffer buffer) {
        CharsetDecoder latin1 = this.latin1Decoder;
        CharsetDecoder utf8 = this.utf8Decoder;
        String string;
        // Try UTF-8 first and fall back to ISO-8859-1; each decoder is reset and the buffer rewound after use.
        try {
            try {
                string = utf8.decode(buffer).toString();
            } finally {
                utf8.reset();
                ((Buffer) buffer).rewind();
            }
        } catch (CharacterCodingException e) {
            try {
                string = latin1.decode(buffer).toString();
            } catch (CharacterCodingException e2) {
                string = null;
            } finally {
                latin1.reset();
                ((Buffer) buffer).rewind();
            }
        }
        // The rewinds leave the position at zero, so this copies the whole block up to its limit.
        byte[] rawMetadata = new byte[buffer.limit()];
        buffer.get(rawMetadata);
        // Neither charset could decode the bytes, so title and URL stay null but the raw bytes are
        // still returned.
        if (string == null) {
            return new Metadata(new IcyInfo((String) null, (String) null, rawMetadata));
        }
        String streamTitle = null;
        String streamUrl = null;
        Matcher matcher = STREAM_TITLE_PATTERN.matcher(string);
        // Each search starts where the previous match ended; group 1 is read as the key and group
        // 2 as the value.
        for (int i = 0; matcher.find(i); i = matcher.end()) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
                // Keys match regardless of case, so StreamTitle and STREAMTITLE are the same key.
                // When a key repeats, its last value wins, and other keys are ignored.
                String lowerKey = Logger3.toLowerInvariant(key);
                if (!lowerKey.equals("streamurl")) {
                    if (lowerKey.equals("streamtitle")) {
                        streamTitle = value;
                    }
                } else {
                    streamUrl = value;
                }
            }
        }
        return new Metadata(new IcyInfo(streamTitle, streamUrl, rawMetadata));
    }
}
