package unnamed

import com.belmelio.app.model.apparea.HotelItemModel

class InsertHotelDataCoroutine(private val repository: AppAreaDbRepository,
                               private val hotelItems: List<HotelItemModel>?) {
    // Replaces the cached hotel items: clears the table, then inserts the new list.
    // Failures are ignored.
    suspend operator fun invoke() {
        val repository = this.repository

        // A null list skips both steps and leaves the table untouched.
        this.hotelItems?.let {
            try {
                repository.hotelItemDbSource.deleteAllHotelItems()
            } catch (e: Exception) {
                // If the delete fails, nothing is inserted and the old rows stay.
                return
            }

            try {
                // Any List is copied into an ArrayList before it is inserted.
                repository.hotelItemDbSource.insertAllHotelItem(ArrayList<HotelItemModel>(it))
            } catch (e: Exception) {
            }
        }
    }
}
