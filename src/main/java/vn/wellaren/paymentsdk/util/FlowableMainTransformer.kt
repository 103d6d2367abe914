package vn.wellaren.paymentsdk.util

import io.reactivex.FlowableTransformer
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shared instance that RxUtils.applyFlowableMainTransformer casts to the caller's type.
 */
object FlowableMainTransformer: FlowableTransformer<Any,Any> {
    override fun apply(upstream: Flowable<Any>): Publisher<Any> {
        // Work is subscribed on the main thread, and results arrive on the main thread.
        return upstream.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
    }
}
