/*
 * Re-filters the activity's nationality list after every text edit; the other two callbacks do
 * nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belmelio.app.ui.activity.country.NationalitySelectionActivity

class NationalityTextWatcher(private val activity: NationalitySelectionActivity) :
    TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // mAdapter must be assigned before the first edit, since !! throws otherwise.
        activity.mAdapter!!.filter.filter(editable.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

}
