package unnamed

import java.util.HashMap

class ExclusiveDealPriceCall(private val params: HashMap<String, String>) : (NetworkCallScope) -> Unit {
    override fun invoke(scope: NetworkCallScope) {
        // The price-breakup response for these params goes back through the scope.
        scope.respond(
            ApiClient2.getInstance().getExclusiveDealPriceBreakup(
                params
            )
        )
    }
}
