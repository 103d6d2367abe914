/*
 * Gson type token for reading JSON arrays into ArrayList<OptionItem>.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.model.OptionItem

class OptionItemListToken : TypeToken<ArrayList<OptionItem>>()
