/*
 * Joins the given text onto the shared view model's search query and passes the result, with a
 * request to show the search, to the model through doOnUI; empty text only asks for the search to
 * be hidden.
 */
package unnamed

import android.text.TextUtils

import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

import kotlin.jvm.functions.Function0

class HdSearchQueryAction(val activity: HdActivity, val text: String) :
    Function0<Unit> {
    override fun invoke() {
        // TextUtils.isEmpty treats null and "" alike, but blank text such as " " counts as
        // non-empty and is appended.
        if (!TextUtils.isEmpty(this.text)) {
            val model: HdSharedViewModel = activity.hdSharedViewModel
            // Example: a query of "rome" and text "center" give "rome center".
            val item = activity.hdSharedViewModel.searchQuery + " " + this.text
            model.doOnUI(ShowSearchUpdate(model, item))
            val visibilityModel: HdSharedViewModel = activity.hdSharedViewModel
            visibilityModel.doOnUI(SearchVisibilityToggle(visibilityModel, true))
            return
        }
        val model: HdSharedViewModel = activity.hdSharedViewModel
        model.doOnUI(SearchVisibilityToggle(model, false))
    }
}
