package unnamed

import android.os.Handler
import com.belmelio.app.app.BelmeLioApp

/**
 * Loads the labels bundled for a locale into the database, for when they can't be fetched: the
 * handler gets 1 when it starts, then 3, or -1 when there is no bundled file for the locale.
 */
class LocaleConfigTask(
    private val app: BelmeLioApp,
    private val locale: String,
    private val dbHelper: DbHelper,
    handler: Handler?
) : AsyncTaskBase2<Unit>(handler) {

    override fun doInBackground() {
        dbHelper.saveTranslations(BelmeLioApp.readAssetJson(app, "labels_", locale))
    }
}
