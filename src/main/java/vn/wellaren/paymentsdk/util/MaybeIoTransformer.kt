/*
 * Maybe transformer that subscribes on the io scheduler and delivers the value, the completion or
 * the error on the Android main thread.
 */
package vn.wellaren.paymentsdk.util

import io.reactivex.MaybeTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object MaybeIoTransformer: MaybeTransformer<Any,Any> {
    override fun apply(upstream: Maybe<Any>): MaybeSource<Any> {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
