/*
 * Hands each add-ons request straight to the Retrofit service's getSiteAddOns and returns its list
 * model unchanged.
 */
package unnamed

import com.belmelio.app.addons.model.AddOnRequestPayLoad
import com.belmelio.app.addons.model.AddOnsListModel

/** AddOnsApi over the app's Retrofit gateway. */
class AoRemoteSource(private val service: AppRetrofitService) : AddOnsApi {
    override suspend fun getSiteAddOns(addOnParams: AddOnRequestPayLoad): AddOnsListModel =
        service.getSiteAddOns(addOnParams)
}
