package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.model.SearchHistoryWidgetData

/**
 * TypeToken for LinkedHashMap<String, SearchHistoryWidgetData>
 */
class SearchHistoryLinkedMapToken : TypeToken<LinkedHashMap<String, SearchHistoryWidgetData>>()
