/*
 * Gson maps a booking-status reply onto this model and its nested types. The reply holds lists and
 * single slots of Booking records, two visit records, a membership plan, add-on review data and
 * widget flags. Booking and PlanRedClubMembership each pair a Parcel constructor with a
 * writeToParcel that must walk the same values in the same order. A change to one side has to be
 * mirrored on the other, or every later value is read from the wrong bytes. A Booking can also be
 * built from an OfflineBookingModel, which fills only the fields shown offline and marks the
 * record with isOfflineMode.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.belmelio.app.addons.model.Data;
import com.belmelio.app.longstay.model.UpcomingVisitsModel;

import java.util.ArrayList;
import java.util.List;

public class CheckInModel implements Parcelable {
    public static final String PAYMENT_PAY_AT_HOTEL = "pay_at_hotel";
    /**
     * Android finds this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CheckInModel> CREATOR = new Creator<CheckInModel>() {
        @Override
        public CheckInModel createFromParcel(Parcel in) {
            return new CheckInModel(in);
        }

        @Override
        public CheckInModel[] newArray(int size) {
            return new CheckInModel[size];
        }
    };
    /**
     * Starts as an empty list, so a reply without the bookings key leaves an empty list rather
     * than null. The lists below have no initialiser and stay null when their keys are absent.
     */
    @SerializedName("bookings")
    public List<Booking> mBookings = new ArrayList<>();
    @SerializedName("salt")
    public String salt;

    @SerializedName("hm_today_checkin")
    public ArrayList<Booking> mHmTodayCheckin;

    @SerializedName("hm_extended_booking")
    public ArrayList<Booking> mHmExtendBooking;

    @SerializedName("pop_up_data")
    public PopUpData mPopUpData;

    @SerializedName("koolkost_upcoming_booking")
    public Booking koolkostUpcomingBooking;

    /**
     * The is_eligible_to_review key carries a whole Booking object, not a flag.
     */
    @SerializedName("is_eligible_to_review")
    public Booking mPreviousBooking;

    @SerializedName("today_checkout")
    public Booking mTodayCheckout;

    @SerializedName("extended_booking")
    public Booking extendedBooking;

    @SerializedName("upcoming_schedule_visit")
    public UpcomingVisitsModel upcomingScheduleVisit;

    @SerializedName("upcoming_video_site_visit")
    public UpcomingVisitsModel upcomingVideoSiteVisit;

    /**
     * Boxed, so a reply without the key leaves null, which callers can tell apart from an explicit
     * false.
     */
    @SerializedName("show_redclub_widget")
    public Boolean showRedclubWidget;

    /**
     * Both percentages arrive as strings and are kept unparsed.
     */
    @SerializedName("kkm_redcash_used_abandoned_booking")
    public String redcashUsedAbandonedPercent;

    @SerializedName("kkm_redcash_earned_abandoned_booking")
    public String redcashEarnedAbandonedPercent;

    /**
     * The menu_catalog_review_name key holds an AddOnReview object, not a plain string.
     */
    @SerializedName("menu_catalog_review_name")
    public AddOnReview addOnReviewObj;

    @SerializedName("plan")
    public PlanRedClubMembership plan;

    public CheckInModel(Parcel in) {
    }

    public CheckInModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * One booking record from the reply or from offline storage. Primitive fields fall back to 0
     * or false when a key is missing, and uiFlow falls back to 1.
     */
    public static class Booking implements Parcelable {
        public static final Creator<Booking> CREATOR = new Creator<Booking>() {
            @Override
            public Booking createFromParcel(Parcel in) {
                return new Booking(in);
            }

            @Override
            public Booking[] newArray(int size) {
                return new Booking[size];
            }
        };
        /**
         * Defaults to 1 when the reply omits ui_flow. This field is also carried through the
         * parcel.
         */
        @SerializedName("ui_flow")
        public int uiFlow = 1;
        @SerializedName("booking_id")
        public int mBookingId;
        @SerializedName("main_booking_id")
        public String mMainBookingId;
        @SerializedName("booking_master_code")
        public String mBookingIdMaster;
        @SerializedName("master_confirmation_code")
        public String masterConfirmationCode;

        @SerializedName("salt")
        public String mSalt;

        @SerializedName("city")
        public String mCity;

        @SerializedName("is_longstay")
        public boolean isLongstay;

        @SerializedName("check_in_date")
        public String mCheckInDate;

        @SerializedName("check_out_date")
        public String mCheckOutDate;

        @SerializedName("expected_arrival_time")
        public String mExpectedArrivalTime;

        @SerializedName("display_name")
        public String mDisplayName;

        @SerializedName("hotel_name")
        public String mHotelName;

        @SerializedName("lead_img")
        public String mImage;

        @SerializedName("promotion_id")
        public String promotionId;

        @SerializedName("checkin_popup_time")
        public long popUpTime;

        /**
         * Set from the server's user_checked_in key.
         */
        @SerializedName("user_checked_in")
        public boolean isConfirmBookingButtonHidden;

        @SerializedName("payment_method")
        public String mPaymentMethod;

        /**
         * The check_in_button and online_check_in keys drive two independent flags, visible and
         * enabled, and each travels as its own byte in the parcel.
         */
        @SerializedName("check_in_button")
        public boolean isOnlineCheckInButtonVisible;

        @SerializedName("online_check_in")
        public boolean isOnlineCheckInButtonEnabled;

        @SerializedName("latitude")
        public String mLatitude;

        @SerializedName("longitude")
        public String mLongitude;

        @SerializedName("rating")
        public String mRating;

        @SerializedName("rooms_count")
        public int mRoomsCount;

        @SerializedName("club_member_discount")
        public String redClubDiscount;

        @SerializedName("label")
        public String mLabel;

        @SerializedName("room_name")
        public String roomName;

        @SerializedName("rating_colorcode")
        public String ratingColorCode;

        @SerializedName("default_currency")
        public String currency;

        @SerializedName("contact_no")
        public String contactNo;

        @SerializedName("room_type")
        public String mRoomTypes;

        @SerializedName("room_code")
        public String mRoomCode;

        @SerializedName("rate_plan_code")
        public String mRatePlanCode;

        @SerializedName("site_id")
        public int mSiteId;

        @SerializedName("no_of_rooms")
        public int mNoRooms;

        @SerializedName("redcash_earned_percent")
        public String mRedCashEarnedPercent;

        @SerializedName("guest_count")
        public int mGuestCount;

        @SerializedName("no_of_nights")
        public int mNoNights;

        @SerializedName("is_apartment")
        public boolean isApartment;

        @SerializedName("arrival_time")
        public String arrivalTime;

        @SerializedName("meeting_point_address")
        public String meetingPointAddress;

        @SerializedName("phone_number")
        public String phoneNumber;

        @SerializedName("add_ons")
        public Data mAddOnsData;

        @SerializedName("net_amount")
        public double netAmount;

        /**
         * Has no SerializedName. The OfflineBookingModel constructor in this file sets it true. A
         * server reply leaves it false unless the reply carries a key matching the field name.
         */
        public boolean isOfflineMode;

        /**
         * Gson can call a private no-argument constructor through reflection, so field
         * initialisers such as uiFlow = 1 apply to deserialised bookings.
         */
        private Booking() {
        }

        /**
         * Copies only what the offline view uses. The offline check-in date goes into both
         * arrivalTime and mCheckInDate, and the offline id goes into masterConfirmationCode. Every
         * other field keeps its default: null strings, zero numbers and uiFlow 1.
         */
        public Booking(OfflineBookingModel bookingModel) {
            this.isApartment = bookingModel.isApartment();
            this.masterConfirmationCode = bookingModel.getId();
            this.mImage = bookingModel.getImageUrl();
            this.mHotelName = bookingModel.getHotelName();
            this.arrivalTime = bookingModel.getCheckInDate();
            this.mCheckInDate = bookingModel.getCheckInDate();
            this.meetingPointAddress = bookingModel.getMeetingPointAddress();
            this.phoneNumber = bookingModel.getPhoneNumber();

            this.isOfflineMode = true;
        }

        /**
         * Reads 35 values in exactly the order writeToParcel writes them. Parcel values carry no
         * names, so the position of each read alone decides which field it fills.
         */
        public Booking(Parcel in) {
            mBookingId = in.readInt();
            mMainBookingId = in.readString();
            mBookingIdMaster = in.readString();
            mSalt = in.readString();
            mCity = in.readString();
            mCheckInDate = in.readString();
            mCheckOutDate = in.readString();
            mExpectedArrivalTime = in.readString();
            mDisplayName = in.readString();
            mHotelName = in.readString();
            mImage = in.readString();
            // Each boolean travels as one byte, and any non-zero byte reads as true.
            isConfirmBookingButtonHidden = in.readByte() != 0;
            mPaymentMethod = in.readString();
            mLatitude = in.readString();
            mLongitude = in.readString();
            mRating = in.readString();
            mRoomsCount = in.readInt();
            mLabel = in.readString();
            mRoomTypes = in.readString();
            // Enabled is read before visible, matching the write order. Both are single bytes, so
            // swapping these two lines would silently exchange the flags instead of failing.
            isOnlineCheckInButtonEnabled = in.readByte() != 0;
            isOnlineCheckInButtonVisible = in.readByte() != 0;
            contactNo = in.readString();
            mRoomCode = in.readString();
            mRatePlanCode = in.readString();
            mSiteId = in.readInt();
            mNoRooms = in.readInt();
            mRedCashEarnedPercent = in.readString();
            mGuestCount = in.readInt();
            mNoNights = in.readInt();
            // The read here replaces the field initialiser's value of 1 with whatever the sender
            // had.
            uiFlow = in.readInt();
            isApartment = in.readByte() != 0;
            arrivalTime = in.readString();
            meetingPointAddress = in.readString();
            phoneNumber = in.readString();
            masterConfirmationCode = in.readString();
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel contents hold no file descriptors.
            return 0;
        }

        /**
         * The sequence of writes is the wire format shared with the Parcel constructor: ints with
         * writeInt, strings with writeString, and booleans as a 1 or 0 byte.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mBookingId);
            dest.writeString(mMainBookingId);
            dest.writeString(mBookingIdMaster);
            dest.writeString(mSalt);
            dest.writeString(mCity);
            dest.writeString(mCheckInDate);
            dest.writeString(mCheckOutDate);
            dest.writeString(mExpectedArrivalTime);
            dest.writeString(mDisplayName);
            dest.writeString(mHotelName);
            dest.writeString(mImage);
            dest.writeByte((byte) (isConfirmBookingButtonHidden ? 1 : 0));
            dest.writeString(mPaymentMethod);
            dest.writeString(mLatitude);
            dest.writeString(mLongitude);
            dest.writeString(mRating);
            dest.writeInt(mRoomsCount);
            dest.writeString(mLabel);
            dest.writeString(mRoomTypes);
            dest.writeByte((byte) (isOnlineCheckInButtonEnabled ? 1 : 0));
            dest.writeByte((byte) (isOnlineCheckInButtonVisible ? 1 : 0));
            dest.writeString(contactNo);
            dest.writeString(mRoomCode);
            dest.writeString(mRatePlanCode);
            dest.writeInt(mSiteId);
            dest.writeInt(mNoRooms);
            dest.writeString(mRedCashEarnedPercent);
            dest.writeInt(mGuestCount);
            dest.writeInt(mNoNights);
            dest.writeInt(uiFlow);
            dest.writeByte((byte) (isApartment ? 1 : 0));
            dest.writeString(arrivalTime);
            dest.writeString(meetingPointAddress);
            dest.writeString(phoneNumber);
            dest.writeString(masterConfirmationCode);
        }
    }

    /**
     * Membership offer shown with the check-in data. Numeric and boolean fields are boxed, so keys
     * missing from the JSON stay null, and the parcel form keeps those nulls.
     */
    public static class PlanRedClubMembership implements Parcelable {
        @SerializedName("club_membership_id")
        public Integer clubMembershipId;
        @SerializedName("title")
        public String title;
        @SerializedName("sub_title")
        public String subTitle;
        @SerializedName("button_text")
        public String buttonText;
        @SerializedName("id")
        public Integer id;
        @SerializedName("price")
        public Integer price;
        @SerializedName("discount_type")
        public String discountType;
        @SerializedName("expiry_days")
        public Integer expiryDays;
        @SerializedName("belmelio_site_id")
        public Integer belmelioSiteId;
        @SerializedName("name")
        public String name;
        @SerializedName("free_birthday")
        public Boolean freeBirthday;
        @SerializedName("description")
        public String description;
        @SerializedName("discount_value")
        public String discountValue;
        @SerializedName("max_amount")
        public Double maxAmount;
        @SerializedName("currency_symbol")
        public String currencySymbol;
        @SerializedName("add_membership_text")
        public String addMembershipText;
        @SerializedName("avg_monthly_saving")
        public String avgMonthlySaving;
        @SerializedName("avg_year_saving")
        public String avgYearSaving;
        @SerializedName("avg_booking_saving")
        public String avgBookingSaving;
        @SerializedName("detailed_benefits")
        public String detailedBenefits;

        /**
         * Lets Android rebuild the plan, with its null markers, from a Parcel.
         */
        public static final Creator<PlanRedClubMembership> CREATOR = new Creator<PlanRedClubMembership>() {
            @Override
            public PlanRedClubMembership createFromParcel(Parcel in) {
                return new PlanRedClubMembership(in);
            }

            @Override
            public PlanRedClubMembership[] newArray(int size) {
                return new PlanRedClubMembership[size];
            }
        };

        /**
         * Mirrors writeToParcel. Before each boxed number comes a presence byte: 0 means null and
         * nothing follows, any other value means the number follows. The parcel order (title,
         * subTitle, buttonText, then id before clubMembershipId) differs from the order of the
         * field declarations, and only the read and write pair must agree on it.
         */
        public PlanRedClubMembership(Parcel in) {
            title = in.readString();
            subTitle = in.readString();
            buttonText = in.readString();
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readInt();
            }
            if (in.readByte() == 0) {
                clubMembershipId = null;
            } else {
                clubMembershipId = in.readInt();
            }
            if (in.readByte() == 0) {
                price = null;
            } else {
                price = in.readInt();
            }
            discountType = in.readString();
            discountValue = in.readString();
            if (in.readByte() == 0) {
                expiryDays = null;
            } else {
                expiryDays = in.readInt();
            }
            if (in.readByte() == 0) {
                belmelioSiteId = null;
            } else {
                belmelioSiteId = in.readInt();
            }
            name = in.readString();
            byte tmpFreeBirthday = in.readByte();
            // Decodes three states from one byte: 0 gives null, 1 gives true, and any other value
            // gives false. For example, false is written as 2, and on reading 2 == 1 fails, so the
            // value comes back as false.
            freeBirthday = tmpFreeBirthday == 0 ? null : tmpFreeBirthday == 1;
            description = in.readString();
            if (in.readByte() == 0) {
                maxAmount = null;
            } else {
                maxAmount = in.readDouble();
            }
            currencySymbol = in.readString();
            addMembershipText = in.readString();
            avgMonthlySaving = in.readString();
            avgYearSaving = in.readString();
            avgBookingSaving = in.readString();
            detailedBenefits = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeString(subTitle);
            parcel.writeString(buttonText);
            if (id == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(id);
            }
            if (clubMembershipId == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(clubMembershipId);
            }
            if (price == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(price);
            }
            parcel.writeString(discountType);
            parcel.writeString(discountValue);
            if (expiryDays == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(expiryDays);
            }
            if (belmelioSiteId == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(belmelioSiteId);
            }
            parcel.writeString(name);
            // Three-state encoding: null becomes 0, true becomes 1 and false becomes 2. A plain 0
            // or 1 byte could not keep null apart from false.
            parcel.writeByte((byte) (freeBirthday == null ? 0 : freeBirthday ? 1 : 2));
            parcel.writeString(description);
            // maxAmount is a Double, so after its presence byte it uses writeDouble, matching the
            // readDouble on the reading side.
            if (maxAmount == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeDouble(maxAmount);
            }
            parcel.writeString(currencySymbol);
            parcel.writeString(addMembershipText);
            parcel.writeString(avgMonthlySaving);
            parcel.writeString(avgYearSaving);
            parcel.writeString(avgBookingSaving);
            parcel.writeString(detailedBenefits);
        }
    }
}
