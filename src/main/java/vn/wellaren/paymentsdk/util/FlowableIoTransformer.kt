package vn.wellaren.paymentsdk.util

import unnamed.FlowableTransformer

/**
 * Shared instance that RxUtils.applyFlowableIoTransformer casts to the caller's type.
 */
object FlowableIoTransformer: FlowableTransformer<Any,Any> {
}
