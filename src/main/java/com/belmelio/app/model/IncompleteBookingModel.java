/*
 * Holds the state of a booking the user started but has not finished: hotel identity, stay times,
 * room and rate selection, prices, coupon and deal codes, add-ons, and loyalty and payment
 * choices. It is a plain mutable bean with no logic. Each setter stores its argument unchanged and
 * each getter returns it, so calls may come in any order, and an unset field keeps its Java
 * default or its declared initial value. Objects such as the availability model, room type, rate
 * plan and add-on list are kept by reference, not copied.
 */
package com.belmelio.app.model;

import com.belmelio.app.addons.model.AddOn;

import java.util.ArrayList;

public class IncompleteBookingModel {

    /**
     * Availability data for the chosen hotel, exposed through getDataModel and setDataModel rather
     * than under the field's own name.
     */
    private HotelAvailabilityModel model;
    /**
     * Prices and codes are held as strings exactly as given. Nothing here parses or checks them,
     * so their format is agreed between whoever sets and reads them.
     */
    private String bookingId, hotelName, hotelActualName, slug, propertySiteId, couponCode, propertyActualPrice;
    private boolean isRoomUpgrade = false;

    private boolean bookedVisit = false;

    /**
     * Sum of the selected add-on prices as set by the caller. It is not computed from addOnsList,
     * so the two can disagree if only one is updated.
     */
    private double totalAddonsAmount;
    /**
     * Both default to 0 until set, and tipAddOnSelectedId is not checked against the entries in
     * addOnsList.
     */
    private int totalDiscountPercent, tipAddOnSelectedId;

    /**
     * Stay bounds stored as raw longs. No unit is applied here and nothing enforces startTime <=
     * endTime.
     */
    private long startTime, endTime;
    private boolean isRedClubChecked, isNewUser;
    private String redClubMemberShipId, salt, propertyCode, roomToken, paymentExpTime, priceToBePaid, city;
    /**
     * Plain int codes passed through unchanged; this class gives no meaning to their values.
     */
    private int comingFrom, partialPayment;

    private boolean isPayLaterAvailable;

    /**
     * Null until setAddOnsList is called.
     */
    private ArrayList<AddOn> addOnsList;

    /**
     * These three start as empty strings, so their getters return non-null unless a setter was
     * given null.
     */
    private String hotelImg = "";
    private String userTempCurrency = "";
    private String userTempDomain = "";
    private String mHotelUrl;

    /**
     * Room type and rate plan of the current selection, kept as the objects passed in.
     */
    private RoomPriceModel.RoomType mRoomType;
    private RatePlan mSelectedRoom;

    private String userClubMembershipId;
    /**
     * Starts at -1 instead of 0, so a check for an unset loyalty plan must compare with -1.
     */
    private int userLoyaltyPlanId = -1;
    /**
     * The deal fields default to empty strings, unlike couponCode, which stays null until set.
     */
    private String dealPromoCode = "";
    private String dealPromoCodeTitle = "";
    private String dealId = "";
    private boolean userBookingPassApplied;
    /**
     * Also defaults to -1 as its unset value.
     */
    private int purchaseBookingAddonId = -1;

    /**
     * Returns the stored list itself, so changes made through it alter this booking's add-ons.
     */
    public ArrayList<AddOn> getAddOnsList() {
        return this.addOnsList;
    }

    public String getBookingId() {
        return this.bookingId;
    }

    public String getCity() {
        return this.city;
    }

