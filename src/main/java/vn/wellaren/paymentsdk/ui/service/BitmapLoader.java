package vn.wellaren.paymentsdk.ui.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;

import unnamed.NetworkClient;
import unnamed.Observable;
import unnamed.Request2;

/**
 * Runs inside defer, so the blocking HTTP call happens at subscription on the subscribing thread.
 */
public final class BitmapLoader implements Callable<Observable<Bitmap>> {
    public final ImageService imageService;
    public final String url;

    public BitmapLoader(ImageService imageService, String url) {
        this.imageService = imageService;
        this.url = url;
    }

    @Override
    public Observable<Bitmap> call() throws Exception {
        NetworkClient networkClient = imageService.networkClient;
        Observable<Bitmap> source;
        try {
            Request2.Builder builder = new Request2.Builder();
            builder.url(url);
            Request2 request = builder.build();
            Bitmap bitmap = BitmapFactory.decodeStream(
                    networkClient.httpClient.newCall(request).execute().body.byteStream());
            // decodeStream gives null for undecodable data, which becomes an error.
            source = bitmap == null ? Observable.<Bitmap>error(new NullPointerException()) : Observable.just(bitmap);
        } catch (Exception e) {
            // Every exception is replaced by one generic Throwable, so the original cause is lost.
            source = Observable.error(new Throwable("Unknown Exception"));
        }
        // Bitmaps emitted here are saved to memory, then disk; null values are skipped.
        return source.onErrorResumeNext(new LoadErrorFallback())
                .doOnNext(imageService.saveToCache(url, imageService.memoryBitmapCache))
                .doOnNext(imageService.saveToCache(url, imageService.diskBitmapCache));
    }
}
