package vn.wellaren.paymentsdk.util

import unnamed.AndroidSchedulers
import unnamed.Schedulers
import unnamed.Single
import unnamed.SingleObserveOn
import unnamed.SingleSource
import unnamed.SingleTransformer

object SingleIoTransformer: SingleTransformer<Any,Any> {
    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        // Subscription runs on the IO scheduler, and success or error is delivered on the main
        // thread.
        return SingleObserveOn(upstream.subscribeOn(Schedulers.IO), AndroidSchedulers.mainThread())
    }
}
