package unnamed;

/**
 * Output for parsed media: hands out per-track sinks, takes a seek map callback and can be
 * released. UNSUPPORTED is a placeholder implementation for which every one of the three methods
 * throws UnsupportedOperationException.
 */
public interface FrameSink {
    public static final FrameSink UNSUPPORTED = new FrameSink() {
        @Override
        public final void setCallback(SeekMap2 seekMap) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final TrackSink createTrack(int id, int type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void release() {
            throw new UnsupportedOperationException();
        }
    };

    TrackSink createTrack(int id, int type);

    void release();

    void setCallback(SeekMap2 seekMap);
}
