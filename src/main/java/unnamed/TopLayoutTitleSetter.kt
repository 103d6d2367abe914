/*
 * Function object that writes a given title into the activity's top layout title text.
 */
package unnamed

import com.belmelio.app.ui.pp.PpStepsActivity

class TopLayoutTitleSetter(val activity: PpStepsActivity) : (String) -> Unit {
    override fun invoke(title: String): Unit {
        this.activity.viewBinding.llTopLayout.titleText.text = title
    }
}
