/*
 * Loads labels off the main thread via TaskExecutor and hands results to a TranslationCallback
 * through a WeakContextHandler; a null context skips all work.
 */
package unnamed

import android.content.Context

object LabelLoader {

    @JvmStatic
    fun fetchLabel(context: Context?, labelKey: String, fetchLabelHashMap: TranslationCallback) {
        if (context == null) return

        val contextHandler = WeakContextHandler<String>(context, object : HandlerCallback() {
            override fun onResult(data: Any?) {
                fetchLabelHashMap.onTranslated(data as String)
            }
        })

        TaskExecutor.execute(object : AsyncTaskBase2<String?>(contextHandler) {
            override fun doInBackground(): String? {
                // A missing label becomes an empty string rather than null.
                return DbHelper.getInstance(context).getLabel(labelKey) ?: ""
            }
        })
    }

    @JvmStatic
    fun fetchLabels(context: Context?, labelList: ArrayList<*>, iFetchLabelHashMap: TranslationCallback) {
        context?.let {
            val contextHandler = WeakContextHandler<Any>(context, MapDataCallback(iFetchLabelHashMap))

            // StringResourceLoader looks up the whole list; its result reaches the callback
            // through MapDataCallback.
            TaskExecutor.execute(StringResourceLoader(contextHandler, labelList, context))
        }
    }
}
