package unnamed

import android.text.SpannableString
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The check-in text with its highlighted part shrunk (CheckInSpanTask), handed to the price
 * bar's check-in line (checkInTimeText).
 */
class CheckInSpanUpdate(private val viewModel: HdSharedViewModel, private val text: SpannableString) : () -> Unit {
    override fun invoke() {
        viewModel.checkInTimeText.postValue(text)
    }
}
