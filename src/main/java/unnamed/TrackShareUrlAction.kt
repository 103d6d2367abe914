package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * The share link of the hotel that ShareHotelPageAction built (with the search's dates, rooms and
 * guests), handed to the detail screen on the main thread: HdActivity offers it through the share
 * chooser (ShareTextAction).
 */
class TrackShareUrlAction(private val viewModel: HdSharedViewModel, private val url: String) : () -> Unit {
    override fun invoke() {
        viewModel.shareUrl.value = url
    }
}
