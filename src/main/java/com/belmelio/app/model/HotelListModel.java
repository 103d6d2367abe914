/*
 * Maps one page of a hotel search response through Gson, together with its paging state, price
 * range, filters, promotions and experiment data. Implementing ResponseDataHolder lets callers
 * take the parsed object straight out, because retrieveResponseData hands back the instance
 * itself. List fields with initializers stay empty when their key is missing. Other references
 * stay null, and numbers default to zero.
 */
package com.belmelio.app.model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.belmelio.app.longstay.model.GenderModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResponseDataHolder;

public class HotelListModel implements ResponseDataHolder<HotelListModel> {

    @SerializedName("search_id")
    public String searchId;

    @SerializedName("gender_widget")
    public List<GenderModel> genderWidgetList = new ArrayList<>();

    /**
     * Paging values are copied as the server sends them. Nothing here computes or checks them.
     */
    @SerializedName("next_page")
    public int mNextPage;

    @SerializedName("last_page")
    public int mLastPage;

    @SerializedName("load_more")
    public boolean mLoadMore;

    /**
     * Starts empty, so an absent hotels key yields no hotels rather than null.
     */
    @SerializedName("hotels")
    public List<HotelModel> mHotels = new ArrayList<>();

    @SerializedName("currency")
    public String currency;

    @SerializedName("interval")
    public float mInterval;

    @SerializedName("residency_list")
    public List<ResidencyModel> mResidencyList = new ArrayList<>();

    /**
     * Kept as a String here, whereas HotelDetailModel parses repeated_ids as an int.
     */
    @SerializedName("repeated_ids")
    public String mRepeatedIds;

    @SerializedName("total_days")
    public int totalDays;

    @SerializedName("max_price")
    public double mMaxPrice;

    @SerializedName("min_price")
    public double mMinPrice;

    @SerializedName("currency_symbol")
    public String mCurrencySymbol;

    @SerializedName("properties")
    public String propertiesCode;

    @SerializedName("koolkost_property")
    public PersonalizedWidgetFilterModel koolKostFilterModel;

    @SerializedName("breakfast_property")
    public PersonalizedWidgetFilterModel breakfastFilterModel;

    @SerializedName("personalized_widget")
    public PersonalizedWidget personalizedWidget;

    @SerializedName("painless_param")
    public String painlessParam;

    /**
     * Neither of these two fields is annotated, so their JSON keys are the field names themselves.
     */
    public UserPromotionDetails user_promotion_details;

    public PromoDetail promo_details;

    @SerializedName("is_new_user")
    public boolean isNewUser;

    /**
     * Each inner list is one band of string values. The field is null when the key is absent.
     */
    @SerializedName("price_bands")
    public List<List<String>> priceBandList;

    @SerializedName("user_price_band_value")
    public String userPriceBandValue;

    @SerializedName("deal_promo_code_title")
    public String dealPromoCodeTitle;

    @SerializedName("deal_promo_code")
    public String dealPromoCode;

    @SerializedName("promotion_title")
    public String promotionTitle;

    @SerializedName("promotion_id")
    public String promotionId;

    @SerializedName("top_properties")
    public String topPropertiesCsv;

    @SerializedName("wishlist_count")
    public int wishlistCount;

    @SerializedName("actual_property_count")
    public int actualPropertyCount;

    @SerializedName("properties_count")
    public int propertiesCount;

    /**
     * These four fields stay as raw Gson trees and are not mapped to model types, so readers must
     * walk the JsonArray elements themselves.
     */
    @SerializedName("properties_experiment")
    public JsonArray propertiesExperiment;

    @SerializedName("mrp_and_room_type")
    public JsonArray mrpAndRoomType;

    @SerializedName("property_score")
    public JsonArray propertyScore;

    @SerializedName("property_code_with_rank")
    public JsonArray propertyCodeWithRank;


    /**
     * Returns this same object, not a copy.
     */
    @Override
    public HotelListModel retrieveResponseData() {
        return this;
    }
}
