package unnamed

import android.content.Context

object LabelLoader {

    @JvmStatic
    fun fetchLabel(context: Context?, labelKey: String, fetchLabelHashMap: TranslationCallback) {
        // With a null context nothing runs and the callback is never called.
        if (context == null) return

        val contextHandler = WeakContextHandler(context, object : ResultCallback<String> {
            override fun onResult(data: String) {
                fetchLabelHashMap.onLabel(data)
            }
        })

        TaskExecutor.execute(object : AsyncTaskBase2<String?>(contextHandler) {
            override fun doInBackground(): String? {
                // A missing label is delivered as an empty string, not null.
                return DbHelper.getInstance(context).getLabel(labelKey) ?: ""
            }
        })
    }

    @JvmStatic
    fun fetchLabels(context: Context?, labelList: ArrayList<*>, iFetchLabelHashMap: TranslationCallback) {
        // With a null context nothing runs and no callback fires.
        context?.let {
            val contextHandler = WeakContextHandler(context, MapDataCallback(iFetchLabelHashMap))

            TaskExecutor.execute(StringResourceLoader(contextHandler, labelList, context))
        }
    }
}
