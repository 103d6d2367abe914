/*
 * Holds one booking as a flat, mutable record for offline use, together with the hotel's postal
 * address. It can be built empty from the all-default primary constructor, or from a booking and a
 * hotel detail through the secondary constructor. That constructor first runs the primary one,
 * then copies values over, so any field it never assigns (imageUrl) keeps its default.
 */
package com.belmelio.app.model

import com.belmelio.app.model.apartment.ApartmentModel

data class OfflineBookingModel(
        var id: String? = null,
        var bookingId: String? = null,
        var imageUrl: String? = null,
        var hotelName: String? = null,
        var area: String? = null,
        var checkInDate: String? = null,
        var checkOutDate: String? = null,
        var nights: Int = 0,
        var rooms: Int = 0,
        var guestCount: Int = 0,
        var roomType: String? = null,
        var status: String? = null,
        var statusCode: String? = null,
        var bookingStatus: Int = 0,
        var phoneNumber: String? = null,
        var meetingPointAddress: String? = null,
        var isApartment: Boolean = false,
        var apartmentModel: ApartmentModel? = null,
        var guestDetail: GuestDetailModel? = null,

        var hotelActualName: String? = null,
        var street1: String? = null,
        var street2: String? = null,
        var city: String? = null,
        var state: String? = null,
        var country: String? = null,
        var zipCode: String? = null,
        var email: String? = null

) {
    constructor(booking: HotelAvailabilityModel.Booking, hotelData: HotelDetailModel) : this() {
        id = booking.mId
        bookingId = booking.mMasterConfirmationCode
        hotelName = booking.mHotelName
        // Both area and city are filled from hotelData.city.
        area = hotelData.city
        checkInDate = booking.mCheckInDate
        checkOutDate = booking.mCheckOutDate
        nights = booking.mNoOfNights
        rooms = booking.mNoOfRooms
        guestCount = booking.mGuestCount
        roomType = booking.mRoomType
        status = booking.mBookingStatus
        // statusCode gets the same string as status, so the two always match after this
        // constructor.
        statusCode = status
        bookingStatus = booking.intBookingStatus
        // The safe call leaves phoneNumber null when the booking has no property.
        phoneNumber = booking.property?.phoneNumber
        apartmentModel = booking.apartmentModel
        // This block runs only when booking.apartmentModel is non-null, and getMeetingPoint is
        // called on that model. Without an apartment model, meetingPointAddress keeps its null
        // default.
        apartmentModel?.apply {
            meetingPointAddress = getMeetingPoint()
        }
        isApartment = booking.isApartment
        guestDetail = booking.mGuestDetail

        hotelActualName = hotelData.hotelActualName
        street1 = hotelData.street1
        street2 = hotelData.street2
        city = hotelData.city
        state = hotelData.state
        country = hotelData.country
        zipCode = hotelData.zipCode
        // Unlike the address fields above, email comes from the booking, not from hotelData.
        email = booking.mEmail
    }
}
