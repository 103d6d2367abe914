/*
 * Spinner adapter for SpinnerModel rows that styles drop-down entries by the code stored on the
 * shared DropdownViewHolder. The matching row gets the bold Manrope font and is selected on the
 * spinner, while other rows get the regular font. With no stored code, rows only get their names.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.model.SpinnerModel

class TypefaceSpinnerAdapter(
    models: ArrayList<SpinnerModel>,
    private val selectionOwner: DropdownViewHolder, context: Context
) :
    ArrayAdapter<SpinnerModel>(
        context, R.layout.simple_spinner_item,
        models
    ) {

    private val models: List<SpinnerModel> = models

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val tv = view as TextView
        // models is the same list given to ArrayAdapter, so position indexes the row being built.
        val tvModel = models[position]
        val name = tvModel.name
        val selectedCode = selectionOwner.selectedCode
        if (!selectedCode.isNullOrEmpty()) {
            // Example: a stored code of TR and a row whose code is TR make that row bold and
            // select its position on the spinner.
            if (selectedCode == tvModel.code) {
                UiUtils.setManropeBoldFont(tv)
                selectionOwner.selectedCode = tvModel.code
                selectionOwner.binding.dropDownSpinner.setSelection(position)
            } else {
                try {
                    tv.typeface = TypefaceCache.loadTypeface(
                        tv.context,
                        "manrope_regular.ttf"
                    )
                } catch (e: Exception) {
                    if (tv.context != null && AppPreferences.getInstance(tv.context).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(tv.context), e.message, e)
                    }
                }
            }
        }
        tv.text = name
        return tv
    }

    override fun isEnabled(position: Int): Boolean {
        // Only a position of -1 counts as disabled.
        return position != -1
    }
}
