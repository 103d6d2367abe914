/*
 * Builds the exclusive deal price breakup request from its stored parameters and passes it to the
 * scope.
 */
package unnamed

import java.util.HashMap

class ExclusiveDealPriceCall(private val params: HashMap<String, String>) : (NetworkCallScope) -> Unit {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(
            ApiClient2.apiInstanceApiCo.getExclusiveDealPriceBreakup(
                params
            )
        )
    }
}
