package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.model.SearchHistoryWidgetData

/**
 * TypeToken for LinkedHashMap<String, SearchHistoryWidgetData>
 */
class SearchHistoryMapToken : TypeToken<LinkedHashMap<String, SearchHistoryWidgetData>>()
