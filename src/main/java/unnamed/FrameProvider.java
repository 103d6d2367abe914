/*
 * Contract for a frame source that gives count, width, height, stride, and pixels as a Bitmap or a
 * non-null ByteBuffer, plus clear and release.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public interface FrameProvider
{
    public interface Callback2
    {
    }

    int getFrameCount();

    int getWidth();

    int getHeight();

    int getStride();

    Bitmap getBitmap();

    @NonNull ByteBuffer getBuffer();

    void clear();

    void release();
}
