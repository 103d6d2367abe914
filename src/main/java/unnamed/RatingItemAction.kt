package unnamed

import com.belmelio.app.bl.framework.vm.HdSharedViewModel

/** Publishes the loaded hotel's rating (HotelDetailUpdater, on an IO worker). */
class RatingItemAction(private val viewModel: HdSharedViewModel, private val rating: String) : () -> Unit {
    override fun invoke() {
        viewModel.ratingValue.postValue(rating)
    }
}
