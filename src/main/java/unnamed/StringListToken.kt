/*
 * Gson type token for reading a JSON array into ArrayList<String>.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<ArrayList<String>>()
