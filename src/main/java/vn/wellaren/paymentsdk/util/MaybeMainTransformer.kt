package vn.wellaren.paymentsdk.util

import io.reactivex.MaybeTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shared instance that RxUtils.applyMaybeMainTransformer casts to the caller's type.
 */
object MaybeMainTransformer: MaybeTransformer<Any,Any> {
    override fun apply(upstream: Maybe<Any>): MaybeSource<Any> {
        // Work is subscribed on the main thread, and results arrive on the main thread.
        return upstream.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
    }
}
