package vn.wellaren.paymentsdk.util

import unnamed.AndroidSchedulers
import unnamed.Completable
import unnamed.CompletableObserveOn
import unnamed.CompletableSource
import unnamed.CompletableSubscribeOn
import unnamed.CompletableTransformer
import unnamed.Schedulers

object CompletableIoTransformer : CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource {
        var scheduler = Schedulers.IO;
        // Throws a NullPointerException before building the chain if the IO scheduler is null.
        if (scheduler == null) {
            throw NullPointerException("scheduler is null");
        }
        var CompletableSubscribeOn = CompletableSubscribeOn(upstream, scheduler);
        // Work runs on IO, and completion or error arrives on the main thread.
        return CompletableObserveOn(CompletableSubscribeOn, AndroidSchedulers.mainThread())

    }

}
