package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A store of downloaded bitmaps by their address (the payment SDK's bank logos).
 */
public interface BitmapCache {
    Bitmap get(@NonNull String url);

    void put(@NonNull String url, @NonNull Bitmap bitmap);
}
