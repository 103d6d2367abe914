package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The detail page's book button label (BookNowAction): "pm_book_now" when the page can book
 * straight away, "dt_select_room" when a room must be chosen first.
 */
class HdActionTask(private val viewModel: HdSharedViewModel, private val labelKey: String) : () -> Unit {
    override fun invoke() {
        viewModel.bookButtonText.postValue(viewModel.dbHelper?.getLabel(labelKey) ?: "")
    }
}
