package unnamed

import android.content.Context
import android.widget.ArrayAdapter
import com.belmelio.app.R

/**
 * A spinner of plain labels (OnlineCheckinFormActivity's nationality and ID-type pickers), one
 * simple_spinner_item row each.
 */
class StringSpinnerAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, R.layout.simple_spinner_item, items) {
    /** The nationality picker hands its labels as an array. */
    constructor(context: Context, items: Array<String>) : this(context, items.toList())
}
