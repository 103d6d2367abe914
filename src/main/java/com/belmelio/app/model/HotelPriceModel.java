/*
 * Holds one room price quote parsed from JSON by Gson. Only the nine fields that writeToParcel
 * writes travel through a Parcel. Any other field, such as currency, pay-at-hotel or club
 * discount, comes back as its default after a parcel round trip. A field added to the parcel must
 * be written and read at the same position in both methods.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelPriceModel  implements Parcelable {
  @SerializedName("room_nights")
  public int roomNights;
  @SerializedName("room_tarrif")
  public float roomTarrif;
  @SerializedName("total_tarrif")
  public float totalTarrif;
  @SerializedName("room_nights_text")
  public String roomNightsText;
  @SerializedName("currency_symbol")
  public String currencySymbol;
  /**
   * Whole-number percentage, paired with the float total after that deduction in
   * mPriceAfterRedCash.
   */
  @SerializedName("rc_percentage")
  public int mRedCashPercentage;
  @SerializedName("after_rc_total_tarrif")
  public float mPriceAfterRedCash;
  @SerializedName("pay_at_hotel")
  public boolean mIsPayAtHotelAvailable;

  @SerializedName("currency")
  public String mCurrency;

  @SerializedName("club_mem_discount")
  public float mClubMembershipDiscount;

  /**
   * Both room strings start as empty strings, so an unparsed instance never returns null for them.
   */
  @SerializedName("room_name")
  public String roomName = "";

  @SerializedName("room_code")
  public String roomCode = "";

  @SerializedName("price_rule_type")
  public String priceRuleType;

  /**
   * The remaining time is kept as the raw string from the response.
   */
  @SerializedName("promotion_remaining_time")
  public String redCashSaleTime;

  @SerializedName("redcash_sale")
  public boolean redCashSale;

  @SerializedName("new_property_discount_applied")
  public boolean newPropertyDiscountApplied;

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Note that currencySymbol sits between the two tariffs. The Parcel constructor mirrors this
   * exact order.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(roomNights);
    parcel.writeFloat(roomTarrif);
    parcel.writeString(currencySymbol);
    parcel.writeFloat(totalTarrif);
    parcel.writeString(roomNightsText);
    parcel.writeInt(mRedCashPercentage);
    parcel.writeFloat(mPriceAfterRedCash);
    parcel.writeString(roomName);
    parcel.writeString(roomCode);
  }

  /**
   * Must read the nine values in the same order as writeToParcel. Reading totalTarrif before
   * currencySymbol would misread both.
   */
  public HotelPriceModel(Parcel in) {
    roomNights = in.readInt();
    roomTarrif = in.readFloat();
    currencySymbol = in.readString();
    totalTarrif = in.readFloat();
    roomNightsText = in.readString();
    mRedCashPercentage = in.readInt();
    mPriceAfterRedCash = in.readFloat();
    roomName = in.readString();
    roomCode = in.readString();
  }


  /**
   * Leaves numbers at zero and the room strings empty, for Gson or for callers that set fields
   * directly.
   */
  public HotelPriceModel() {
    // default constructor;
  }

  public static final Creator<HotelPriceModel> CREATOR
      = new Creator<HotelPriceModel>() {
    public HotelPriceModel createFromParcel(Parcel in) {
      return new HotelPriceModel(in);
    }

    public HotelPriceModel[] newArray(int size) {
      return new HotelPriceModel[size];
    }
  };

}
