package unnamed

class PersonalizedWidgetFetcher(private val params: HashMap<String, Any>) : Function1<NetworkCallScope<Any?>, Unit> {
   override fun invoke(scope: NetworkCallScope<Any?>) {
      // Builds the call from the given params and passes it to scope.request.
      scope.request(ApiClient2.getApiInstancePersonalized().fetchPersonalizedWidgetData(this.params))
   }
}
