/*
 * Flowable transformer that subscribes upstream on the io scheduler and delivers items, errors and
 * completion on the Android main thread.
 */
package vn.wellaren.paymentsdk.util

import io.reactivex.FlowableTransformer
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object FlowableIoTransformer: FlowableTransformer<Any,Any> {
    override fun apply(upstream: Flowable<Any>): Publisher<Any> {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
