/*
 * Sends a personalization event by passing both maps, in the order received, straight to the
 * Retrofit service and returning its answer.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse

class PersonalizationEventSenderImpl(private val appRetrofitService: AppRetrofitService): PersonalizationEventSender {

    override suspend fun sendPersonalizationEvent(
        headerMap: HashMap<String, Any>,
        bodyParams: HashMap<String, Any>
    ): DataModelResponse {
        // No try/catch here, so a failed request is thrown on to the caller.
        return appRetrofitService.sendPersonalizationEvent(headerMap, bodyParams)
    }
}
