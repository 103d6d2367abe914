/*
 * Holds whether a discount offer exists, with its title and link, as parsed by Gson. A missing
 * is_offer_available key leaves the primitive false.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankOfferDiscountModel implements Serializable {

    @SerializedName("is_offer_available")
    @Expose
    public boolean isOfferAvailable;

    @SerializedName("offer_title")
    @Expose
    public String offerTitle;

    @SerializedName("deal_page_url")
    @Expose
    public String dealPageUrl;
}
