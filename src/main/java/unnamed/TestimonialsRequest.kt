package unnamed

import android.net.Uri
import com.belmelio.app.model.TestimonialList
import com.belmelio.app.ui.fragment.TestimonialFragment

/**
 * TestimonialFragment's testimonials request (written: the class was missing), request id 27: GET
 * /api/v12/testimonials for the user's domain and locale. The answer replaces the stored testimonials
 * (so the next visit shows them at once) and clears pref_testimonial_status; the fragment gets the
 * list in onSuccess (27) and errors in onError (27).
 */
class TestimonialsRequest(fragment: TestimonialFragment) : BaseAdHandler(fragment) {

    fun send() {
        val prefs = AppPreferences.getInstance(context)
        val builder = Uri.parse("https://cdn.stayhost.example/api/v12/testimonials").buildUpon()
        builder.appendQueryParameter("domain_name", prefs.getDomainName())
        builder.appendQueryParameter("locale", prefs.locale)
        builder.appendQueryParameter("app_version", "2.1.1")
        fetchKeyAndSend(ApiRequest3(27, 0, builder.build().toString()), TestimonialList::class.java)
    }

    override fun logResponse(response: Any?, isError: Boolean) {
        super.logResponse(response, isError)
        if (!isError && response is TestimonialList && context != null) {
            val dbHelper = DbHelper.getInstance(context)
            dbHelper.clearTestimonials()
            dbHelper.saveTestimonials(response)
            putBooleanPref(AppPreferences.getInstance(context).prefs, "pref_testimonial_status", false)
        }
    }
}
