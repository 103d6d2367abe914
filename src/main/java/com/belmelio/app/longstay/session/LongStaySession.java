/*
 * Process-wide singleton holding long-stay search state: counts, check-in and check-out times in
 * epoch milliseconds, location ids and slugs, and search flags. The date getters treat
 * non-positive times as unset, store a default and then format it, so reading can also write. The
 * parsing setters derive check-out by adding days to the parsed check-in.
 * updateLongStayRecentSearch queues RecentLongStaySaveTask, which reads this same instance.
 */
package com.belmelio.app.longstay.session;

import android.content.Context;

import java.text.ParseException;
import java.util.Calendar;

import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import unnamed.StringUtils;
import unnamed.TaskExecutor;

public class LongStaySession {

    // Dates and Travellers
    public static final long INVALID = -1;
    public static final int DEFAULT_MONTH = 1;
    public static final int DEFAULT_ROOMS = 1;
    public static final int DEFAULT_GUEST = 1;
    public int mNumOfGuests = DEFAULT_GUEST;

    private static String TAG = "LongStaySession";

    private static LongStaySession longStaySession;

    public int mNumOfRoomsLongStay = DEFAULT_ROOMS;

    public int mNumOfMonths = DEFAULT_MONTH;

    /**
     * Number of days used by the no-argument check-out getters when no check-out is stored.
     */
    public int mNumOfDays = 30;

    /**
     * INVALID is -1, but the getters test <= 0, so a value of 0 is also treated as unset.
     */
    public long mLongStayCheckInDate = INVALID;

    public long mLongStayCheckoutDate = INVALID;


    /**
     * getLongStayCheckoutInCaseOfLessthan formats this value as stored, with no fallback while it
     * is still INVALID.
     */
    public long mSelectedCheckOutForLessThan = INVALID;

    public long mCalMinTime = INVALID;


    public String mAreaId;

    public String mCityId;

    public String mProvinceId;

    public String mSubCityId;

    public String mDistrictId;

    public String mAreaNameLongStay;

    public String mDomainNameLongStay;

    public String mAreaSlugLongStay;

    public String mCitySlugLongStay;

    public String mSubCitySlug;

    public String mDistrictSlug;

    public String mProvinceSlug;


    public String mSearchAreaSlugLongStay;

    public String mSearchAreaUniqueSlugLongStay;

    public String mSearchCategoryLongStay;


    public String mDeepLinkSlug;

    public String latitudeLongStay;

    public String longitudeLongStay;

    public String mHotelNameLongStay;

    public String mHotelSlugLongStay;

    public String mAreaDetailLongStay;

    public String mCountryNameLongStay;

    public String mCitySlugBackupLongStay;

    public String mListingDetailName;

    /**
     * RecentLongStaySaveTask handles the value 2 differently from every other value.
     */
    public int mSearchTypeLongStay = 0;

    public boolean mIsSearchChanged;

    public boolean mFetchUpdatedPrice;

    public int mPaymentType;


    public int booking_add_on_id = -1;

    public int newSearchCategory = -1;

    public Boolean isFromDeepLink = false;

    public boolean isTemplateDeepLink = true;

    private LongStaySession() {

    }

    public synchronized static LongStaySession get() {
        if (longStaySession == null) {
            longStaySession = new LongStaySession();
            return longStaySession;
        }
        return longStaySession;
    }

    public String getLongStayCheckIn() {
        if (mLongStayCheckInDate <= 0) {
            // Stores the current time as check-in, so later calls return that same time instead of
            // a fresh one.
            mLongStayCheckInDate = Calendar.getInstance().getTimeInMillis();
        }
        return StringUtils.formatDate(mLongStayCheckInDate);
    }

    public String getLongStayCheckout() {
        if (mLongStayCheckoutDate <= 0) {
            // Counts from today, not from the stored check-in: with mNumOfDays at 30, check-out
            // becomes today plus 30 days and is kept for later calls.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, mNumOfDays);
            mLongStayCheckoutDate = cal.getTimeInMillis();
        }
        return StringUtils.formatDate(mLongStayCheckoutDate);
    }

    public String getLongStayCheckout(int numOfDays) {
        Calendar calendar = Calendar.getInstance();
        // Starts from the stored check-in when one is set, otherwise from today, and always
        // overwrites check-out; a check-in on day D with numOfDays 28 gives day D plus 28.
        if (mLongStayCheckInDate > 0) {
            calendar.setTimeInMillis(mLongStayCheckInDate);
        }
        calendar.add(Calendar.DAY_OF_YEAR, numOfDays);
        mLongStayCheckoutDate = calendar.getTimeInMillis();
        return StringUtils.formatDate(mLongStayCheckoutDate);
    }

    public String getLongStayCheckoutInCaseOfLessthan() {
        return StringUtils.formatDate(mSelectedCheckOutForLessThan);
    }

    public String getLongStayCheckInForEvent() {
        if (mLongStayCheckInDate <= 0) {
            mLongStayCheckInDate = Calendar.getInstance().getTimeInMillis();
        }

        return StringUtils.formatDateForEvent(mLongStayCheckInDate);
    }

    public String getLongStayCheckoutForEvent() {
        if (mLongStayCheckoutDate <= 0) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, mNumOfDays);
            mLongStayCheckoutDate = cal.getTimeInMillis();
        }
        return StringUtils.formatDateForEvent(mLongStayCheckoutDate);
    }

    public void setLongStayCheckIn() {
        Calendar calendar = Calendar.getInstance();
        // Sets check-in to tomorrow at the current time of day and leaves check-out unchanged.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        mLongStayCheckInDate = calendar.getTimeInMillis();
    }

    public void setLongStayCheckout(int numOfDays, String longStayCheckin, Context context) {
        try {
            // Parses dd-MM-yyyy; if parsing throws, neither date field changes, and the error is
            // logged only when a context is given and crash logging is enabled.
            mLongStayCheckInDate = StringUtils.parseDate(longStayCheckin, "dd-MM-yyyy");
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(mLongStayCheckInDate);
            cal.add(Calendar.DAY_OF_YEAR, numOfDays);
            mLongStayCheckoutDate = cal.getTimeInMillis();
        } catch (ParseException e) {
            if (context != null) {
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
            }
        }
    }

    public String getLongStayCheckout(int numOfDays, String longStayCheckin, Context context) {
        try {
            // Expects yyyy-MM-dd, unlike the dd-MM-yyyy format that setLongStayCheckout uses.
            mLongStayCheckInDate = StringUtils.parseDate(longStayCheckin, "yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(mLongStayCheckInDate);
            cal.add(Calendar.DAY_OF_YEAR, numOfDays);
            mLongStayCheckoutDate = cal.getTimeInMillis();
            return StringUtils.formatDate(mLongStayCheckoutDate);
        } catch (ParseException e) {
            if (context != null) {
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
            }
        }
        // Reached only after a parse failure; it falls back to adding numOfDays to the stored
        // check-in, or to today.
        return getLongStayCheckout(numOfDays);
    }

    public void updateLongStayRecentSearch(Context context) {
        // The task reads the session when it runs, so edits made after this call but before it
        // executes are what gets saved.
        TaskExecutor.execute(new RecentLongStaySaveTask(context));
    }

    public void setLongStaySession(LongStaySession longStaySession) {
        // Replaces the static instance that every later get() returns; passing null makes the next
        // get() build a fresh default session.
        LongStaySession.longStaySession = longStaySession;
    }
}
