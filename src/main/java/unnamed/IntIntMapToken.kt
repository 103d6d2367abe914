/*
 * Gson type token that reads a JSON object as HashMap<Int, Int>.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class IntIntMapToken : TypeToken<HashMap<Int, Int>>()
