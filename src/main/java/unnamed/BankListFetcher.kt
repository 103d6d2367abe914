/*
 * Asks the given network scope to request the bank list with the stored parameters.
 */
package unnamed

import java.util.HashMap
import kotlin.Unit

class BankListFetcher(@JvmField val params: HashMap<String,String>) : Function1<NetworkCallScope, Unit> {
  override fun invoke(scope: NetworkCallScope) {
    scope.request(ApiClient2.apiInstanceApiCo.fetchBankList(params))
  }
}
