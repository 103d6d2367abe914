/*
 * Represents one property listing entry, filled in one of three ways: by Gson from JSON through
 * the SerializedName keys, from a database row through the Cursor constructor, or from a Parcel.
 * Other instances carry only boolean flags, set by the flag constructors, and hold no property
 * data. The Cursor constructor and getContentValues map the same subset of fields to the columns
 * declared in CREATE_TABLE. The Parcel constructor and writeToParcel move a smaller subset in one
 * fixed order, and that order must stay the same on both sides. The price model is created on
 * demand in the cursor, parcel and content-values paths, so the currency symbol always has an
 * object to live on.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.belmelio.app.intf.HotelAreaItem;
import com.belmelio.app.longstay.model.ResidencyCallDetails;
import com.belmelio.app.longstay.model.ResidencyVideo;
import com.belmelio.app.longstay.model.ResidentialFacility;
import com.belmelio.app.model.loyalty.model.LoyaltyPropertyModel;

import java.util.ArrayList;

import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import unnamed.HotelItem;

/**
 * Gson, the Cursor constructor and the Parcel constructor each fill a different set of fields, so
 * a field that one path sets can be null or default after another path.
 */
public class PropertyModel implements Parcelable, HotelItem, HotelAreaItem {

    // [START] Loyalty
    @SerializedName("loyalty_model")
    public LoyaltyPropertyModel loyaltyPropertyModel;
    // [END]
    public static final int TYPE_HEADER_NOTICE = 1;
    public static final int TYPE_FEEDBACK = 2;
    private final String TAG = "PropertyModel";
    public boolean isHeader;
    public boolean isFeedback;
    public boolean isPremiumProp;
    public boolean isPremiumPlusProp;
    public boolean isKoolMarketProp;
    public boolean isGenderBased;
    public boolean isPriceBandBased;
    public boolean isPreviouslyBooked;
    public boolean isTaxInfo;
    public boolean isPriceBandWidget;
    public boolean isLocationProp;
    public boolean isPropUnderXPricing;
    public boolean isKoolKostProp;
    public boolean mIsLoyaltyBanner;
    // handles both signup or redclub widget
    public boolean isSignupOrRedclubBanner;
    public boolean isBlankView;
    public boolean isDOD;
    public boolean isMarketingPromotion;
    public boolean isPromoExpanded = false;
    public boolean isBreakfastSale;
    public boolean isEmptyFilterView;
    public boolean isNoDataFoundView;
    public boolean isBookingPass;
    public boolean isLocationWidget;
    public boolean isGpsWidget;
    public boolean isPromoWidget;
    public boolean isSignUpWidget;
    public boolean isListingBottomView;
    /**
     * Read from JSON; no shown code in this class reads or writes it otherwise.
     */
    @SerializedName("is_wishlisted")
    public boolean isWishlisted;
    public boolean isWishlistStatusDefault;
    /**
     * Reads the row the cursor is currently positioned on, so the caller must move the cursor to a
     * row first. Columns are looked up by name, which means column order in the table does not
     * matter.
     */
    public PropertyModel(Cursor cursor) {
        // The field has no initializer, so this check always creates a fresh price model here to
        // hold the currency symbol read below.
        if (mPriceModel == null)
            mPriceModel = new HotelPriceModel();
        mName = cursor.getString(cursor.getColumnIndex(CN_NAME));
        mState = cursor.getString(cursor.getColumnIndex(CN_STATE));
        mSlug = cursor.getString(cursor.getColumnIndex(CN_SLUG));
        mArea = cursor.getString(cursor.getColumnIndex(CN_AREA));
        mImage = cursor.getString(cursor.getColumnIndex(CN_IMAGE));
        mPriceModel.currencySymbol = cursor.getString(cursor.getColumnIndex(CN_CURRENCY_SYM));
        mCustomUrl = cursor.getString(cursor.getColumnIndex(CN_URL));
        mLatitude = cursor.getString(cursor.getColumnIndex(CN_LATITUDE));
        mLongitude = cursor.getString(cursor.getColumnIndex(CN_LONGITUDE));
        mRating = cursor.getString(cursor.getColumnIndex(CN_RATING));
        mRatingText = cursor.getString(cursor.getColumnIndex(CN_RATING_TEXT));
        propertyType = cursor.getString(cursor.getColumnIndex(CN_PROPERTY_TYPE));
        // getColumnIndex returns -1 when the column is absent, so tables without the rating colour
        // column still load and ratingLifeTimeColorCode stays null.
        if (cursor.getColumnIndex(CN_RATING_COLOR_CODE) != -1)
            ratingLifeTimeColorCode = cursor.getString(cursor.getColumnIndex(CN_RATING_COLOR_CODE));
        // If reading the country id fails, the error is logged and construction continues with
        // mCountryId left at 0.
        try {
            mCountryId = cursor.getInt(cursor.getColumnIndex(CN_COUNTRY_ID));
        } catch (Exception e) {
            new ErrorLogger2();
            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
        }
    }
    /**
     * Cache for getPosition, also restored from a Parcel; it is never cleared when mLatitude or
     * mLongitude change later.
     */
    private LatLng mLatLng;

