/*
 * Side-effect consumer that stores each bitmap it receives in one cache, keyed by the URL it was
 * loaded from; null bitmaps are ignored.
 */
package vn.wellaren.paymentsdk.ui.service;

import android.graphics.Bitmap;

import unnamed.BitmapCache;
import io.reactivex.functions.Consumer;

public final class CacheSaver implements Consumer<Bitmap> {
    public final BitmapCache cache;
    public final String url;

    public CacheSaver(String url, BitmapCache cache) {
        this.cache = cache;
        this.url = url;
    }

    @Override
    public void accept(Bitmap bitmap) throws Exception {
        if (bitmap != null) {
            cache.put(url, bitmap);
        }
    }
}
