/*
 * Singleton bitmap loader that looks up a URL in a memory cache, then a disk cache, then the
 * network, and emits the first hit. Disk hits are copied into memory, and network hits go into
 * both caches through BitmapLoader, so later requests for the same URL stop earlier in the chain.
 * clearCache empties both caches.
 */
package vn.wellaren.paymentsdk.ui.service;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.File;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.OkHttpClient;
import unnamed.BitmapCache;
import unnamed.DiskBitmapCache;
import unnamed.MemoryBitmapCache;

@Keep
public class ImageService {
    /**
     * volatile lets the double-checked getInstance publish a fully built service to other threads.
     */
    private static volatile ImageService instance;

    final MemoryBitmapCache memoryBitmapCache;
    final DiskBitmapCache diskBitmapCache;
    final OkHttpClient networkClient;


    private ImageService(MemoryBitmapCache memoryBitmapCache, DiskBitmapCache diskBitmapCache, OkHttpClient networkClient) {
        this.memoryBitmapCache = memoryBitmapCache;
        this.diskBitmapCache = diskBitmapCache;
        this.networkClient = networkClient;
    }

    /**
     * Context and client are used only by the first call, which builds the instance; later calls
     * return the existing service and ignore both arguments.
     */
    public static ImageService getInstance(@NonNull Context context, @NonNull OkHttpClient config) {
        ImageService result = instance;
        if (result == null) {
            synchronized (ImageService.class) {
                result = instance;
                if (result == null) {
                    instance = result = new ImageService(
                            MemoryBitmapCache.INSTANCE,
                            DiskBitmapCache.getInstance(context),
                            config);
                }
            }
        }

        return result;
    }

    private Observable<Bitmap> loadFromCache(String url, BitmapCache cache) {
        Bitmap bitmap = cache.get(url);
        if (bitmap == null) {
            // nothing cached: an empty source so the next source in the chain is tried
            // A cache miss yields an empty observable, so concat moves on to the next source.
            return Observable.empty();
        }
        return Observable.just(bitmap);
    }

    /**
     * Package-private so that BitmapLoader can attach the same saver to its network results.
     */
    final Consumer<Bitmap> saveToCache(String url, BitmapCache cache) {
        return new CacheSaver(url, cache);
    }

    @Keep
    public Observable<Bitmap> loadImage(String url) {
        return Observable.just(url).flatMap(fetchImage());
    }

    @Keep
    public void clearCache() {
        // Files are deleted before the directory because File.delete fails on a non-empty
        // directory. listFiles returns null when the directory is missing, hence the check.
        synchronized (diskBitmapCache.cacheDir) {
            File[] files = diskBitmapCache.cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            diskBitmapCache.cacheDir.delete();
        }
        memoryBitmapCache.cache.trimToSize(-1);
    }

    private Function<String, ObservableSource<Bitmap>> fetchImage() {
        return new Function<String, ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> apply(final String url) throws Exception {
                Observable<Bitmap> onlineSource = Observable
                        .defer(new BitmapLoader(ImageService.this, url));

                // memory first, then disk, then network; the first bitmap found wins
                Maybe<Bitmap> firstBitmap = Observable.concat(
                        loadFromCache(url, memoryBitmapCache),
                        loadFromCache(url, diskBitmapCache).doOnNext(saveToCache(url, memoryBitmapCache)),
                        onlineSource).firstElement();
                return firstBitmap.toObservable();
            }
        };
    }
}
