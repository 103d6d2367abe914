package unnamed

class MapDataCallback constructor(private val callback: TranslationCallback) : ResultCallback() {
    override fun onResult(data: Any) {
        // Unchecked cast: a result that is not a HashMap throws ClassCastException.
        callback.onTranslated(data as HashMap<String, Any>)
    }
}
