/*
 * Single transformer that subscribes on the io scheduler and delivers the success value or the
 * error on the Android main thread.
 */
package vn.wellaren.paymentsdk.util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

object SingleIoTransformer: SingleTransformer<Any,Any> {
    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
