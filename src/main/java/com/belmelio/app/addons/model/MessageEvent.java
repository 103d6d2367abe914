/*
 * A plain mutable holder of values with no logic: each field has a getter and a setter that read
 * or write it directly, and nothing checks or links one field to another. Whoever builds an event
 * sets only the fields it needs, and a reader gets Java defaults (false, 0, 0.0 or null) for the
 * rest. The exceptions are roomUpgrade and isTabChange, which start false, and popupToShow, which
 * starts at 0.
 */
package com.belmelio.app.addons.model;

import android.content.Intent;

import com.belmelio.app.model.CheckInModel;

import java.util.HashMap;

public class MessageEvent {
    private boolean roomUpgrade = false;

    /**
     * holds bookingSalt
     */
    private String bookingSalt;

    /**
     * indicates tab change
     */
    private boolean isTabChange = false;


    /**
     * Price fields are primitive doubles, so they default to 0.0 and can never be null; an unset
     * price reads the same as a price of zero.
     */
    private double singleAddOnPrice;

    private double redAssuredAdonsAmt;

    /**
     * The int default is 0, so a reader can't tell an unset counter from a count of zero.
     */
    private int counter;

    private String addonCategory;

    private boolean isPreSelected;

    private double price;

    private int siteAddOnId;

    private boolean hidePopUp;

    /**
     * Kept as the reference passed in; the getter returns that same Intent object, not a copy.
     */
    private Intent intent;

    /**
     * Stored by reference like intent; it is null until setCheckInModel is called.
     */
    private CheckInModel checkInModel;

    private boolean isSideMenuUpdate;

    private boolean myBookingEmpty;

    private String from;

    /**
     * Set to 0 explicitly, which matches the int default; this class gives no meaning to any
     * value, so senders and readers must agree on them.
     */
    private int popupToShow = 0;

    /**
     * The setter keeps the caller's own HashMap and getMap returns that same instance, so an entry
     * added by either side is seen by the other; it is null until set.
     */
    private HashMap<String, Object> map;

    private String from_remaining_addons;

    public String getFrom_remaining_addons() {
        return from_remaining_addons;
    }

    public void setFrom_remaining_addons(String from_remaining_addons) {
        this.from_remaining_addons = from_remaining_addons;
    }

    public boolean isTabChange() {
        return isTabChange;
    }

    public void setTabChange(boolean tabChange) {
        isTabChange = tabChange;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public boolean isMyBookingEmpty() {
        return myBookingEmpty;
    }

    public void setMyBookingEmpty(boolean myBookingEmpty) {
        this.myBookingEmpty = myBookingEmpty;
    }

    public boolean isRoomUpgrade() {
        return roomUpgrade;
    }

    public void setRoomUpgrade(boolean roomUpgrade) {
        this.roomUpgrade = roomUpgrade;
    }

    public String getBookingSalt() {
        return bookingSalt;
    }

    public void setBookingSalt(String bookingSalt) {
        this.bookingSalt = bookingSalt;
    }

    public double getSingleAddOnPrice() {
        return singleAddOnPrice;
    }

    public void setSingleAddOnPrice(double singleAddOnPrice) {
        this.singleAddOnPrice = singleAddOnPrice;
    }

    public double getRedAssuredAdonsAmt() {
        return redAssuredAdonsAmt;
    }

    public void setRedAssuredAdonsAmt(double redAssuredAdonsAmt) {
        this.redAssuredAdonsAmt = redAssuredAdonsAmt;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getAddonCategory() {
        return addonCategory;
    }

    public void setAddonCategory(String addonCategory) {
        this.addonCategory = addonCategory;
    }

    public boolean isPreSelected() {
        return isPreSelected;
    }

    public void setPreSelected(boolean preSelected) {
        isPreSelected = preSelected;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSiteAddOnId() {
        return siteAddOnId;
    }

    public boolean isHidePopUp() {
        return hidePopUp;
    }

    public void setHidePopUp(boolean hidePopUp) {
        this.hidePopUp = hidePopUp;
    }

    public void setSiteAddOnId(int siteAddOnId) {
        this.siteAddOnId = siteAddOnId;
    }

    public CheckInModel getCheckInModel() {
        return checkInModel;
    }

    public void setCheckInModel(CheckInModel checkInModel) {
        this.checkInModel = checkInModel;
    }

    public boolean isSideMenuUpdate() {
        return isSideMenuUpdate;
    }

    public void setSideMenuUpdate(boolean sideMenuUpdate) {
        isSideMenuUpdate = sideMenuUpdate;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getPopupToShow() {
        return popupToShow;
    }

    public void setPopupToShow(int popupToShow) {
        this.popupToShow = popupToShow;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
