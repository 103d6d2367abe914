package unnamed

import com.belmelio.app.addons.model.AddOnRequestPayLoad
import com.belmelio.app.addons.model.AddOnsListModel

/**
 * The add-ons source (the decompiled AddOnsApi.java was its desugared form, the continuation
 * written out): AoSourceHolder reads it, AoRemoteSource implements it (the graph's binding 22).
 */
interface AddOnsApi {

    suspend fun getSiteAddOns(addOnParams: AddOnRequestPayLoad): AddOnsListModel

}
