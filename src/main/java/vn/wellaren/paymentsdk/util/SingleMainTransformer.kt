package vn.wellaren.paymentsdk.util

import unnamed.AndroidSchedulers
import unnamed.Single
import unnamed.SingleObserveOn
import unnamed.SingleSource
import unnamed.SingleTransformer

object SingleMainTransformer: SingleTransformer<Any,Any> {

    /**
     * Subscribes and delivers on the main thread, so callers may subscribe from any thread.
     */
    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        var SubscribedSingle = upstream.subscribeOn(AndroidSchedulers.mainThread())
        return SingleObserveOn(SubscribedSingle, AndroidSchedulers.mainThread())
    }
}
