package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belmelio.app.ui.search.SearchBaseActivity

/**
 * The search box's watcher: each change runs the search-input step (TaggedRunnable 20), which
 * debounces, shows the area list for short input and schedules the suggestion search.
 */
class SearchTextWatcher(val activity: SearchBaseActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        TaggedRunnable(activity, 20).run()
    }
}
