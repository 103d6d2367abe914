/*
 * Completable transformer whose subscription and whose completion or error delivery both run on
 * the Android main thread.
 */
package vn.wellaren.paymentsdk.util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer

object CompletableMainTransformer: CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource {
        var CompletableSubscribeOn =
            upstream.subscribeOn(AndroidSchedulers.mainThread())
        return CompletableSubscribeOn.observeOn(AndroidSchedulers.mainThread())
    }


}
