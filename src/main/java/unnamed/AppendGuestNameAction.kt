/*
 * When the price model marks the user as a repeat booker, appends ", " and previouslyBookedKey to
 * the view model's propertyName and posts the result to propertyNameLd from doOnIO.
 */
package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

class AppendGuestNameAction(
    val viewModel: HdSharedViewModel
):
    () -> Unit {
    override fun invoke() {
        if (viewModel.roomPriceModel?.mRoomTypeNewUser?.mRepeatBooker == true) {
            var propertyName = viewModel.propertyName
            propertyName += ", " + viewModel.previouslyBookedKey
            viewModel.propertyName = propertyName
            // Each call appends again, so invoking twice duplicates the suffix; the val gives the
            // lambda a fixed value.
            val propertyNameTemp=propertyName
            viewModel.doOnIO{viewModel.propertyNameLd.postValue(propertyNameTemp)}

        }
    }
}
