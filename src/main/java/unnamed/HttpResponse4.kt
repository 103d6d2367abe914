/*
 * Bundles a JSON body, headers and status; body and headers may be null.
 */
package unnamed

import org.json.JSONObject

data class HttpResponse4(val response: JSONObject?, val header: Map<String, String>?, val status: Int) {
    override fun toString(): String = "HTTPResponse(response=$response, header=$header, status=$status)"
}
