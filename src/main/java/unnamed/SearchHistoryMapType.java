/*
 * Gson type token whose generic superclass keeps the LinkedHashMap of String to
 * SearchHistoryWidgetData type, including its type arguments.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.belmelio.app.model.SearchHistoryWidgetData;

import java.util.LinkedHashMap;

public final class SearchHistoryMapType extends TypeToken<LinkedHashMap<String, SearchHistoryWidgetData>> {
}
