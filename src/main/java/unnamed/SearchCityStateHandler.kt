/*
 * Maps each resource state to the search-city activity's pending-refresh flag and shimmer. Loading
 * sets the flag and shows shimmer; success or error clears it.
 */
package unnamed

import com.belmelio.app.ui.search.SearchCityActivity

class SearchCityStateHandler(private val activity: SearchCityActivity) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when {
            // Loading is matched by equality, the others by type; on success the shimmer is left
            // as is while results load.
            resource == Resource.Loading -> {
                activity.hasPendingRefresh = true
                activity.setShimmerVisible(true)
            }
            resource is Resource.Success<*> -> {
                activity.hasPendingRefresh = false
                activity.loadSearchResults()
            }
            resource is Resource.Error -> {
                activity.hasPendingRefresh = false
                activity.setShimmerVisible(false)
            }
        }
    }
}
