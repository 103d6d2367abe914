/*
 * Holds the mutable state of a seek over a media input: target and current position, timestamps, a
 * state code and the last SeekResult. Subclasses supply readSeek and getDurationUs, and reset
 * restores the state between seeks. UnseekableMap is a TimestampSeeker that never offers a seek
 * position.
 */
package unnamed;

import java.io.IOException;

public abstract class BaseSeeker {
	public TimestampSeeker timestampSeeker;
	public TrackOutputHandle trackOutput;
	public ExtractorOutput extractorOutput;
	public final SeekBuffer outputBuffer = new SeekBuffer();
	public boolean started;
	public long timestamp;
	public long targetUs;
	public long position;
	public boolean finished;
	public int seekState;
	public long timeUs;
	public SeekResult seekResult = new SeekResult();
	public int searchIterations;
	public abstract boolean readSeek(Payload input, long position, SeekResult output) throws IOException;
	public abstract long getDurationUs(Payload input);

	public void setPosition(long position) {
		this.position = position;
	}

	/**
	 * A full reset replaces the SeekResult and zeroes timestamp and seekState; a partial one keeps
	 * them and sets seekState to 1. Both set timeUs to -1 and position to 0.
	 */
	public void reset(boolean resetSeekResult) {
		if (resetSeekResult) {
			seekResult = new SeekResult();
			timestamp = 0;
			seekState = 0;
		} else {
			seekState = 1;
		}
		timeUs = -1;
		position = 0;
	}

	public static final class SeekResult {
		public com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c result;
		public SeekType type;
	}


	public static final class UnseekableMap implements TimestampSeeker {
		@Override
		public final SeekMap createSeekMap() {
			return new SeekMap.UnseekableSeekMap(-9223372036854775807L);
		}

		@Override
		public final void setTimestamp(long timestamp) {

		}

		@Override
		public final long readPosition(DefaultExtractorInput defaultExtractorInput) {
			// Returns -1 for every input.
			return -1;
		}
	}

}
