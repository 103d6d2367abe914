/*
 * Decodes subtitle cues from a Parcel-encoded payload, using one input buffer and a pool of two
 * output buffers. A caller takes the input buffer from dequeueInputBuffer, fills its timeUs and
 * data, and hands it back through queueInputBuffer. It then calls dequeueOutputBuffer, which reads
 * the parcelable list under key "c" and wraps the converted cues in a CueOutput that shows them
 * from the input's time onward. The state field enforces that call order, and output buffers
 * return themselves to the pool when reset.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.fentavio.storyly.exoplayer2.decoder.DecoderException;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import com.google.android.exoplayer2.util.Assertions;

public final class BundleMetadataDecoder implements SubtitleDecoder {
    public boolean released;
    /**
     * 0 means the input buffer is free, 1 that the caller holds it, 2 that it is queued for
     * decoding; dequeueOutputBuffer and flush move it back to 0.
     */
    public int state;
    public final BundleParser extraDataBuffer = new BundleParser();
    public final TimedInputBuffer inputBuffer = new TimedInputBuffer();
    /**
     * Free output buffers; it holds at most two, since reset asserts the size before adding.
     */
    public final ArrayDeque availableOutputs = new ArrayDeque();

    public BundleMetadataDecoder() {
        for (int i = 0; i < 2; i++) {
            ArrayDeque arrayDeque = availableOutputs;
            // Each anonymous buffer clears its time and data on reset and puts itself back at the
            // head of the pool.
            arrayDeque.addFirst(new OutputBuffer() {
                @Override
                public final void reset() {
                    ArrayDeque deque = BundleMetadataDecoder.this.availableOutputs;
                    Assertions.checkState(deque.size() < 2);
                    // A buffer reset twice without being taken out fails here instead of being
                    // pooled twice.
                    Assertions.checkArgument(!deque.contains(this));
                    this.timeUs = 0;
                    this.data = null;
                    deque.addFirst(this);
                }
            });
        }
        this.state = 0;
    }

    @Override
    public final void queueInputBuffer(TimedInputBuffer timedInputBuffer) throws DecoderException {
        Assertions.checkState(!this.released);
        // Only the instance handed out by dequeueInputBuffer may be queued, and only once per
        // cycle.
        Assertions.checkState(this.state == 1);
        Assertions.checkArgument(this.inputBuffer == timedInputBuffer);
        this.state = 2;
    }

    @Override
    public final Object dequeueInputBuffer() throws DecoderException {
        TimedInputBuffer timedInputBuffer;
        Assertions.checkState(!this.released);
        // Returns null while the single input buffer is held by the caller or is waiting to be
        // decoded.
        if (this.state != 0) {
            timedInputBuffer = null;
        } else {
            this.state = 1;
            timedInputBuffer = this.inputBuffer;
        }
        return timedInputBuffer;
    }

    @Override
    public final void release() {
        this.released = true;
    }

    @Override
    public final Object dequeueOutputBuffer() throws DecoderException {
        Assertions.checkState(!this.released);
        // Null until input is queued and a pooled buffer is free; the input stays queued, so a
        // later call can retry.
        if (this.state != 2 || this.availableOutputs.isEmpty()) {
            return null;
        }
        OutputBuffer outputBuffer = (OutputBuffer) this.availableOutputs.removeFirst();
        // Input flagged with 4 yields an output with the same flag and no cues.
        if (this.inputBuffer.isEndOfStream(4)) {
            outputBuffer.setFlags(4);
        } else {
            TimedInputBuffer timedInputBuffer = this.inputBuffer;
            long j = timedInputBuffer.timeUs;
            ByteBuffer byteBuffer = timedInputBuffer.data;
            // getClass serves as a null check, so missing data throws here, as a missing "c" list
            // does below.
            byteBuffer.getClass();
            byte[] array = byteBuffer.array();
            // The cue list arrives as a marshalled Bundle.
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.unmarshall(array, 0, array.length);
            // unmarshall leaves the read position at the end of the data, so it is rewound before
            // the Bundle is read.
            parcelObtain.setDataPosition(0);
            Bundle bundle = parcelObtain.readBundle(Bundle.class.getClassLoader());
            parcelObtain.recycle();
            ArrayList parcelableArrayList = bundle.getParcelableArrayList("c");
            parcelableArrayList.getClass();
            outputBuffer.setContent(this.inputBuffer.timeUs, new CueOutput(j, ParcelUtil.copyOf(SubtitleCue.CREATOR, parcelableArrayList)), 0L);
        }
        // Resetting the input and returning to state 0 lets the next dequeueInputBuffer hand it
        // out again.
        this.inputBuffer.reset();
        this.state = 0;
        return outputBuffer;
    }

    @Override
    public final void flush() {
        Assertions.checkState(!this.released);
        // Drops any held or queued input; output buffers already given out are unaffected and
        // return through their own reset.
        this.inputBuffer.reset();
        this.state = 0;
    }

    @Override
    public final void setPositionUs(long positionUs) {
    }

    public static final class CueOutput implements SubtitleOutput {
        public final long timeUs;
        public final TrackUtil<SubtitleCue> cues;

        public CueOutput(long timeUs, TrackUtil<SubtitleCue> cues) {
            this.timeUs = timeUs;
            this.cues = cues;
        }

        @Override
        public final int getNextEventTimeIndex(long timeUs) {
            // There is only one event: index 0 while it lies after the query time, otherwise -1.
            // With timeUs 5000, a query at 4000 gives 0 and a query at 5000 gives -1.
            return this.timeUs > timeUs ? 0 : -1;
        }

        @Override
        public final int getEventCount() {
            return 1;
        }

        @Override
        public final long getEventTimeUs(int i) {
            Assertions.checkArgument(i == 0);
            return this.timeUs;
        }

        @Override
        public final List<SubtitleCue> getCues(long j) {
            // Cues show from timeUs onward; before that, an empty list is returned.
            TrackUtil cueList = j >= this.timeUs ? this.cues : ArrayTrackUtil.EMPTY;
            return cueList;
        }
    }
}
