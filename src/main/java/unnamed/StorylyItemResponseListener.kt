/*
 * Volley listener for one storylyItem request: it decodes the JSON reply into a
 * StorylyResponseParser, stores its responseData on the item, then tells the owning
 * ChartPartitionState that the item has loaded, passing along the request tag.
 */
package unnamed

import com.android.volley.Response
import org.json.JSONObject

internal class StorylyItemResponseListener(private val storylyItem: ChartRange,
                                           private val owner: ChartPartitionState,
                                           private val requestTag: String) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        val storylyResponseParser: ChartPartitionState.StorylyResponseParser = DrawableUtils2.customJson(StorylyJsonConfig).decodeFromString(ChartPartitionState.StorylyResponseParser.Serializer, response.toString())
        storylyItem.data.responseData = storylyResponseParser.responseData
        owner.onStoryLoaded(storylyItem,requestTag)
    }
}