    public int getComingFrom() {
        return this.comingFrom;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public String getDealPromoCode() {
        return this.dealPromoCode;
    }

    public String getDealPromoCodeTitle() {
        return this.dealPromoCodeTitle;
    }

    public String getDealId() {
        return dealId;
    }

    public HotelAvailabilityModel getDataModel() {
        return this.model;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getHotelImg() {
        return this.hotelImg;
    }

    public String getHotelName() {
        return this.hotelName;
    }

    public String getHotelActualName() {
        return this.hotelActualName;
    }

    public int getPartialPayment() {
        return this.partialPayment;
    }

    public String getPaymentExpTime() {
        return this.paymentExpTime;
    }

    public String getPriceToBePaid() {
        return this.priceToBePaid;
    }

    public String getPropertyActualPrice() {
        return this.propertyActualPrice;
    }

    public String getPropertyCode() {
        return this.propertyCode;
    }

    public double getTotalAddonsAmount() {
        return this.totalAddonsAmount;
    }

    public int getTotalDiscountPercent() {
        return this.totalDiscountPercent;
    }

    public String getPropertySiteId() {
        return this.propertySiteId;
    }

    public String getRedClubMemberShipId() {
        return this.redClubMemberShipId;
    }

    public String getRoomToken() {
        return this.roomToken;
    }

    public String getSalt() {
        return this.salt;
    }

    public String getSlug() {
        return this.slug;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getTipAddOnSelectedId() {
        return this.tipAddOnSelectedId;
    }

    public boolean isBookedVisit() {
        return this.bookedVisit;
    }

    public boolean isPayLaterAvailable() {
        return this.isPayLaterAvailable;
    }

    public boolean isRedClubChecked() {
        return this.isRedClubChecked;
    }

    public boolean isRoomUpgrade() {
        return this.isRoomUpgrade;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here.
     */
    public void setAddOnsList(ArrayList<AddOn> addOns) {
        this.addOnsList = addOns;
    }

    public void setBookedVisit(boolean bookedVisit) {
        this.bookedVisit = bookedVisit;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComingFrom(int comingFrom) {
        this.comingFrom = comingFrom;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDealPromoCode(String dealPromoCode) {
        this.dealPromoCode = dealPromoCode;
    }

    public void setDealPromoCodeTitle(String dealPromoCodeTitle) {
        this.dealPromoCodeTitle = dealPromoCodeTitle;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDataModel(HotelAvailabilityModel model) {
        this.model = model;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHotelImg(String hotelImg) {
        this.hotelImg = hotelImg;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelActualName(String hotelActualName) {
        this.hotelActualName = hotelActualName;
    }

    public void setPartialPayment(int partialPayment) {
        this.partialPayment = partialPayment;
    }

    /**
     * The setter name drops the is prefix, while the getter keeps it as isPayLaterAvailable.
     */
    public void setPayLaterAvailable(boolean payLaterAvailable) {
        isPayLaterAvailable = payLaterAvailable;
    }

    public void setPaymentExpTime(String paymentExpTime) {
        this.paymentExpTime = paymentExpTime;
    }

    public void setPriceToBePaid(String priceToBePaid) {
        this.priceToBePaid = priceToBePaid;
    }

    public void setPropertyActualPrice(String propertyActualPrice) {
        this.propertyActualPrice = propertyActualPrice;
    }

    public void setPropertyCode(String propertyCode) {
        this.propertyCode = propertyCode;
    }

    public void setTotalAddonsAmount(double totalAddonsAmount) {
        this.totalAddonsAmount = totalAddonsAmount;
    }

    public void setTotalDiscountPercent(int totalDiscountPercent) {
        this.totalDiscountPercent = totalDiscountPercent;
    }

    public void setPropertySiteId(String propertySiteId) {
        this.propertySiteId = propertySiteId;
    }

    public void setRedClubChecked(boolean isRedClubChecked) {
        this.isRedClubChecked = isRedClubChecked;
    }

    public void setRedClubMemberShipId(String redClubMemberShipId) {
        this.redClubMemberShipId = redClubMemberShipId;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public void setRoomUpgrade(boolean roomUpgrade) {
        this.isRoomUpgrade = roomUpgrade;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTipAddOnSelectedId(int tipAddOnSelectedId) {
        this.tipAddOnSelectedId = tipAddOnSelectedId;
    }

    /**
     * Null until setmHotelUrl is called. The m prefix from the field name is part of both accessor
     * names.
     */
    public String getmHotelUrl() {
        return this.mHotelUrl;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public String getUserTempCurrency() {
        return userTempCurrency;
    }

    public void setUserTempCurrency(String userTempCurrency) {
        this.userTempCurrency = userTempCurrency;
    }

    public String getUserTempDomain() {
        return userTempDomain;
    }

    public void setUserTempDomain(String userTempDomain) {
        this.userTempDomain = userTempDomain;
    }

    public int getUserLoyaltyPlanId() {
        return userLoyaltyPlanId;
    }

    public void setUserLoyaltyPlanId(int userLoyaltyPlanId) {
        this.userLoyaltyPlanId = userLoyaltyPlanId;
    }

    public String getUserClubMembershipId() {
        return userClubMembershipId;
    }

    public void setUserClubMembershipId(String userClubMembershipId) {
        this.userClubMembershipId = userClubMembershipId;
    }

    public void setmHotelUrl(String mHotelUrl) {
        this.mHotelUrl = mHotelUrl;
    }

    public RoomPriceModel.RoomType getmRoomType() {
        return mRoomType;
    }

    public void setmRoomType(RoomPriceModel.RoomType mRoomType) {
        this.mRoomType = mRoomType;
    }


    public RatePlan getmSelectedRoom() {
        return mSelectedRoom;
    }

    public void setPurchaseBookingAddonId(int purchaseBookingAddonId) {
        this.purchaseBookingAddonId = purchaseBookingAddonId;
    }

    public void setmSelectedRoom(RatePlan mSelectedRoom) {
        this.mSelectedRoom = mSelectedRoom;
    }

    public int getPurchaseBookingAddonId() {
        return purchaseBookingAddonId;
    }
}
