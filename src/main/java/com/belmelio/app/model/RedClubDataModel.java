/*
 * Carries membership purchase and payment data, mapped from JSON field by field through Gson
 * annotations, and returns itself through ResponseDataHolder. Most fields are private and have
 * plain getters and setters, while a few are public with no accessors. getRedClubMemberDetail
 * derives a small RedClubMemberDetail from the member id and name fields.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ResponseDataHolder;

public class RedClubDataModel implements Serializable,ResponseDataHolder<RedClubDataModel>{
    @SerializedName("payment_channel_name")
    public String mPaymentChannelName;
    @SerializedName("promo_code")
    public String mPromoCode;
    @SerializedName("promo_diff_amount")
    public String mPromoAmount;
    /**
     * Has no SerializedName, so Gson matches it by its own field name, mExpiryTime, under its
     * default naming.
     */
    public String mExpiryTime;
    /**
     * Parsed as an int here, while RedClubPaymentStatusModel reads the same payment_status key as
     * a string.
     */
    @SerializedName("payment_status")
    public int mPaymentStatus;

    @Expose
    @SerializedName("user_club_memebship_id")
    private int userClubMemebshipId;

    @Expose
    @SerializedName("tier")
    private String tier;

    @Expose
    @SerializedName("payment_channel")
    private String paymentChannel;

    @Expose
    @SerializedName("member_id")
    private int memberId;

    /**
     * Public and also reachable through its getter and setter. It is 0 when the key is absent.
     */
    @Expose
    @SerializedName("payment_time_remaining")
    public int paymentTimeRemaining;

    /**
     * Starts as an empty list, so a freshly constructed instance returns an empty list rather than
     * null. setPaymentOptions replaces the reference, and the getter hands back that same list.
     */
    @Expose
    @SerializedName("payment_options")
    private ArrayList<PaymentMethodsSubChildModel> paymentOptions = new ArrayList<PaymentMethodsSubChildModel>();

    @Expose
    @SerializedName("start_date")
    private String startDate;

    @Expose
    @SerializedName("currency_symbol")
    private String currencySymbol;

    @Expose
    @SerializedName("member_name")
    private String memberName;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("bank_icon")
    private String bankIcon;

    @Expose
    @SerializedName("payment_reference_number")
    private String refereneNumber;

    @Expose
    @SerializedName("bank_name")
    private String bankName;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("user_booking_subscription_id")
    private int userBookingSubscriptionId;

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    @Expose
    @SerializedName("end_date")
    private String endDate;

    @Expose
    @SerializedName("new_bank_icon")
    private String newBankIcon;

    @Expose
    @SerializedName("bank_description")
    private String bankDescription;

    @Expose
    @SerializedName("payment_account_number")
    private String accountNumber;

    /**
     * Parsed as a float from amount, and 0 when the key is absent.
     */
    @Expose
    @SerializedName("amount")
    private float amount;


    /**
     * Builds a new detail with id fixed at 1 and this object's memberId and memberName. Every
     * other detail field keeps its default: null for strings and 0 for ints. The detail stores
     * memberId under its user_id key, so a member_id of 42 here becomes user_id 42 if the detail
     * is serialized with Gson.
     */
    public RedClubMemberDetail getRedClubMemberDetail(){
        RedClubMemberDetail memberDetail = new RedClubMemberDetail();
        memberDetail.setId(1);
        memberDetail.setMemberId(memberId);
        memberDetail.setMemberName(memberName);
        return memberDetail;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public float getAmount() {
        return amount;
    }

    public String getBankDescription() {
        return bankDescription;
    }

    /**
     * Returns the value read from new_bank_icon, not the bank_icon field. setBankIcon writes the
     * same newBankIcon field, so the getter and setter agree.
     */
    public String getBankIcon() {
        return newBankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public ArrayList<PaymentMethodsSubChildModel> getPaymentOptions() {
        return paymentOptions;
    }

    public int getPaymentTimeRemaining() {
        return paymentTimeRemaining;
    }

    public String getRefereneNumber() {
        return refereneNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTier() {
        return tier;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getUserClubMemebshipId() {
        return userClubMemebshipId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBankDescription(String bankDescription) {
        this.bankDescription = bankDescription;
    }

    public void setBankIcon(String bankIcon) {
        this.newBankIcon = bankIcon;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentOptions(ArrayList<PaymentMethodsSubChildModel> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public void setPaymentTimeRemaining(int paymentTimeRemaining) {
        this.paymentTimeRemaining = paymentTimeRemaining;
    }

    public void setRefereneNumber(String refereneNumber) {
        this.refereneNumber = refereneNumber;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserClubMemebshipId(int userClubMemebshipId) {
        this.userClubMemebshipId = userClubMemebshipId;
    }

    /**
     * Returns this same instance rather than a copy, so changes made through the holder show in
     * this object.
     */
    @Override
    public RedClubDataModel retrieveResponseData() {
        return this;
    }
}
