package unnamed

import android.text.SpannableString
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The check-out text with its highlighted part shrunk (CheckOutSpanTask), handed to the price
 * bar's check-out line (checkOutTimeText).
 */
class CheckOutSpanUpdate(private val viewModel: HdSharedViewModel, private val text: SpannableString) : () -> Unit {
    override fun invoke() {
        viewModel.checkOutTimeText.postValue(text)
    }
}
