/*
 * Base for seekers that locate a timestamp in a stream. Subclasses read the first timestamp and
 * search a reader for a target time, filling a TrackState. This class keeps the seek phase, target
 * and byte position. UnseekableSeekMap reports one constant seek map, ignores durations and
 * answers every seek with -1.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public abstract class StreamSeeker {
    public OutputTarget outputTarget;
    public FrameSink frameSink;
    public long currentTimeUs;
    public TrackState currentTrack;
    public int seekPhase;
    public long seekPositionUs;
    public int trackIndex;
    public long bytePosition;
    public SeekMapProvider trackOutput;
    public boolean finished;
    public final ScratchBuffer scratchBuffer;
    public long minPositionUs;
    public boolean hasPendingSeek;

    public StreamSeeker() {
        this.scratchBuffer = new ScratchBuffer();
        this.currentTrack = new TrackState();
    }

    public abstract long readFirstTimestamp(BufferedDataReader bufferedDataReader);

    public abstract boolean searchForTimestamp(BufferedDataReader bufferedDataReader, long j, TrackState trackState) throws IOException;

    /**
     * A hard reset replaces the track state and clears the byte position and phase; a soft one
     * sets phase 1 and keeps both. Either way the target becomes -1 and the time 0.
     */
    public void reset(boolean hardReset) {
        if (hardReset) {
            this.currentTrack = new TrackState();
            this.bytePosition = 0L;
            this.seekPhase = 0;
        } else {
            this.seekPhase = 1;
        }
        this.seekPositionUs = -1L;
        this.currentTimeUs = 0L;
    }

    public void setCurrentTimeUs(long timeUs) {
        this.currentTimeUs = timeUs;
    }

    public static final class UnseekableSeekMap implements SeekMapProvider {

        @Override
        public final void setDurationUs(long j) {
        }

        @Override
        public final SeekMap2 getSeekPoints() {
            return new SeekMap2.ConstantSeekMap(-9223372036854775807L);
        }

        @Override
        public final long getSeekPosition(SeekInput seekInput) {
            return -1L;
        }
    }

    public static final class TrackState {
        public Format format;
        public TrackInfo.TrackOutputInfo outputInfo;
    }
}
