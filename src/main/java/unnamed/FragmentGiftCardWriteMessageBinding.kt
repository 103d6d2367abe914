package unnamed

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/**
 * View binding of fragment_gift_card_write_message.xml (GcWriteMessageFragment looks every view up
 * itself and hands them over in this order).
 */
class FragmentGiftCardWriteMessageBinding(
    private val rootView: NestedScrollView,
    @JvmField val edtMessage: EditText,
    @JvmField val imgWarning: ImageView,
    @JvmField val txtFrom: TextView,
    @JvmField val txtMessage: TextView,
    @JvmField val txtMessageTitle: TextView,
    @JvmField val txtMsgCharCount: TextView,
    @JvmField val txtPreviewTitle: TextView,
    @JvmField val txtUserName: TextView,
    @JvmField val txtWarningMsg: TextView
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView
}
