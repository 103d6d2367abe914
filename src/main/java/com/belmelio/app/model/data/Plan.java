/*
 * Holds one plan record as Gson reads it from JSON: each field takes the value of the snake_case
 * key named in its @SerializedName, and @Expose keeps the field included when Gson is built to
 * skip fields without that annotation. Any key missing from the JSON leaves its field null.
 */
package com.belmelio.app.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plan {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The discount value is kept as a string, not a number like price, so any arithmetic on it
     * needs parsing first.
     */
    @SerializedName("discount_value")
    @Expose
    private String discountValue;
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    @SerializedName("max_amount")
    @Expose
    private Integer maxAmount;
    @SerializedName("detailed_benefits")
    @Expose
    private String detailedBenefits;
    @SerializedName("free_birthday")
    @Expose
    private Boolean freeBirthday;
    @SerializedName("expiry_days")
    @Expose
    private Integer expiryDays;
    @SerializedName("belmelio_site_id")
    @Expose
    private Integer belmelioSiteId;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;

}