    @SerializedName("id")
    public String id;

    @SerializedName("payment_option")
    public String paymentOption;

    @SerializedName("app_image")
    public String mImage;

    @SerializedName("state")
    public String mState;

    @SerializedName("city")
    public String mArea;

    @SerializedName("longitude")
    public String mLongitude;

    @SerializedName("latitude")
    public String mLatitude;

    @SerializedName("distance")
    public String mHotelDistance;

    @SerializedName("country")
    public String mCountry;

    /**
     * A primitive field, so it is 0 when the JSON key is missing or the cursor read at
     * construction failed.
     */
    @SerializedName("country_id")
    public int mCountryId;

    @SerializedName("custom_url")
    public String mCustomUrl;

    @SerializedName("slug")
    public String mSlug;

    @SerializedName("main_city")
    public String mainCity;

    /**
     * Bound to the "master_property" key despite the field name.
     */
    @SerializedName("master_property")
    public boolean mIsRecommended;

    @SerializedName("rating")
    public String mRating;

    @SerializedName("rating_text")
    public String mRatingText;

    @SerializedName("guest_reviews_count")
    public int guestReviewsCount;

    @SerializedName("name")
    public String mName;

    @SerializedName("property_actual_name")
    public String propertyActualName;

    @SerializedName("brand_name")
    public String brandName;

    @SerializedName("brand_logo")
    public String brandLogo;

    @SerializedName("discount_messages")
    public ArrayList<DiscountList> discountList;

    @SerializedName("facilities")
    public ArrayList<HotelFacilityModel> facilities;

    @SerializedName("promotion_title")
    public String promotionTitle;

    @SerializedName("promotion_text")
    public String promotionText;

    /**
     * The JSON key is spelled "tarrif" and must stay that way to match the payload.
     */
    @SerializedName("tarrif")
    public HotelPriceModel mPriceModel;

    @SerializedName("repeated_site")
    public boolean mIsRepeatedSite;

    /**
     * Has no explicit JSON key, and no path in this class sets it.
     */
    public ArrayList<RecentPropertyModel> mRepeatedHotels;

    @SerializedName("nearby_location")
    public String nearByLocation;

    @SerializedName("add_on_breakfast")
    public boolean addOnBreakfast;

    @SerializedName("new_property")
    public boolean isNewProperty;

    @SerializedName("belmelio_type")
    public String belmelioType;

    @SerializedName("top_property")
    public boolean isTopProperty;

    public String propertyType;

    public String accommodation_type;

    public String gender;

    @SerializedName("late_checkout")
    public boolean lateCheckout;

    @SerializedName("early_checkin")
    public boolean earlyCheckin;

    /**
     * Bound to the "other_tag" key.
     */
    @SerializedName("other_tag")
    public String belmeLioVerifiedLabelKey;


    public ArrayList<String> residency_images;

    public ResidencyCallDetails residency_call_detail;

    public ResidencyVideo residency_video;

    public ArrayList<ResidentialFacility> residential_facilities;

    /**
     * Bound to the "code" key.
     */
    @SerializedName("code")
    public String property_code;


    @SerializedName(value = "nearest_landmark")
    public LandMarkData landmark;


    @SerializedName(value = "kool_plan_type")
    public String kkPlanType;

    @SerializedName(value = "ca_token")
    public String caToken;


    @SerializedName(value = "subtitle")
    public String subtitle;

    @SerializedName(value = "brand_name_new")
    public String brandNameNew;

    /**
     * Boxed, so unlike the primitive flags it stays null when the value is absent rather than
     * becoming false.
     */
    public Boolean syariah;


    @SerializedName("discard_key")
    public String discardKey;

    @SerializedName("total_promotional_message")
    public String mClubMembershipMessage;

    @SerializedName("rating_lifetime_colorcode")
    public String ratingLifeTimeColorCode;

    @SerializedName("quick_book_button")
    public boolean hasQuickBookBtn;

    public static final String PROP_TYPE_HOTEL = "PROP_TYPE_HOTEL";
    public static final String PROP_TYPE_RESID = "PROP_TYPE_RESIDENCY";


