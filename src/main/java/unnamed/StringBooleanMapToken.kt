/*
 * Gson type token for reading JSON objects into HashMap<String, Boolean>.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringBooleanMapToken : TypeToken<HashMap<String, Boolean>>()
