package vn.wellaren.paymentsdk.util

import unnamed.FlowableTransformer

/**
 * Shared instance that RxUtils.applyFlowableMainTransformer casts to the caller's type.
 */
object FlowableMainTransformer: FlowableTransformer<Any,Any> {
}