    /**
     * Sets only the five listing-category flags; the type argument is not read here, unlike in the
     * int-only constructor.
     */
    public PropertyModel(int type, boolean isPremiumProp, boolean isPremiumPlusProp, boolean isKoolMarketProp, boolean isGenderBased, boolean isPriceBandBased) {
        this.isPremiumProp = isPremiumProp;
        this.isPremiumPlusProp = isPremiumPlusProp;
        this.isKoolMarketProp = isKoolMarketProp;
        this.isGenderBased = isGenderBased;
        this.isPriceBandBased = isPriceBandBased;
    }

    /**
     * Flag row carrying only the previously-booked and tax-info markers.
     */
    public PropertyModel(boolean isPreviouslyBooked, boolean isTaxInfo) {
        this.isPreviouslyBooked = isPreviouslyBooked;
        this.isTaxInfo = isTaxInfo;
    }

    /**
     * Flag row marking the breakfast-sale state and nothing else.
     */
    public PropertyModel(boolean isBreakfastSale) {
        this.isBreakfastSale = isBreakfastSale;
    }

    /**
     * Leaves every field at its default, including a null mPriceModel, until Gson or the caller
     * fills it.
     */
    public PropertyModel() {
    }

    /**
     * Example: new PropertyModel(TYPE_FEEDBACK) sets isFeedback only, while new PropertyModel(5)
     * sets no flag at all.
     */
    public PropertyModel(int type) {
        if (type == TYPE_HEADER_NOTICE) {
            isHeader = true;
        } else if (type == TYPE_FEEDBACK) {
            isFeedback = true;
        }
    }

    /**
     * Carries only a slug; every other string stays null, so equals on this instance falls back to
     * identity.
     */
    public PropertyModel(String slug) {
        this.mSlug = slug;
    }

    /**
     * The parameter order (priceBandWidget, underXPricing, location, koolKost) differs from the
     * assignment order below, so callers must pass arguments by position and not by the field
     * layout.
     */
    public PropertyModel(boolean isPriceBandWidget, boolean isPropUnderXPricing, boolean isLocationProp, boolean isKoolKostProp) {
        this.isPriceBandWidget = isPriceBandWidget;
        this.isLocationProp = isLocationProp;
        this.isPropUnderXPricing = isPropUnderXPricing;
        this.isKoolKostProp = isKoolKostProp;
    }

    /**
     * Banner or placeholder row; any of the first three flags makes equals treat rows with the
     * same three flags as equal.
     */
    public PropertyModel(boolean mIsLoyaltyBanner, boolean isSignupOrRedclubBanner, boolean isBlankView, boolean isDOD, boolean isMarketingPromotion) {
        this.mIsLoyaltyBanner = mIsLoyaltyBanner;
        this.isSignupOrRedclubBanner = isSignupOrRedclubBanner;
        this.isBlankView = isBlankView;
        this.isDOD = isDOD;
        this.isMarketingPromotion = isMarketingPromotion;
    }


    /**
     * Sets every listing flag in one call; the type argument is not read here either.
     */
    public PropertyModel(int type, boolean isBreakfastSale, boolean isPremiumProp, boolean isPremiumPlusProp,
                         boolean isKoolMarketProp, boolean isGenderBased, boolean isPriceBandBased,
                         boolean mIsLoyaltyBanner, boolean isSignupOrRedclubBanner, boolean isBlankView, boolean isDOD,
                         boolean isMarketingPromotion, boolean isPriceBandWidget, boolean isPropUnderXPricing,
                         boolean isLocationProp, boolean isKoolKostProp, boolean isPreviouslyBooked, boolean isTaxInfo,
                         boolean isEmptyFilterView, boolean isNoDataFoundView, boolean isBookingPass, boolean isLocationWidget,
                         boolean isGpsWidget, boolean isPromoWidget, boolean isSignUpWidget, boolean isListingBottomView) {

        this.isPreviouslyBooked = isPreviouslyBooked;
        this.isTaxInfo = isTaxInfo;
        this.isPremiumProp = isPremiumProp;
        this.isPremiumPlusProp = isPremiumPlusProp;
        this.isKoolMarketProp = isKoolMarketProp;
        this.isGenderBased = isGenderBased;
        this.isPriceBandBased = isPriceBandBased;
        this.isPriceBandWidget = isPriceBandWidget;
        this.isLocationProp = isLocationProp;
        this.isPropUnderXPricing = isPropUnderXPricing;
        this.isKoolKostProp = isKoolKostProp;
        this.mIsLoyaltyBanner = mIsLoyaltyBanner;
        this.isSignupOrRedclubBanner = isSignupOrRedclubBanner;
        this.isBlankView = isBlankView;
        this.isDOD = isDOD;
        this.isMarketingPromotion = isMarketingPromotion;
        this.isBreakfastSale = isBreakfastSale;
        this.isEmptyFilterView = isEmptyFilterView;
        this.isNoDataFoundView = isNoDataFoundView;
        this.isBookingPass = isBookingPass;
        this.isLocationWidget = isLocationWidget;
        this.isGpsWidget = isGpsWidget;
        this.isPromoWidget = isPromoWidget;
        this.isSignUpWidget = isSignUpWidget;
        this.isListingBottomView = isListingBottomView;
    }


