/*
 * Gson type token for reading JSON objects into HashMap<String, WishlistData>.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.model.WishlistData

class WishlistMapToken : TypeToken<HashMap<String, WishlistData>>()
