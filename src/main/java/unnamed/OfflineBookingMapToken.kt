/*
 * Gson type token for reading JSON objects as Map<String, OfflineBookingModel>.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.model.OfflineBookingModel

class OfflineBookingMapToken : TypeToken<Map<String, OfflineBookingModel>>()
