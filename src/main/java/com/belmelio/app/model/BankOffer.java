/*
 * Holds one promo offer as Gson reads it from JSON. Every field is a nullable wrapper or a String,
 * so a key missing from the response stays null instead of becoming 0 or false. writeToParcel
 * flattens the object into an Android Parcel, and the Parcel constructor, called through CREATOR,
 * rebuilds it. A Parcel carries no field names, so both methods must visit the fields in exactly
 * the same order. Wrapper fields go through writeValue/readValue and Strings through
 * writeString/readString, so nulls survive the round trip.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankOffer implements Parcelable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("promo_code")
    @Expose
    public String promoCode;
    @SerializedName("platform")
    @Expose
    public String platform;
    @SerializedName("max_permits")
    @Expose
    public Integer maxPermits;
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    /**
     * A nullable Boolean that Gson fills from the JSON key, so callers must handle three states:
     * true, false and null when the key is absent.
     */
    @SerializedName("length_of_stay")
    @Expose
    public Boolean lengthOfStay;
    @SerializedName("los_min_days")
    @Expose
    public Integer losMinDays;
    @SerializedName("los_max_days")
    @Expose
    public Integer losMaxDays;
    @SerializedName("advance_booking")
    @Expose
    public Boolean advanceBooking;
    @SerializedName("ab_min_days")
    @Expose
    public Integer abMinDays;
    @SerializedName("ab_max_days")
    @Expose
    public Integer abMaxDays;
    @SerializedName("booking_city")
    @Expose
    public Boolean bookingCity;
    /**
     * Kept as one String rather than a list, so any splitting into separate items happens outside
     * this class.
     */
    @SerializedName("booking_city_list")
    @Expose
    public String bookingCityList;
    @SerializedName("check_in_day")
    @Expose
    public Boolean checkInDay;
    @SerializedName("check_in_day_list")
    @Expose
    public String checkInDayList;
    @SerializedName("redcash_applicable")
    @Expose
    public Boolean redcashApplicable;
    @SerializedName("property_applicable")
    @Expose
    public Boolean propertyApplicable;
    /**
     * Also a single String, not a collection of ids, and it is parcelled with writeString like the
     * other text fields.
     */
    @SerializedName("property_ids")
    @Expose
    public String propertyIds;
    @SerializedName("salt")
    @Expose
    public String salt;
    @SerializedName("bulk_count")
    @Expose
    public Integer bulkCount;
    @SerializedName("start_date")
    @Expose
    public String startDate;
    @SerializedName("expiry_date")
    @Expose
    public String expiryDate;
    @SerializedName("bulk_url")
    @Expose
    public String bulkUrl;
    @SerializedName("new_user_applicable")
    @Expose
    public Boolean newUserApplicable;
    @SerializedName("credit_card_offer")
    @Expose
    public Boolean creditCardOffer;
    @SerializedName("bank_name")
    @Expose
    public String bankName;
    /**
     * Stored as one String exactly as the JSON gives it; this class does no parsing or checking of
     * its contents.
     */
    @SerializedName("bin_numbers")
    @Expose
    public String binNumbers;
    @SerializedName("logo_url")
    @Expose
    public String logoUrl;
    @SerializedName("checkin_valid_from")
    @Expose
    public String checkinValidFrom;
    @SerializedName("checkin_valid_to")
    @Expose
    public String checkinValidTo;
    @SerializedName("promo_category")
    @Expose
    public String promoCategory;
    @SerializedName("is_members_code")
    @Expose
    public Boolean isMembersCode;
    @SerializedName("max_room_numbers")
    @Expose
    public Integer maxRoomNumbers;
    /**
     * A single String, as with the other list-like fields, so its format is whatever the server
     * sends.
     */
    @SerializedName("blacklist_dates")
    @Expose
    public String blacklistDates;
    @SerializedName("is_prepaid_code")
    @Expose
    public Boolean isPrepaidCode;
    @SerializedName("rank")
    @Expose
    public Integer rank;
    @SerializedName("payment_method_id")
    @Expose
    public Integer paymentMethodId;
    @SerializedName("offer_type")
    @Expose
    public String offerType;

    @SerializedName("offer_value")
    @Expose
    public Integer offerValue;

    @SerializedName("max_offer")
    @Expose
    public Integer maxOffer;

    @SerializedName("deal_page_id")
    @Expose
    public Integer dealPageId;

    @SerializedName("deal_page_url")
    @Expose
    public String dealPageUrl;


    /**
     * Android finds this static field by name to rebuild BankOffer objects from a Parcel. newArray
     * only allocates, so newArray(3) gives an array of three null slots.
     */
    public final static Parcelable.Creator<BankOffer> CREATOR = new Creator<BankOffer>() {
        public BankOffer createFromParcel(Parcel in) {
            return new BankOffer(in);
        }

        public BankOffer[] newArray(int size) {
            return (new BankOffer[size]);
        }

    };

    public BankOffer() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which matches writeToParcel writing only
        // boxed values and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so both an Integer such as 5 and a null
        // come back unchanged through readValue. writeInt could not carry the null.
        dest.writeValue(id);
        // writeString accepts null, and readString returns null for it, so String fields need no
        // null check before writing.
        dest.writeString(title);
        dest.writeString(promoCode);
        dest.writeString(platform);
        dest.writeValue(maxPermits);
        dest.writeValue(status);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeValue(lengthOfStay);
        dest.writeValue(losMinDays);
        dest.writeValue(losMaxDays);
        dest.writeValue(advanceBooking);
        dest.writeValue(abMinDays);
        dest.writeValue(abMaxDays);
        dest.writeValue(bookingCity);
        dest.writeString(bookingCityList);
        dest.writeValue(checkInDay);
        dest.writeString(checkInDayList);
        dest.writeValue(redcashApplicable);
        dest.writeValue(propertyApplicable);
        dest.writeString(propertyIds);
        dest.writeString(salt);
        dest.writeValue(bulkCount);
        dest.writeString(startDate);
        dest.writeString(expiryDate);
        dest.writeString(bulkUrl);
        dest.writeValue(newUserApplicable);
        dest.writeValue(creditCardOffer);
        dest.writeString(bankName);
        dest.writeString(binNumbers);
        dest.writeString(logoUrl);
        dest.writeString(checkinValidFrom);
        dest.writeString(checkinValidTo);
        dest.writeString(promoCategory);
        dest.writeValue(isMembersCode);
        dest.writeValue(maxRoomNumbers);
        dest.writeString(blacklistDates);
        dest.writeValue(isPrepaidCode);
        dest.writeValue(rank);
        dest.writeValue(paymentMethodId);
        // Forty-five fields are written here. Each one must sit at the same position as its read
        // in the Parcel constructor, and a new field must be inserted at matching spots in both
        // methods.
        dest.writeString(offerType);
        dest.writeValue(offerValue);
        dest.writeValue(maxOffer);
        dest.writeValue(dealPageId);
        dest.writeString(dealPageUrl);
    }


    /**
     * Reads the fields back in the order writeToParcel wrote them. Skipping or swapping one read
     * shifts every later field; for example, a missing title read would put the promo code into
     * title.
     */
    public BankOffer(Parcel in) {
        // The class loader argument matters only for custom Parcelable values. Integer and Boolean
        // are built-in types that readValue restores from their type tag, and the cast then
        // narrows the returned Object.
        this.id = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.title = in.readString();
        this.promoCode = in.readString();
        this.platform = in.readString();
        this.maxPermits = ((Integer) in.readValue(Integer.class.getClassLoader()));
        // The Boolean cast must match the type that writeValue tagged. Reading a slot written as
        // an Integer here would throw a ClassCastException.
        this.status = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.lengthOfStay = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.losMinDays = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.losMaxDays = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.advanceBooking = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.abMinDays = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.abMaxDays = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.bookingCity = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.bookingCityList = in.readString();
        this.checkInDay = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.checkInDayList = in.readString();
        this.redcashApplicable = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.propertyApplicable = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.propertyIds = in.readString();
        this.salt = in.readString();
        this.bulkCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.startDate = in.readString();
        this.expiryDate = in.readString();
        this.bulkUrl = in.readString();
        this.newUserApplicable = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.creditCardOffer = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.bankName = in.readString();
        this.binNumbers = in.readString();
        this.logoUrl = in.readString();
        this.checkinValidFrom = in.readString();
        this.checkinValidTo = in.readString();
        this.promoCategory = in.readString();
        this.isMembersCode = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.maxRoomNumbers = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.blacklistDates = in.readString();
        this.isPrepaidCode = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.rank = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.paymentMethodId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.offerType = in.readString();
        this.offerValue = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.maxOffer = ((Integer) in.readValue(Integer.class.getClassLoader()));
        // This cast has no outer parentheses, but it behaves the same as the other Integer reads.
        this.dealPageId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The last read pairs with the last write, dealPageUrl. Any extra read after it would run
        // past the data this object wrote.
        this.dealPageUrl = in.readString();
    }
}
