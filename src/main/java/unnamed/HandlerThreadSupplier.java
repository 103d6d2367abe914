/*
 * Supplies a new, unstarted HandlerThread on every get(), named by combining a fixed prefix with
 * the id through gCVa3kcuVT.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ya7 {
    public final int id;

    public HandlerThreadSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        int i = this.id;
        return new HandlerThread(com.fentavio.storyly.exoplayer2.core.mediacodec.yUlEn2vg80.gCVa3kcuVT(i, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
