/*
 * Refreshes the city list behind the activity's brandPopAreaAdapter from a Resource result. On
 * success, a non-empty dealPageCities from the DealModel replaces the adapter's list, and the
 * adapter is notified; every other state is ignored.
 */
package unnamed

import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.model.DealModel

class BrandCitiesHandler(private val activity: BrandLandingActivity) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when(resource) {
            is Resource.Success -> {
                val data = resource.data as DealModel
                with(activity) {
                    // A null or empty city list leaves the cities already shown in place.
                    val cities = data.dealPageCities ?: return@with
                    if (cities.size > 0) {
                        val model = this.brandPopAreaAdapter
                        model.dealPageCities.clear()
                        model.dealPageCities.addAll(cities)
                        model.notifyDataSetChanged()
                    }
                }
            }
            else -> {}
        }
    }
}
