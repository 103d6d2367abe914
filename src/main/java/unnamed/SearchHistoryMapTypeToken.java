/*
 * Captures LinkedHashMap<String, SearchHistoryWidgetData> as a Gson type token for typed
 * deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.belmelio.app.model.SearchHistoryWidgetData;

import java.util.LinkedHashMap;

public final class SearchHistoryMapTypeToken extends TypeToken<LinkedHashMap<String, SearchHistoryWidgetData>> {
}
