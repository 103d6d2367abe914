/*
 * Routes the tracks of an extractor to outputs picked by track id. The first start call hands this
 * object to the extractor through init, and later calls seek and rebind every known track. Each id
 * gets one DelegatingTrackOutput. It forwards formats and samples to the matching SourceSelection
 * source, or to a discarding output when nothing matches. release snapshots each track's last
 * format into formats. After that, createTrack refuses new ids. chunkOutput and sampleOffsetUs are
 * shared state that createTrack and start both use to bind tracks.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class MultiTrackExtractorOutput implements FrameSink, ExtractorOutput2 {

    public final Format primaryFormat;
    public final DataSource extractorOutput;
    public final SparseArray<DelegatingTrackOutput> trackOutputs;
    public boolean initialized;
    public long sampleOffsetUs;
    public SeekMap2 seekMap;
    public Format[] formats;
    public final int trackType;
    public ExtractorOutput2.SeekMapHolder chunkOutput ;
    /**
     * A repeated id returns the existing output. New ids are accepted only while formats is still
     * null, that is, before release has run.
     */
    @Override
    public final TrackOutput createTrack(int id, int type) {
        DelegatingTrackOutput trackOutput = trackOutputs.get(id);
        if (trackOutput == null) {
            Assertions.checkState(formats == null);
             // Only tracks whose type equals trackType get primaryFormat as an override. Every
             // other type passes its formats through unchanged.
             Format trackFormat = type == trackType ? primaryFormat : null;
            trackOutput = new DelegatingTrackOutput(id, type, trackFormat);
            // The binding uses whatever chunkOutput and sampleOffsetUs the latest start call
            // stored.
            trackOutput.bind(chunkOutput, sampleOffsetUs);
            trackOutputs.put(id, trackOutput);
        }
        return trackOutput;    }

    /**
     * Every track must already have received a format. A track whose lastFormat is null fails
     * checkNotNull. The array follows the SparseArray's key order.
     */
    @Override
    public final void release() {
        final Format[] formats = new Format[trackOutputs.size()];
        for (int i = 0; i < trackOutputs.size(); i++) {
            final  Format format = trackOutputs.valueAt(i).lastFormat;
            Assertions.checkNotNull(format);
            formats[i] = format;
        }
        this.formats = formats;
    }

    @Override
    public final void setCallback(SeekMap2 seekMap) {
        this.seekMap = seekMap;
    }


    public MultiTrackExtractorOutput(DataSource extractorOutput, int trackType, Format primaryFormat) {
        this.extractorOutput = extractorOutput;
        this.trackType = trackType;
        this.primaryFormat = primaryFormat;
        this.trackOutputs = new SparseArray<>();
    }


    // -9223372036854775807L marks an unset start position
    public final void start(ExtractorOutput2.SeekMapHolder chunkOutput, long startPositionUs, long endPositionUs) {
        // These are stored before init so that tracks created during init bind to the current
        // chunk output and cutoff.
        this.chunkOutput = chunkOutput;
        this.sampleOffsetUs = endPositionUs;
        if (initialized) {
            // On repeat starts the extractor always seeks, with position 0 used when the start is
            // unset. Each track is then rebound with endPositionUs as its cutoff.
            extractorOutput.seek(0, startPositionUs == -9223372036854775807L ? 0 : startPositionUs);
            int index = 0;
            while (true) {
                final int sparseArraysize = trackOutputs.size();
                if (index >= sparseArraysize) {
                    break;
                }
                final  DelegatingTrackOutput trackOutput = trackOutputs.valueAt(index);
                trackOutput.bind(chunkOutput, endPositionUs);
                index++;
            }
        } else {
            // The first start only seeks when a real start position was given.
            extractorOutput.init(this);
            if (startPositionUs != -9223372036854775807L) {
                extractorOutput.seek(0, startPositionUs);
            }
            initialized = true;
        }
    }


    /**
     * Forwards one track's data to a swappable delegate. The delegate is chosen by bind and
     * replaced by the discarding output once a sample reaches the cutoff.
     */
    public static final class DelegatingTrackOutput implements TrackOutput {
        public final int trackId;
        public final  Format overrideFormat;
        public final DiscardingTrackOutput discardingOutput;

        public long startTimeUs;

        public TrackOutput delegate;
        /**
         * The most recent format is kept so that bind can replay it to a newly chosen delegate,
         * and so that release can collect it.
         */
        public Format lastFormat;

        @Override
        public final void format(Format sampleFormat) {
            // When an override exists, the incoming format is combined with it through DAXN0HBf7c
            // before it is stored and forwarded.
            final Format format = overrideFormat != null ? sampleFormat.DAXN0HBf7c(overrideFormat) : sampleFormat;
            this.lastFormat = format;
            delegate.format(format);
        }

        public DelegatingTrackOutput(int id, int type, Format overrideFormat) {
            trackId = type;
            this.overrideFormat = overrideFormat;
            discardingOutput = new DiscardingTrackOutput();
        }


        // Samples at or after startTimeUs are sent to the discarding output
        @Override
        public final void sampleMetadata(long timestampUs, int sampleFlags, int sampleSize, int remainingSampleSize, TrackOutput.EncryptionData encryptionData) {
            if (startTimeUs != -9223372036854775807L && timestampUs >= startTimeUs) {
                // The switch lasts until the next bind, so all later samples on this track are
                // also discarded.
                delegate = discardingOutput;
            }
            delegate.sampleMetadata(timestampUs, sampleFlags, sampleSize, remainingSampleSize, encryptionData);
        }

        /**
         * The IOException from the delegate is passed on unchanged but undeclared, because
         * rethrow's generic cast makes it unchecked at compile time.
         */
        @Override
        public final int readData(DataReader input, int length, boolean allowEndOfInput) {
            try {
                return readDataUnchecked(input, length, allowEndOfInput);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Only reorders the arguments; the data goes to the current delegate.
         */
        @Override
        public final void appendData(int length, DataBuffer data) {
            appendDataInternal(data, length);
        }


        @Override
        public final void appendDataInternal(DataBuffer data, int length){
            delegate.appendData(length, data);
        }

        public final int readDataUnchecked(DataReader input, int length, boolean allowEndOfInput) throws IOException {
            return delegate.readData(input, length, allowEndOfInput);
        }

        // Rethrows the throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

                public final void bind(ExtractorOutput2.SeekMapHolder chunkOutput, long startTimeUs){
                    // Without a chunk output every call on this track is discarded, and
                    // startTimeUs keeps its previous value.
                    if(chunkOutput == null){
                        delegate = discardingOutput;
                    }else{
                        this.startTimeUs = startTimeUs;
                        // A chunk output that is not a SourceSelection fails here with a
                        // ClassCastException.
                        SourceSelection sourceSelection = (SourceSelection) chunkOutput;
                        int encodingIndex = 0;
                        TrackOutput delegatingOutput;
                        while (true){
                            // Linear search of indices for trackId. For example, with indices [1,
                            // 3] and trackId 3 the loop stops at position 1 and uses sources[1].
                            // With no match, a fresh DiscardingTrackOutput is used.
                            if (encodingIndex >= sourceSelection.indices.length){
                                delegatingOutput =  new DiscardingTrackOutput();
                                break;
                            }
                             int encodingTrackOutput  = sourceSelection.indices[encodingIndex];
                            if (trackId == encodingTrackOutput){
                                delegatingOutput = sourceSelection.sources[encodingIndex];
                                break;
                            }
                            encodingIndex = encodingIndex + 1;
                        }
                        delegate = delegatingOutput;

                        // Replaying the last known format means the new delegate sees a format
                        // before any further samples.
                        Format format = lastFormat;
                        if (format != null){
                            delegatingOutput.format(format);
                        }
                    }
                    }
    }

    /**
     * Created once when the class loads and shared by every user of this field.
     */
    public static final LongHolder SHARED_SINGLETON;

    static {
        new BundleConverter(10);
        SHARED_SINGLETON = new LongHolder();
    }

    }
