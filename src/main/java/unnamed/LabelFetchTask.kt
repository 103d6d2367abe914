package unnamed

import android.os.Handler

/** Reads one label from the local labels table off the main thread and hands it to the handler. */
class LabelFetchTask(handler: Handler?, private val dbHelper: DbHelper?, private val key: String) :
    AsyncTaskBase2<String>(handler) {
    override fun doInBackground(): String = dbHelper?.getLabel(key) ?: ""
}
