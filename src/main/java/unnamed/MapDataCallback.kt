/*
 * Hands each handler result, cast to a string map, to the translation callback.
 */
package unnamed

class MapDataCallback constructor(private val callback: TranslationCallback) : HandlerCallback() {
    override fun onResult(data: Any?) {
        callback.onTranslationsLoaded(data as HashMap<String, String>)
    }
}
