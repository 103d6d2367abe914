/*
 * Single transformer whose subscription and whose success or error delivery both run on the
 * Android main thread.
 */
package vn.wellaren.paymentsdk.util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

object SingleMainTransformer: SingleTransformer<Any,Any> {

    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        var SubscribedSingle = upstream.subscribeOn(AndroidSchedulers.mainThread())
        return SubscribedSingle.observeOn(AndroidSchedulers.mainThread())
    }
}
