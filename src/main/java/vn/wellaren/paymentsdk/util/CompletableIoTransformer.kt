/*
 * Completable transformer that subscribes upstream on the RxJava io scheduler and delivers
 * completion or error on the Android main thread.
 */
package vn.wellaren.paymentsdk.util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.schedulers.Schedulers

object CompletableIoTransformer : CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource {
        var scheduler = Schedulers.io();
        // Fails with a NullPointerException, before subscribeOn, if no io scheduler is returned.
        if (scheduler == null) {
            throw NullPointerException("scheduler is null");
        }
        var CompletableSubscribeOn = upstream.subscribeOn(scheduler);
        return CompletableSubscribeOn.observeOn(AndroidSchedulers.mainThread())

    }

}
