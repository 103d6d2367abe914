/*
 * On invoke, passes the stored params to fetchPersonalizedWidgetData and hands the returned call
 * to the scope's request.
 */
package unnamed

class PersonalizedWidgetFetcher(private val params: HashMap<String, Any>) : Function1<NetworkCallScope, Unit> {
   override fun invoke(scope: NetworkCallScope) {
      scope.request(ApiClient2.apiInstanceApiCo.fetchPersonalizedWidgetData(this.params))
   }
}
