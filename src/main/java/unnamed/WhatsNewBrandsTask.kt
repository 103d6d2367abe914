/*
 * Handles a brands result for the What's New section. Status 90 with brand data shows the section,
 * records tracking, stores the model as JSON in preferences and fills a grid whose column count
 * depends on the brand count. A missing model, an empty brand list or status 92 hides the section
 * and tracks it as not shown. Other statuses change nothing.
 */
package unnamed

import android.view.View
import com.google.gson.Gson
import com.belmelio.app.model.WhatsNewModel
import com.belmelio.app.ui.fragment.WhatsNewFragment

class WhatsNewBrandsTask(private val fragment: WhatsNewFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The cast throws if result is not a Resource2.
        when ((result as Resource2<*>).status) {
            90 -> {
                val model: WhatsNewModel = result.data as WhatsNewModel?
                    ?: run {
                        fragment.trackWhatsNewSection(false)
                        fragment.view?.visibility = View.GONE
                        return
                    }

                // A null brand list is not treated as empty: the section is still shown and saved,
                // but the grid is left untouched.
                if (model.brandTypes?.isEmpty() == true) {
                    fragment.trackWhatsNewSection(false)
                    fragment.view?.visibility = View.GONE
                    return
                }

                fragment.trackWhatsNewSection(true)
                fragment.view?.visibility = View.VISIBLE

                // After a successful load, the pref_get_brands_api_call flag is set to false.
                putBooleanPref(
                    fragment.preferences.prefs,
                    "pref_get_brands_api_call",
                    false
                )

                fragment.preferences.prefs
                    .edit()
                    .putString("whats_new", Gson().toJson(model))
                    .apply()

                model.brandTypes?.let {
                    if (it.size > 0) {
                        // Columns follow the brand count, e.g. 5 brands use 3 and 7 use 4. A
                        // single brand uses 4.
                        val spanCount = when (it.size) {
                            2 -> 2
                            // Counts of 4, 8 and 10 or more also fall to four columns.
                            3, 5, 6, 9 -> 3
                            else -> 4
                        }
                        fragment.setupRecyclerView(spanCount)
                        with(fragment.whatsNewAdapter) {
                            // The adapter gets the list itself, and notifyDataSetChanged redraws
                            // every item.
                            this.brandTypes = it
                            this.notifyDataSetChanged()
                        }
                    }
                }
            }

            92 -> {
                fragment.trackWhatsNewSection(false)
                fragment.view?.visibility = View.GONE
            }

            else -> {}
        }
    }
}
