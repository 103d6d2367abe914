package unnamed

import com.belmelio.app.model.DataModelResponse

import java.util.HashMap

interface PersonalizationEventSender {
   /**
    * Both maps are required non-null: the first is sent as the request body, the second as its
    * headers.
    */
   suspend fun sendPersonalizationEvent(body: HashMap<String, Any>, headers: HashMap<String, Any>): DataModelResponse
}
