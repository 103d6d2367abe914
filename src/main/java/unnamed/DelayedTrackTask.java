/*
 * Deferred task that, when run, forwards a track id with its offset and length in milliseconds to
 * xGfMAYD3kk on the listener held in owner's vZAIUmffYj field. The arguments go in the order
 * offset, length, then id.
 */
package unnamed;

public final class DelayedTrackTask implements Runnable {
    public final com.google.android.exoplayer2.audio.yUlEn2vg80.yUlEn2vg80_2 owner;
    public final String trackId;
    public final long offsetMs;
    public final long lengthMs;

    public DelayedTrackTask(com.google.android.exoplayer2.audio.yUlEn2vg80.yUlEn2vg80_2 owner, String trackId, long offsetMs, long lengthMs) {
        this.owner = owner;
        this.trackId = trackId;
        this.offsetMs = offsetMs;
        this.lengthMs = lengthMs;
    }

    @Override
    public final void run() {
        String trackId = this.trackId;
        long offsetMs = this.offsetMs;
        long lengthMs = this.lengthMs;
        // The listener is read when the task runs, not when it is built, so whichever listener
        // owner holds at run time is used.
        com.google.android.exoplayer2.audio.yUlEn2vg80 listener = owner.vZAIUmffYj;
        int i = AllocatorConstants.SDK_INT;
        listener.xGfMAYD3kk(offsetMs, lengthMs, trackId);
    }
}
