/*
 * Sets the owning TextureFrameSource's shared frameAvailable flag to true each time the
 * SurfaceTexture reports a new frame.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final TextureFrameSource owner;

    public FrameAvailableListener(TextureFrameSource owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.owner.frameAvailable.set(true);
    }
}
