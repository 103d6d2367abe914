package vn.wellaren.paymentsdk.util

import unnamed.AndroidSchedulers
import unnamed.Completable
import unnamed.CompletableObserveOn
import unnamed.CompletableSource
import unnamed.CompletableSubscribeOn
import unnamed.CompletableTransformer

object CompletableMainTransformer: CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource {
        // Subscription happens on the main thread, and completion and errors are delivered there
        // too, whichever thread subscribes.
        var CompletableSubscribeOn =
            CompletableSubscribeOn(upstream, AndroidSchedulers.mainThread())
        return CompletableObserveOn(CompletableSubscribeOn, AndroidSchedulers.mainThread())
    }


}
