/*
 * Loads one bitmap over the network for ImageService and feeds each decoded image into both of the
 * service's caches. It is the body of Observable.defer, so the blocking request runs only when the
 * deferred observable is subscribed, and on that thread.
 */
package vn.wellaren.paymentsdk.ui.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class BitmapLoader implements Callable<Observable<Bitmap>> {
    public final ImageService imageService;
    public final String url;

    public BitmapLoader(ImageService imageService, String url) {
        this.imageService = imageService;
        this.url = url;
    }

    @Override
    public Observable<Bitmap> call() throws Exception {
        OkHttpClient networkClient = imageService.networkClient;
        Observable<Bitmap> source;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();
            // execute() blocks the calling thread; any failure here or in decoding falls to the
            // catch below.
            Response response = networkClient.newCall(request).execute();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            } finally {
                response.body().close();
            }
            // decodeStream returns null for data it cannot decode, and that case becomes an error
            // that later turns into an empty result.
            source = bitmap == null ? Observable.<Bitmap>error(new NullPointerException()) : Observable.just(bitmap);
        } catch (Exception e) {
            source = Observable.error(new Throwable("Unknown Exception"));
        }
        // Bitmaps emitted here are saved to memory, then disk; null values are skipped.
        // A failed load ends empty, so no bitmap is cached or shown.
        return source.onErrorResumeNext(Observable.<Bitmap>empty())
                .doOnNext(imageService.saveToCache(url, imageService.memoryBitmapCache))
                .doOnNext(imageService.saveToCache(url, imageService.diskBitmapCache));
    }
}
