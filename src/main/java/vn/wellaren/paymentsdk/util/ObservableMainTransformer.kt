/*
 * Observable transformer whose subscription and every delivered event both run on the Android main
 * thread.
 */
package vn.wellaren.paymentsdk.util

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object ObservableMainTransformer: ObservableTransformer<Any,Any> {
    override fun apply(upstream: Observable<Any>): Observable<Any> {
        return upstream.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