    /**
     * Two models are equal when name, area, state and slug all match. Otherwise they are equal
     * when at least one of the loyalty, signup or redclub and blank view flags is set and all three
     * match. If any of this model's four strings is null, the exception is swallowed and identity
     * equality decides.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            if (obj == null || !(obj instanceof PropertyModel)) {
                return false;
            }

            // The strings of this model are the receivers, so a null one reached during evaluation
            // throws and is caught below. Because && stops at the first mismatch, a row with a
            // null mName always lands in the catch and never reaches the flag check.
            if (mName.equals(((PropertyModel) obj).mName) && mArea.equals(((PropertyModel) obj).mArea) && mState.equals(((PropertyModel) obj).mState) && mSlug.equals(((PropertyModel) obj).mSlug)) {
                return true;
            } else if((mIsLoyaltyBanner || isSignupOrRedclubBanner || isBlankView) && mIsLoyaltyBanner == ((PropertyModel) obj).mIsLoyaltyBanner && isSignupOrRedclubBanner == ((PropertyModel) obj).isSignupOrRedclubBanner && isBlankView == ((PropertyModel) obj).isBlankView){
                return true;
            }

        } catch (Exception e) {
        }

        // Object identity comparison, used when neither rule matched or an exception was caught.
        return super.equals(obj);
    }

    @Override
    public String getSearchEngineType() {
        return "BelmeLio";
    }

    @Override
    public String getHotelAreaName() {
        return mName;
    }

    @Override
    public String getHotelAreaSlug() {
        return mSlug;
    }

    public String getSearchAreaSlug() {
        return null;
    }

    @Override
    public String getCityName() {
        return mArea;
    }

    @Override
    public String getCountryName() {
        return null;
    }

    /**
     * Returns the fixed value 3 for every instance.
     */
    @Override
    public int getAreaType() {
        return 3;
    }


    /**
     * Creates mPriceModel as a side effect if it is missing, so the currency symbol put below is
     * read from a real object. The keys written match those read by the Cursor constructor.
     */
    public ContentValues getContentValues() {
        if (mPriceModel == null)
            mPriceModel = new HotelPriceModel();
        // CN_PRICE, CN_ADULTS and CN_CHILDREN are never put here, so an insert with these values
        // leaves those columns null.
        ContentValues values = new ContentValues();
        values.put(CN_NAME, mName);
        values.put(CN_COUNTRY_ID, mCountryId);
        values.put(CN_STATE, mState);
        values.put(CN_SLUG, mSlug);
        values.put(CN_AREA, mArea);
        values.put(CN_IMAGE, mImage);
        values.put(CN_CURRENCY_SYM, mPriceModel.currencySymbol);
        values.put(CN_URL, mCustomUrl);
        values.put(CN_LATITUDE, mLatitude);
        values.put(CN_LONGITUDE, mLongitude);
        values.put(CN_RATING, mRating);
        values.put(CN_RATING_TEXT, mRatingText);
        values.put(CN_PROPERTY_TYPE, propertyType);
        values.put(CN_RATING_COLOR_CODE, ratingLifeTimeColorCode);
        return values;
    }


    /**
     * The table whose rows the Cursor constructor reads and getContentValues writes.
     */
    public static final String TABLE_NAME = "table_hotel_data";
    public static final String CN_NAME = "cn_name";
    public static final String CN_STATE = "cn_state";
    public static final String CN_SLUG = "cn_slug";
    public static final String CN_AREA = "cn_area";
    public static final String CN_IMAGE = "cn_image";
    public static final String CN_CURRENCY_SYM = "cn_currency_sym";
    public static final String CN_LATITUDE = "cn_latitude";
    public static final String CN_LONGITUDE = "cn_longitude";
    public static final String CN_RATING = "cn_rating";
    public static final String CN_RATING_TEXT = "cn_rating_text";
    public static final String CN_PRICE = "cn_price";
    public static final String CN_ADULTS = "cn_adults";
    public static final String CN_URL = "cn_url";
    public static final String CN_COUNTRY_ID = "cn_country_id";
    public static final String CN_CHILDREN = "cn_children";
    public static final String CN_PROPERTY_TYPE = "cn_property_type";
    public static final String CN_RATING_COLOR_CODE = "cn_rating_color_code";


