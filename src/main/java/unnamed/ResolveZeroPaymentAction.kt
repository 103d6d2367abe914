/*
 * Sends the zero-payment API call built from the stored response through the supplied network call
 * scope.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse

class ResolveZeroPaymentAction(private val response: DataModelResponse) : (NetworkCallScope) -> Unit {
   override fun invoke(scope: NetworkCallScope) {
      scope.request(ApiClient2.apiSecureCo.zeroPaymentApi(response))
   }
}
