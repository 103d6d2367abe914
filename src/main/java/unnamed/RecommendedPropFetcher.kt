/*
 * When invoked, hands the scope's request a recommended-property API call built from the stored
 * params map.
 */
package unnamed

import java.util.HashMap

class RecommendedPropFetcher(
    val params: HashMap<String, Any>,
) : (NetworkCallScope) -> Unit {

    override fun invoke(scope: NetworkCallScope) {
        scope.request(
            ApiClient2.apiInstanceApiCo
                .fetchKoolKostRecommendedProp(params),
        )
    }
}
