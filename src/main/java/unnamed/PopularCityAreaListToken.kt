/*
 * Gson type token for reading arrays into ArrayList<PopularCityAreaListModel>.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.model.PopularCityAreaListModel

class PopularCityAreaListToken : TypeToken<ArrayList<PopularCityAreaListModel>>()
