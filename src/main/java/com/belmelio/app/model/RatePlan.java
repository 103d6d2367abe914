/*
 * Serializable, Gson-bound pricing details for one rate plan: discounts, refund rules, coupon and
 * promotion data, RedCash values, club-member pricing and loyalty data. Numeric tariff fields are
 * doubles that default to 0 when their key is missing. clone copies field references only, so the
 * copy shares catalogueDataModel, loyaltyPropertyModel and other objects with the original.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;
import com.belmelio.app.model.loyalty.model.LoyaltyPropertyModel;

import java.io.Serializable;

public class RatePlan implements Serializable, Cloneable {


    @SerializedName("rate_plan_code")
    public String ratePlanCode;
    @SerializedName("promotion_title")
    public String promotionTitle;
    @SerializedName("promotion_text")
    public String promotionText;
    /**
     * The fields from here down to coupon_message have no explicit JSON key.
     */
    public String discountType;
    public String drDiscount;
    public String discountAmount;
    @SerializedName("full_refundable")
    public boolean fullRefundable;
    public String roomCancellationPolicies;
    public double max_discount;
    public String offPercentage;
    public String priceRuleDiscount;
    public double percentage;
    public int coupon_expire_time;
    public String promoType;
    public String coupon_code;
    public String desc;
    public double promo_discount_percentage;
    public boolean roomPah;
    public boolean pah;
    public String  coupon_message;

    @SerializedName(value ="redcash_discount")
    public String mRedcashDiscount;

    @SerializedName(value ="after_redcash_sale_percentage")
    public String afterRedCashSalePercentage;

    @SerializedName(value ="converted_redcash_points")
    public String mConvertedRedcashPoints;

    /**
     * Bound to "total_tarrif"; the key spelling must match the payload.
     */
    @SerializedName(value ="total_tarrif")
    public double totalTarrif;

    @SerializedName(value ="redcash_points")
    public String mRedcashPoints;

    @SerializedName(value ="total_tarrif_site")
    public double totalTarrifSite;

    @SerializedName(value ="slashed_total_tarrif_site")
    public double slashedTotalTarrifSite;

    @SerializedName(value ="slashed_total_tarrif")
    public double slashedTotalTarrif;

    //RedCash required fields
    @SerializedName(value ="currency_symbol")
    public String currencySymbol;


    public String earnRedcashAmount;
    /**
     * Separate from mRedcashPoints, which reads the "redcash_points" key; this field has no
     * explicit key.
     */
    public String redcashPoints;
    public String convertedRedcashDiscount;

    @SerializedName(value ="before_redcash_sale_percentage")
    public String beforeRedCashSalePercentage;

    @SerializedName(value ="after_redcash_sale_value")
    public String afterRedCashSaleValue;

    @SerializedName(value ="before_redcash_sale_value")
    public String beforeRedCashSaleValue;

    @SerializedName(value ="redcash_usage_message")
    public String mRedCashUsageMessage;

    @SerializedName(value ="redcash_earned_message")
    public String mRedcashEarnedMessage;

    @SerializedName(value ="redcash_applied_message")
    public String mRedcashAppliedMessage;

    @SerializedName("breakfast_count")
    public int breakfastCount;

    @SerializedName("catalogue_data")
    public CatalogueDataModel catalogueDataModel;

    @SerializedName("demographics_discount")
    public double userDemographicsDiscount;

    @SerializedName("profile_completion_score")
    public double profileCompletionScore;


    //Club membership
    @SerializedName(value ="club_member_discount")
    public double mClubMemberDiscount;
    @SerializedName(value ="club_memberships_message")
    public String mClubMembershipsMessage;


    @SerializedName("non_refundable")
    public boolean nonRefundable;

    @SerializedName("loyalty_model")
    public LoyaltyPropertyModel loyaltyPropertyModel;

    /**
     * Has no JSON key, unlike the surrounding club fields.
     */
    public double clubMemberTotalTarrif;

    //Promo Code
    @SerializedName("new_user_20_promo")
    public  String  newUsePromo;

    /**
     * Shallow copy through Object.clone; nested objects stay shared, so changing one through the
     * copy also changes the original.
     */
    @Override
    public RatePlan clone() throws CloneNotSupportedException {
        return (RatePlan) super.clone();
    }

 @SerializedName(value ="show_rfm_msg")
 public boolean showRfmMsg;

    @SerializedName(value ="is_property_promotion")
    public boolean isPropertyPromotion;

    @SerializedName(value ="promotion_remaining_time")
    public String promotionRemaningTime;

    @SerializedName("promotion_redclub_included")
    public boolean promotionRedClubIncluded;
}
