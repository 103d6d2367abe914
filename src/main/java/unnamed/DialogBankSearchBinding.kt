/*
 * Carries the six views of the bank search dialog, already found by the caller, as read-only
 * properties.
 */
package unnamed

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of res/layout/dialog_bank_search.xml that DialogBankSearch keeps (its inflater looks them up). */
class DialogBankSearchBinding(
    val rootView: ConstraintLayout,
    val etSearch: EditText,
    val ivSearch: AppCompatImageView,
    val rvBankName: RecyclerView,
    val tvNoData: TextView,
    val tvSelectBank: TextView
) : ViewBinding {
    /**
     * Narrows the return type to ConstraintLayout, so callers get the root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
