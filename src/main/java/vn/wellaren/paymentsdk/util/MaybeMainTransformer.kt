package vn.wellaren.paymentsdk.util

import unnamed.MaybeTransformer

/**
 * Shared instance that RxUtils.applyMaybeMainTransformer casts to the caller's type.
 */
object MaybeMainTransformer: MaybeTransformer<Any,Any> {
}
