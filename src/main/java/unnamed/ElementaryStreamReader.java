/*
 * Contract for readers that are given a timestamp adjuster, an output and an IdGenerator through
 * seek, receive data chunks through consume, and are reset with flush. Nested helpers support it:
 * IdGenerator builds track id strings from an optional prefix, a start value and a step.
 * SampleData pairs bytes with a MIME type, SubtitleTrack groups samples with a language and init
 * data, and TrackFactory builds readers from a SubtitleTrack.
 */
package unnamed;

import com.fentavio.storyly.exoplayer2.common.ParserException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface ElementaryStreamReader {
    void seek(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, IdGenerator idGenerator);
    void consume(int i, ParsableByteArray parsableByteArray) throws ParserException;
    void flush();

    /**
     * Integer.MIN_VALUE is a sentinel in two places: as the constructor's first argument it means
     * no prefix, and in nextId it means no id has been generated yet.
     */
    final class IdGenerator {
        public final int initialId;
        public final int idIncrement;
        public final String prefix;
        public String currentIdString;
        public int nextId;

        public IdGenerator(int i, int i2) {
            this(Integer.MIN_VALUE, i, i2);
        }

        public IdGenerator(int trackdId, int i, int i2) {
            // With a track id of 3 the prefix is "3/"; with Integer.MIN_VALUE it is empty, so ids
            // are bare numbers.
            this.prefix = trackdId != Integer.MIN_VALUE ? trackdId + "/" : "";
            this.initialId = i;
            this.idIncrement = i2;
            this.nextId = Integer.MIN_VALUE;
            this.currentIdString = "";
        }

        /**
         * Example with IdGenerator(3, 1, 2): the first call sets nextId to 1 and the string to
         * "3/1", and the second call gives 3 and "3/3".
         */
        public final void generateNewId() {
            int i = this.nextId;
            if (i == Integer.MIN_VALUE) {
                i = this.initialId;
            } else {
                i += this.idIncrement;
            }
            this.nextId = i;
            this.currentIdString = this.prefix + this.nextId;
        }

        /**
         * Throws until generateNewId has run at least once, because nextId still holds its
         * sentinel before that.
         */
        public final void ensureIdGenerated() {
            if (this.nextId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }
    }

    final class SampleData {
        public final byte[] data;
        public final String mimeType;

        public SampleData(String str, byte[] bArr) {
            this.mimeType = str;
            this.data = bArr;
        }
    }

    final class SubtitleTrack {
        public final List<SampleData> samples;
        public final byte[] initData;
        public final String language;

        public SubtitleTrack(int i, String str2, ArrayList samples, byte[] bArr) {
            this.language = str2;
            // A null list becomes an empty list; otherwise callers get a read-only view, so they
            // cannot add or remove samples through this field.
            this.samples = samples == null ? Collections.emptyList() : Collections.unmodifiableList(samples);
            this.initData = bArr;
        }
    }
    interface TrackFactory {
        ElementaryStreamReader createTrack(int i, SubtitleTrack subtitleTrack);
    }
}
