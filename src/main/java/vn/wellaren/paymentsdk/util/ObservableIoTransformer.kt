package vn.wellaren.paymentsdk.util

import unnamed.AndroidSchedulers
import unnamed.Observable
import unnamed.ObservableTransformer
import unnamed.Schedulers

object ObservableIoTransformer : ObservableTransformer<Any, Any> {
    override fun apply(upstream: Observable<Any>): Observable<Any> {
        // Work starts on the IO scheduler, and downstream callbacks run on the main thread.
        return upstream.subscribeOn(Schedulers.IO).observeOn(AndroidSchedulers.mainThread())
    }
}
