/*
 * Gson type token for reading a JSON array into ArrayList<Country>.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.model.Country

class CountryArrayListToken : TypeToken<ArrayList<Country>>()
