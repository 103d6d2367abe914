/*
 * Handles the result of loading long-stay property details for the post-payment flow. On success
 * it either marks the shared view model as having no data, or copies the property fields into a
 * HotelDetailModel and passes that, with the view model, to a HotelDetailsTask run through doOnIO.
 * Error and loading states leave everything unchanged.
 */
package unnamed

import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity

class PpLongStayDetailCallback(private val activity: PostPaymentBaseActivity) : Function1<Resource<*>, Unit> {

    override fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Success<*> -> {
                val ppSharedVm = activity.ppSharedVm
                // The cast allows null, so a success that carries no data takes the noDataKey
                // branch instead of throwing; a non-null value of any other type throws
                // ClassCastException.
                val model = resource.data as LongStayPropertyDetailsModel?

                if (model == null) {
                    ppSharedVm.item = ppSharedVm.noDataKey
                } else {
                    val data = HotelDetailModel().apply {
                        checkInTime = model.check_in_time
                        checkInTime = model.check_in_time
                        checkOutTime = model.check_out_time
                        hotelName = model.name
                        hotelActualName = model.property_actual_name
                        street1 = model.street1
                        street2 = model.street2
                        city = model.city
                        state = model.state
                        country = model.country
                        zipCode = model.zip_code
                        accommodation_type = model.accommodation_type
                        // Latitude and longitude are converted with toString, because the detail
                        // model takes them as strings.
                        latitude = model.latitude.toString()
                        longitude = model.longitude.toString()
                        facilities = model.facilities
                        byRoad = model.by_road
                        fromStation = model.from_station
                        fromAirport = model.from_airport
                        phoneNumber = model.phone_number
                    }

                    ppSharedVm.doOnIO(HotelDetailsTask(ppSharedVm, data))
                }
            }

            is Resource.Error -> {
                // Nothing to do on failure
            }

            // Loading is matched by equality as a single object, whereas Success and Error are
            // matched by type.
            Resource.Loading -> {
                // Nothing to do while loading
            }
            else -> {}
        }
    }
}
