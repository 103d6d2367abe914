/*
 * Holds a list of Placeholder values with a story JSONObject, with data-class equality and copy.
 */
package unnamed

import org.json.JSONObject

data class ProductFeedTemplate(val placeholders: List<Placeholder>, val storyJSON: JSONObject)
