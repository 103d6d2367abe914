/*
 * Gson type token for reading a JSON array into List<Country>.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.model.Country

class CountryListToken : TypeToken<List<Country>>()
