/*
 * Wraps one page of bank offers together with paging counters, as parsed by Gson from the promos
 * response.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BankOffersResponseModel  implements Serializable {

    /**
     * Fixes the serialization version so Java does not compute one from the class shape.
     */
    private static final long serialVersionUID = 2008662290062657960L;

    @Expose
    @SerializedName("promos")
    public ArrayList<BankOffer> bankOfferList;

    @Expose
    @SerializedName("current_page")
    public Integer currentPage;

    /**
     * Typed as Object, so Gson picks the value's type at runtime: JSON null stays null, a number
     * such as 2 becomes the Double 2.0, and a string stays a String.
     */
    @Expose
    @SerializedName("next_page")
    public Object nextPage;

    @Expose
    @SerializedName("total_entries")
    public Integer totalEntries;

    @Expose
    @SerializedName("total_pages")
    public Integer totalPages;

}
