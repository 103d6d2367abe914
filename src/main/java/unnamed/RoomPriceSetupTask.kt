/*
 * Runs as a callable task on the shared view model. It first checks the loaded room prices and the
 * room list adapter's filter flag. It then stores the selection, hands a series of tasks to
 * doOnIO, and after that hands the price, summary and guest name updates to doOnUI. Any exception
 * is caught and logged only when crash reporting is enabled in the app config.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/**
 * Selects the new-user room type and its first rate plan when room prices are loaded and no filter is active.
 */
class RoomPriceSetupTask(private val viewModel: HdSharedViewModel) : () -> Unit {
    override fun invoke() {
        try {
            // Returns early unless the first listed room has at least one rate plan; a null room
            // list adapter throws here and lands in the catch.
            if (viewModel.roomPriceModel?.mRoomTypeNewUser == null || viewModel.roomPriceModel?.mRoomList == null || viewModel.roomPriceModel?.mRoomList?.size!! <= 0 || viewModel.roomPriceModel?.mRoomList?.get(
                    0
                ) == null || viewModel.roomPriceModel?.mRoomList?.get(0)?.mRatePlans == null || viewModel.roomPriceModel?.mRoomList?.get(
                    0
                )?.mRatePlans?.size!! <= 0 || viewModel.roomListAdapter!!.filterActive
            ) {
                return
            }
            viewModel.selectedRoomType = viewModel.roomPriceModel!!.mRoomTypeNewUser
            viewModel.selectedRatePlan = viewModel.roomPriceModel!!.mRoomTypeNewUser.mRatePlans[0]
            viewModel.doOnIO(HdActionTask(viewModel,"pm_book_now"))

            viewModel.doOnIO(SetSharedFlagAction2(viewModel))
            viewModel.doOnIO(RoomPriceTracker(viewModel))
            viewModel.doOnIO(HdSetSharedFlagAction(viewModel,false))
            viewModel.doOnIO(SetSharedFlagAction3(viewModel,false))
            viewModel.doOnIO(HdSharedBooleanSetter(viewModel,false))

            viewModel.doOnUI(HdPriceTextUpdater(viewModel))
            viewModel.doOnUI(BookingSummaryText(viewModel))
            viewModel.doOnUI { viewModel.showChosenPrice() }
            viewModel.doOnUI(AppendGuestNameAction(viewModel))
        } catch (e: Exception) {
            if (viewModel.appConfig?.isCrashlyticsEnabled() == true){
                ErrorLogger2.logError(AppUtils2.resolveModelKey(viewModel), e.message, e)
            }
        }
    }
}
