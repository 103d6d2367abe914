package vn.wellaren.paymentsdk.util

import unnamed.MaybeTransformer

/**
 * Shared instance that RxUtils.applyMaybeIoTransformer casts to the caller's type.
 */
object MaybeIoTransformer: MaybeTransformer<Any,Any> {
}
