/*
 * Holds the state of one booking search and checkout as public fields that callers read and write
 * directly: location ids and slugs, dates, room and guest counts, guest identity, payment and
 * hotel details. Check-in and check-out are epoch milliseconds that start at INVALID. The date
 * getters fill an unset time on first read, check-in with the current time and check-out with the
 * current time plus one day, and then format it, so reading a date also writes its field. Only the
 * personalization-event flag sits behind a getter and setter.
 */
package com.belmelio.app.model;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.StringUtils;

public class BookingSessionModel {
    /**
     * Marks a time that has not been chosen. The date getters test for <= 0, so a time of 0 also
     * counts as unset.
     */
    public static final long INVALID = -1;
    public static final int DEFAULT_GUEST_COUNT = 2;
    public static final int DEFAULT_ROOMS = 1;
    public static final int DEFAULT_GUEST_COUNT_KK=1;


    public String mHotelName;
    public String mAreaName;
    public String mCityName;
    public String mProvinceName;
    public String mAreaId;
    public String mCityId;
    public String mSubCityId;
    public String mProvinceId;
    public long mCalMinTime = INVALID;
    public int mNumOfRooms = DEFAULT_ROOMS;
    public int mNumOfGuests = DEFAULT_GUEST_COUNT;
    public int mSearchType = 0;
    public String latitude;
    public String longitude;
    public boolean mIsSearchChanged;
    public String mCompletePhoneNumber, mPhoneNumber;
    public String mCountryName;
    public String mRoomType;
    public String mDomainName;
    public ArrayList<String> mPlaceType;
    public boolean mFetchUpdatedPrice;
    public String mBookingIdForFeedback;
    public int mPaymentType;
    public String mPaymentCode;
    public String mPaymentAmount;
    public String mTitle, mFirstName, mLastName, mGuestEmail;
    public boolean mSans,mIsPhoneNumberVerified;
    public String mSansCountry;
    public int mPhoneCountryCodeIdx;
    public boolean mBookingForSomene, mIsClubMemberShipFlagAdded;
    public String mRedPlaceCity;
    public String mRedPlaceArea;
    public String mRedPlaceSubArea;
    public String locationSelected;
    public String mSubCitySlug;
    public String mCitySlug;
    public String mProvinceSlug;
    public String mAreaSlug;
    public String mDistrictSlug;
    public String mHotelSlug;
    public String mDistrictId;
    public boolean   mIsBookingCreated;
    public boolean   mIsBankTransferPayment;
    public String mAreaDetail;
    public String mHotelType;
    public String mSearchAreaSlug;
    public String mCitySlugBackup;
    public String mHotelImageUrl;
    public String mSearchAreaUniqueSlug;
    public String mSearchCategory;
    public boolean isLongStayFlow = true;
    public int newSearchCategory = -1;
    public String mHotelUrl;
    public String mSearchFlowType;
    public String mDeepLinkSlug;
    public boolean isTemplateDeepLink = true;
    private boolean maintainPersonalizationEvent = false;
    public int booking_add_on_id = -1;

    /**
     * Epoch milliseconds, left at INVALID until a caller sets them or a date getter fills a
     * default. The two times are defaulted separately, so an unset check-out never takes the
     * chosen check-in into account.
     */
    public long mCheckInTime = INVALID;
    public long mCheckOutTime = INVALID;
    public String mCustomLinkId = "";
    public String searchViewType = "";
    public String locationSelectedType = "";
    public String totalPropertiesCount = "";

    /**
     * Reading this has a side effect. An unset check-in is replaced with the current instant and
     * kept in the field, so later calls and the other check-in getters format that same stored
     * instant rather than a new one.
     */
    public String getCheckInDate() {
        if (mCheckInTime <= 0) {
            mCheckInTime = Calendar.getInstance().getTimeInMillis();
        }
        return StringUtils.formatDate(mCheckInTime);
    }

    public String getCheckInDateForEvent() {
        if (mCheckInTime <= 0) {
            mCheckInTime = Calendar.getInstance().getTimeInMillis();
        }
        return StringUtils.formatDateForEvent(mCheckInTime);
    }


    public String getCheckInDateNew() {
        if (mCheckInTime <= 0) {
            mCheckInTime = Calendar.getInstance().getTimeInMillis();
        }
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between calls. The pattern puts the month first, with two digits each for month and day
        // and four for the year, and the device's default locale formats the digits.
        DateFormat format = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mCheckInTime);
        return format.format(cal.getTime());
    }

    /**
     * An unset check-out becomes the current time plus one day, not check-in plus one day.
     * DAY_OF_YEAR rolls over into the next year at year end. If check-in was set three days ahead
     * and check-out was never set, check-out ends up two days before check-in.
     */
    public String getCheckOutDate() {
        if (mCheckOutTime <= 0) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, 1);
            mCheckOutTime = cal.getTimeInMillis();
        }
        return StringUtils.formatDate(mCheckOutTime);
    }

    public String getCheckOutDateForEvent() {
        if (mCheckOutTime <= 0) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, 1);
            mCheckOutTime = cal.getTimeInMillis();
        }
        return StringUtils.formatDateForEvent(mCheckOutTime);
    }


    public String getCheckOutDateNew() {
        if (mCheckOutTime <= 0) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, 1);
            mCheckOutTime = cal.getTimeInMillis();
        }
        DateFormat format = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mCheckOutTime);
        return format.format(cal.getTime());
    }

    /**
     * Returns true as soon as any one of email, first name, last name or local phone number is
     * non-empty. TextUtils.isEmpty treats null and "" the same way. mCompletePhoneNumber is not
     * consulted.
     */
    public boolean hasGuestDetails() {
        return !TextUtils.isEmpty(mGuestEmail)
                || !TextUtils.isEmpty(mFirstName)
                || !TextUtils.isEmpty(mLastName)
                || !TextUtils.isEmpty(mPhoneNumber);
    }

    public boolean isMaintainPersonalizationEvent() {
        return maintainPersonalizationEvent;
    }

    public void setMaintainPersonalizationEvent(boolean maintainPersonalizationEvent) {
        this.maintainPersonalizationEvent = maintainPersonalizationEvent;
    }

    /**
     * Builds the string through getCheckInDate and getCheckOutDate, so logging a model with unset
     * times also stores defaults in both time fields.
     */
    @Override
    public String toString() {
        return "Check-in: " + getCheckInDate()
                + ", Check-out: " + getCheckOutDate()
                + ", Rooms: " + mNumOfRooms
                + ", Country name: " + mDomainName
                + ", Area detail: " + mAreaDetail
                + ", Area name: " + mAreaName
                + ", Area slug: " + mAreaSlug
                + ", City slug: " + mCitySlug;
    }
}
