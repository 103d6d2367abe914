/*
 * Serializable data holder for an in-app popup about a hotel offer: identifiers, hotel and price
 * text, a facility list, button labels and a start date. Each field has a plain getter and setter
 * with no validation, so any value, including null, is stored as given and returned unchanged.
 */
package com.belmelio.app.longstay.model;

import com.belmelio.app.model.HotelFacilityModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields changes it, and instances serialized earlier then fail to deserialize.
 */
public class InAppPopupDataModel implements Serializable {
    /**
     * This is a primitive int, so an unset site id reads as 0, not null.
     */
    private int siteId;
    private String status;
    private String slug;
    private String accomodationType;
    private String currencySymbol;
    private String priceDesc;
    private String hotelName;
    private String hotelLocation;
    /**
     * Nights and price are kept as text, and nothing here parses or checks them.
     */
    private String totalNights;
    /**
     * Serializing this object also serializes every element of a non-empty list, so
     * HotelFacilityModel must be Serializable or writing throws NotSerializableException.
     */
    private ArrayList<HotelFacilityModel> facilityModels;
    private String price;
    private String taxIncluded;
    private String title;
    private String imageUrl;
    private String RightButtonLabel;
    private String leftButtonLabel;
    private String moreText;
    private String amenities;
    private String koolPlanType;
    /**
     * This is a boxed Long that stays null until set, so unboxing the getter's result into a long
     * throws NullPointerException.
     */
    private Long startDate;

    public String getAccomodationType() {
        return accomodationType;
    }

    public String getAmenities() {
        return amenities;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by callers change this object.
     */
    public ArrayList<HotelFacilityModel> getFacilityModels() {
        return facilityModels;
    }

    public String getHotelLocation() {
        return hotelLocation;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKoolPlanType() {
        return koolPlanType;
    }

    public String getLeftButtonLabel() {
        return leftButtonLabel;
    }

    public String getMoreText() {
        return moreText;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getRightButtonLabel() {
        return RightButtonLabel;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getSlug() {
        return slug;
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTaxIncluded() {
        return taxIncluded;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalNights() {
        return totalNights;
    }

    public void setAccomodationType(String accomodationType) {
        this.accomodationType = accomodationType;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here.
     */
    public void setFacilityModels(ArrayList<HotelFacilityModel> facilityModels) {
        this.facilityModels = facilityModels;
    }

    public void setHotelLocation(String hotelLocation) {
        this.hotelLocation = hotelLocation;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKoolPlanType(String koolPlanType) {
        this.koolPlanType = koolPlanType;
    }

    public void setLeftButtonLabel(String leftButtonLabel) {
        this.leftButtonLabel = leftButtonLabel;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceDesc(String priceDesc) { this.priceDesc = priceDesc; }

    /**
     * The field starts with a capital letter, so it is assigned without this; the parameter's
     * different case keeps the two names apart.
     */
    public void setRightButtonLabel(String rightButtonLabel) {
        RightButtonLabel = rightButtonLabel;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxIncluded(String taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNights(String totalNights) {
        this.totalNights = totalNights;
    }
}
