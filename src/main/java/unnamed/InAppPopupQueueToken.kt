/*
 * Gson type token for reading JSON arrays into ArrayList<InAppPopupDataModel>.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.longstay.model.InAppPopupDataModel

class InAppPopupQueueToken : TypeToken<ArrayList<InAppPopupDataModel>>()
