package unnamed

import android.os.Handler
import com.belmelio.app.app.BelmeLioApp
import com.google.gson.Gson
import com.belmelio.app.model.TestimonialList

/**
 * (written: the class was missing) TestimonialFragment's first load when none are stored: the
 * testimonials bundled with the app (asset "testimonials.json", the same answer the server gives)
 * go into the testimonial table, then an empty message tells the fragment to read it again. A
 * missing or unreadable asset stores nothing; the message is still sent.
 */
class LoadTestimonialsTask(private val app: BelmeLioApp, private val handler: Handler) : Runnable {
    override fun run() {
        try {
            val json = BelmeLioApp.readAssetJson(app, "testimonials", "")
            val list = Gson().fromJson(json, TestimonialList::class.java)
            if (list != null && list.isNotEmpty()) DbHelper.getInstance(app).saveTestimonials(list)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(app).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        handler.sendEmptyMessage(0)
    }
}
