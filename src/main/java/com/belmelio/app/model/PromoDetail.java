/*
 * Holds promo details parsed by Gson. Fields without @SerializedName take their JSON keys from the
 * field names, so renaming such a field changes the key it reads. Only isCurrentBooking is read
 * from a differently spelled key, is_current_booking.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * that contain promo detail
 */
public class PromoDetail implements Serializable {
    public String coupon_message;
    public String new_coupon_message;
    public String promo_code;
    public int id;
    public double max_discount;
    public String title;
    public String addon_type;
    public double percentage;
    public String coupon_code;
    public int coupon_expire_time;
    public String promo_discount_message;
    public String promo_type;
    public String user_promo_type;
    public String promo_discount_percentage;
    public String deal_promo_code_title;
    public boolean deal_promo;
    public String reward_type;
    public String subtitle;

    @SerializedName("is_current_booking")
    public boolean isCurrentBooking;
}
