/*
 * A booking record lighter than BookingDetailModel, filled from JSON through Gson @SerializedName
 * keys or built from an OfflineBookingModel or a CheckInModel.Booking. Each constructor copies its
 * own subset of fields and creates a nested Hotel for the image and, on the check-in path, the
 * site id; every other field keeps its default. hasLoyaltyReward, totalAddonsAmount and
 * isOfflineMode carry no @SerializedName, so Gson uses their field names as keys.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;
import com.belmelio.app.addons.model.Data;
import com.belmelio.app.model.help.Location;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class BookingModel implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("hotel_name")
    public String hotelName;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("rating")
    public String rating;

    @SerializedName("booking_salt")
    public String bookingSalt;

    @SerializedName("check_in_date")
    public String checkInDate;

    @SerializedName("check_out_date")
    public String checkOutDate;

    @SerializedName("room_code")
    public String mRoomCode;

    @SerializedName("rate_plan_code")
    public String mRatePlanCode;

    @SerializedName("property")
    public Hotel property;

    /**
     * The JSON key city is stored in the field area.
     */
    @SerializedName("city")
    public String area;

    @SerializedName("no_of_nights")
    public int nights;

    @SerializedName("no_of_rooms")
    public int rooms;

    @SerializedName("guest_count")
    public int mGuestCount;

    @SerializedName("room_type")
    public String mRoomType;

    @SerializedName("status")
    public String status;

    @SerializedName("status_code")
    public String statusCode;

    @SerializedName("booking_status_code")
    public int bookingStatusCode;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("meeting_point")
    public String meetingPointAddress;

    @SerializedName("is_apartment")
    public boolean isApartment;


    /**
     * Not annotated, and neither constructor sets it, so it starts false.
     */
    public boolean hasLoyaltyReward=false;

    @SerializedName("booking_id")
    public String bookingId;

    @SerializedName("add_ons")
    public Data mAddOnsData;

    @SerializedName("purchased_addons")
    public boolean purchased_addons;

    @SerializedName("accommodation_type")
    public String accommodation_type;

    @SerializedName("site_type")
    public String mSiteType;

    @SerializedName("hotel_code")
    public String mHotelCode;

    @SerializedName("is_residence_flow")
    public boolean is_residence_flow;

    @SerializedName("radius")
    public int radius;

    @SerializedName("rating_text")
    public String ratingText;

    /**
     * Starts at 1 whenever either constructor runs, because neither constructor changes it.
     */
    @SerializedName("ui_flow")
    public int uiFlow=1;


    @SerializedName("channel_url")
    public String channel_url;

    @SerializedName("in_app_chat")
    public boolean in_app_chat;

    @SerializedName("payment_expire_at")
    public String payment_expire_at;

    /**
     * Primitive long, so a missing key reads as 0.
     */
    @SerializedName("payment_time_remaining")
    public long payment_time_remaining;

    @SerializedName("show_feedback")
    public boolean showChatFeedback;

    @SerializedName("is_ota_booking")
    public boolean isOta;

    @SerializedName("pay_now_button")
    public boolean hasPayNowButton;

    @SerializedName("rate_button")
    public boolean hasRateButton;

    /**
     * Boxed Integer that starts at -1 when either constructor runs, since neither constructor
     * assigns it.
     */
    @SerializedName("addon_status")
    public Integer addon_status = -1;

    @SerializedName("check_in_button")
    public boolean isOnlineCheckInButtonVisible;

    @SerializedName("online_check_in")
    public boolean isOnlineCheckInButtonEnabled;

    /**
     * Not annotated and not computed in this class, so it holds 0.0 unless assigned.
     */
    public double totalAddonsAmount;


    @SerializedName("booking_loyalty_reward")
    public boolean booking_loyalty_reward;

    /**
     * Boxed Long beside a primitive reward flag: a missing id reads as null, while a missing flag
     * reads as false.
     */
    @SerializedName("booking_loyalty_reward_id")
    public Long booking_loyalty_reward_id;
    @SerializedName("rebook_button")
    public boolean hasReBookButton;

    @SerializedName("cancel_booking_button")
    public boolean hasCancelBookingButton;

    /**
     * Set to true by the offline constructor; the check-in constructor leaves it false.
     */
    public boolean isOfflineMode = false;

    @SerializedName("converted_redcash_earned")
    public double mConvertedRedcashEarned;

    @SerializedName("redcash_earned")
    public double mRedcashEarned;
    @SerializedName("current_discount")
    public double mCurrentDiscount;

    @SerializedName("bank_offer_text")
    public String bankOfferText;

    /**
     * The JSON key currency_symbol is stored in mCurrency.
     */
    @SerializedName("currency_symbol")
    public String mCurrency;

    @SerializedName("extend_booking")
    public String mExtendBooking;

    /**
     * Copies a stored booking. On Hotel, only imageUrl is set; latitude, longitude, the booking
     * salt and every button flag stay at their defaults. The getters run immediately, so a null
     * obj throws NullPointerException.
     */
    public BookingModel(OfflineBookingModel obj) {
        id = obj.getId();
        property = new Hotel();
        property.imageUrl = obj.getImageUrl();
        hotelName = obj.getHotelName();
        area = obj.getArea();
        checkInDate = obj.getCheckInDate();
        checkOutDate = obj.getCheckOutDate();
        nights = obj.getNights();
        rooms = obj.getRooms();
        mGuestCount = obj.getGuestCount();
        mRoomType = obj.getRoomType();
        status = obj.getStatus();
        statusCode = obj.getStatusCode();
        // The int status comes from getBookingStatus, while the string statusCode above comes from
        // getStatusCode.
        bookingStatusCode = obj.getBookingStatus();
        phoneNumber = obj.getPhoneNumber();
        meetingPointAddress = obj.getMeetingPointAddress();
        isApartment = obj.isApartment();
        isOfflineMode = true;
    }

    public BookingModel(@NotNull CheckInModel.Booking booking) {

        // String.valueOf turns the id into text; a numeric id 4521 becomes "4521".
        id = String.valueOf(booking.mBookingId);

        hotelName = booking.mHotelName;

        latitude = booking.mLatitude;

        longitude = booking.mLongitude;

        rating = booking.mRating;

        bookingSalt = booking.mSalt;

        checkInDate = booking.mCheckInDate;

        checkOutDate = booking.mCheckOutDate;

        mRoomCode = booking.mRoomCode;

        mRatePlanCode = booking.mRatePlanCode;

        // A new Hotel receives the site id and image only; its phone number, contact number and
        // slug stay null.
        this.property = new Hotel();
        this.property.mSiteId = booking.mSiteId;
        this.property.imageUrl = booking.mImage;

    }

    /**
     * Property block nested in the booking. It is non-static, so each Hotel refers to its
     * enclosing BookingModel.
     */
    public class Hotel implements Serializable {

        @SerializedName("show_call_button")
        public boolean mShowCallButton;

        @SerializedName("phone_number")
        public String phoneNumber;

        @SerializedName("contact_no")
        public String mContactNo;

        @SerializedName("site_slug")
        public String siteSlug;

        @SerializedName("image_url")
        public String imageUrl;

        /**
         * Primitive int, so a missing key leaves 0, as does the offline constructor, which never
         * sets it.
         */
        @SerializedName("site_id")
        public int mSiteId;

    }

    /**
     * Null unless the location key is present in the data or the field is assigned.
     */
    @SerializedName("location")
    public Location location;

}
