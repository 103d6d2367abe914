/*
 * Holds a club membership's details as read from JSON by Gson: purchase time, dates, discount
 * settings, currencies, status and member identity, each with a plain getter and setter.
 * RedClubDataModel.getRedClubMemberDetail also builds instances directly through the setters,
 * filling only the id, member id and member name.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedClubMemberDetail implements Serializable {
    @Expose
    @SerializedName("purchase_at")
    private String purchaseAt;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Discount limits, value and type stay as strings, so any arithmetic on them has to parse them
     * first.
     */
    @Expose
    @SerializedName("max_discount")
    private String maxDiscount;

    @Expose
    @SerializedName("default_currency")
    private String defaultCurrency;

    @Expose
    @SerializedName("discount_value")
    private String discountValue;

    @Expose
    @SerializedName("member_name")
    private String memberName;

    /**
     * Dates and the purchase time are kept as the received strings, with no parsing here.
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;

    /**
     * Named memberId in Java but mapped to the user_id key, so Gson fills it from user_id, not
     * from member_id.
     */
    @Expose
    @SerializedName("user_id")
    private int memberId;

    /**
     * Parsed into an int, unlike the string transaction_id in RedClubDataModel. It is 0 when the
     * key is absent.
     */
    @Expose
    @SerializedName("transaction_id")
    private int transactionId;

    @Expose
    @SerializedName("user_currency")
    private String userCurrency;

    @Expose
    @SerializedName("end_date")
    private String endDate;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("discount_type")
    private String discountType;

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPurchaseAt() {
        return purchaseAt;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getUserCurrency() {
        return userCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPurchaseAt(String purchaseAt) {
        this.purchaseAt = purchaseAt;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserCurrency(String userCurrency) {
        this.userCurrency = userCurrency;
    }
}
