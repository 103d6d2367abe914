/*
 * Serializable holder for the context of one in-app chat: booking id, hotel code, property name,
 * channel URL string, salt, the chat library's GroupChannel object and a feedback flag. The getter
 * and setter names differ for two fields: getChannelUrl reads what setChannelStr stores, and
 * getSalt reads what setSaltStr stores.
 */
package com.belmelio.app.model.inappchatmodel;

import com.sendbird.android.GroupChannel;

import java.io.Serializable;

public class ChannelUrl implements Serializable {

    private String bookingId;

    private String hotelCode;

    private String propertyName;

    private String channelStr;

    private String saltStr;

    /**
     * Java serialization writes this non-transient field along with the strings, so serializing
     * the holder throws NotSerializableException unless the referenced GroupChannel object can
     * itself be serialized.
     */
    private GroupChannel groupChannel;

    /**
     * Stays false until setShowfeedback is called.
     */
    private boolean showfeedback;

    public String getBookingId() {
        return bookingId;
    }

    public String getChannelUrl() {
        return channelStr;
    }

    public GroupChannel getGroupChannel() {
        return groupChannel;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getSalt() {
        return saltStr;
    }

    public boolean isShowfeedback() {
        return showfeedback;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setChannelStr(String channelStr) {
        this.channelStr = channelStr;
    }

    public void setGroupChannel(GroupChannel groupChannel) {
        this.groupChannel = groupChannel;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setSaltStr(String saltStr) {
        this.saltStr = saltStr;
    }

    public void setShowfeedback(boolean showfeedback) {
        this.showfeedback = showfeedback;
    }

}
