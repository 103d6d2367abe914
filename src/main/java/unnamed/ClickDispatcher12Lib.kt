package unnamed

import android.view.View

/**
 * ClickDispatcher12's library cases, split out of the app dispatcher verbatim: 4 is a Material
 * end-icon delegate's click (SelectionDialogHelper, also in ViewClickDispatcher2Lib and
 * DispatchRunnableLib), 5 the clear-text end icon (CardHolder: clear the field, refresh the icon;
 * its animators are AnimatorUpdateHandler's). The served Material library does these itself; not
 * compiled (library code split out of merged app classes).
 */
class ClickDispatcher12Lib(
    val target: Any,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            4 -> {
                val instance = target as SelectionDialogHelper
                SelectionDialogHelper.handleClick(instance, v)
            }

            5 -> {
                val instance = target as CardHolder
                val tmp = instance.inputField
                if (tmp == null) {
                    return
                }
                tmp.text?.clear()
                instance.onInputCleared()
            }
        }
    }
}
