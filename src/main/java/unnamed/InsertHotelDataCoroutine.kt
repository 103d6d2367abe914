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
                // Any List that is not an ArrayList fails this cast, and the table stays empty.
                repository.hotelItemDbSource.insertAllHotelItem(it as ArrayList<HotelItemModel>)
            } catch (e: Exception) {
            }
        }
    }
}