    /**
     * With "if not exists", running this against a table created without CN_RATING_COLOR_CODE
     * keeps the old layout, which the -1 check in the Cursor constructor tolerates.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ( " +
            CN_NAME + " TEXT, " + CN_COUNTRY_ID + " INTEGER, " + CN_STATE + " TEXT, " +
            CN_SLUG + " TEXT, " + CN_AREA + " TEXT, " + CN_IMAGE + " TEXT, " + CN_LATITUDE + " TEXT, " +
            CN_LONGITUDE + " TEXT, " + CN_RATING + " TEXT, " + CN_RATING_TEXT + " TEXT, " +
            CN_CURRENCY_SYM + " TEXT, " + CN_PRICE + " TEXT, " + CN_ADULTS + " INTEGER, " +
            CN_URL + " TEXT, " + CN_CHILDREN + " INTEGER, " + CN_PROPERTY_TYPE + " TEXT, " +
            CN_RATING_COLOR_CODE + " TEXT" + ");";

    /**
     * When both coordinates are non-empty, they are parsed once and the LatLng is cached. Example:
     * "12.9" and "77.6" give LatLng(12.9, 77.6), returned on every later call. Text that is not
     * numeric makes Double.parseDouble throw NumberFormatException.
     */
    @Override
    public LatLng getPosition() {
        if (!TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude)) {
            if (mLatLng == null) {
                double lat = Double.parseDouble(mLatitude);
                double lng = Double.parseDouble(mLongitude);
                mLatLng = new LatLng(lat, lng);
            }
            // A LatLng restored from a Parcel is returned as is, without re-parsing the strings.
            return mLatLng;
        } else {
            // A null or empty coordinate gives a new (0, 0) on each call; this result is not
            // cached.
            return new LatLng(0, 0);
        }
    }

    /**
     * Returns null for every instance, as getSnippet does below.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }


    /**
     * Appends the given text to the current name after a comma. Example: "Hotel A" plus "Near
     * Station" gives "Hotel A, Near Station". Each call appends again, and a null mName becomes
     * the text "null, Near Station". Null or empty input leaves the name unchanged.
     */
    public void setUpdatedName(String name) {
        if (!TextUtils.isEmpty(name)) {
            StringBuilder builder = new StringBuilder();
            this.mName = builder.append(mName).append(", ").append(name).toString();
        }

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored on the other. Fields that are not written, such as id, mCountryId, mRatingText and
     * every flag, come back as their defaults.
     */
    public PropertyModel(Parcel in) {
        // This price model is replaced by the readParcelable call below.
        if (mPriceModel == null)
            mPriceModel = new HotelPriceModel();
        mName = in.readString();
        mState = in.readString();
        mSlug = in.readString();
        mArea = in.readString();
        mImage = in.readString();
        mLatitude = in.readString();
        mLongitude = in.readString();
        mRating = in.readString();
        mCustomUrl = in.readString();
        propertyType = in.readString();
        mLatLng = in.readParcelable(LatLng.class.getClassLoader());
        mPriceModel = in.readParcelable(HotelPriceModel.class.getClassLoader());
        ratingLifeTimeColorCode = in.readString();
    }

    /**
     * The price model is created before writing, so the reading side gets a non-null
     * HotelPriceModel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mPriceModel == null)
            mPriceModel = new HotelPriceModel();
        dest.writeString(mName);
        dest.writeString(mState);
        dest.writeString(mSlug);
        dest.writeString(mArea);
        dest.writeString(mImage);
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
        dest.writeString(mRating);
        dest.writeString(mCustomUrl);
        dest.writeString(propertyType);
        // mLatLng may still be null if getPosition was never called; writeParcelable records the
        // null, and the reader restores it as null.
        dest.writeParcelable(mLatLng, flags);
        dest.writeParcelable(mPriceModel, flags);
        dest.writeString(ratingLifeTimeColorCode);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android uses it to rebuild instances and arrays through the Parcel
     * constructor.
     */
    public static final Creator<PropertyModel> CREATOR = new Creator<PropertyModel>() {
        @Override
        public PropertyModel createFromParcel(Parcel in) {
            return new PropertyModel(in);
        }

        @Override
        public PropertyModel[] newArray(int size) {
            return new PropertyModel[size];
        }
    };
}
