/*
 * Takes the add-ons of the model's first data entry into the shared view model and schedules the
 * work that follows. Three fields of that entry are copied into the view model, best-seller guest
 * pricing is applied, and menus may be expanded by the booking dates. The list builder then runs
 * on the UI thread. Promo or no-add-ons work is queued on IO, and FinishLoadLambda is always
 * queued last.
 */
package unnamed

import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.AddOnsListModel
import com.belmelio.app.bl.framework.vm.HdSharedViewModel

class AddOnsLoadLambda(
    private val addOnsModel: AddOnsListModel?,
    private val viewModel: HdSharedViewModel
) : () -> Unit {
    override fun invoke() {
        val data = addOnsModel?.data
        // Only data[0] is read; a null model, empty data or a first entry with no add-ons all go
        // to NoAddOnsLambda.
        if (data != null && data.size > 0 && data[0].add_ons.size > 0) {
            val addOns = data[0].add_ons
            viewModel.listPosition = data[0].adult_per_room
            viewModel.roomCount = data[0].num_of_nights
            viewModel.brandCode = data[0].room_upgrade_id
            // Pricing reads the view model fields set just above, so those assignments must come
            // first.
            AddOnSelectionUtil.AddOnMenuHelper.applyBestSellerGuestPricing(
                addOns,
                viewModel.listPosition,
                viewModel.roomCount
            )
            // Menus are expanded by date only when the view model has its DbHelper, using the pattern
            // dd-MM-yyyy.
            viewModel.dbHelper?.let {
                val session = viewModel.bookingSession
                AddOnSelectionUtil.AddOnMenuHelper.expandMenusByDate(
                    addOns as ArrayList<AddOn?>, it,
                    session.checkInDate,
                    session.checkOutDate,
                    "dd-MM-yyyy"
                )
            }
            try {
                viewModel.doOnUI(AddOnListBuilder(viewModel, addOns))
            } catch (e: Exception) {
                viewModel.appConfig?.let { config ->
                    if (config.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(viewModel), e.message, e)
                    }
                }
            }
            if (viewModel.isPromoVisible) {
                val addOnViewList = viewModel.addOns
                viewModel.doOnIO(PromoAddOnsLambda(viewModel, addOnViewList))
            } else {
                viewModel.doOnIO(NoAddOnsLambda(viewModel))
            }
        } else {
            viewModel.doOnIO(NoAddOnsLambda(viewModel))
        }
        // Queued on both paths, after the add-on or no-add-ons step.
        viewModel.doOnIO(FinishLoadLambda(viewModel))
    }
}
