/*
 * One booking, kept in public fields named after the payload's snake_case keys, with
 * @SerializedName where a field's name differs. As a Parcelable it travels between screens. The
 * protected Parcel constructor reads the fields in exactly the order writeToParcel writes them. A
 * field that is added or moved in only one of the two shifts every later read onto the wrong
 * bytes. Nullable Boolean and Integer fields go through writeValue and readValue, so null survives
 * the trip. Primitive booleans travel as 1 or 0 ints. Location travels as a Gson JSON string, not
 * as a Parcelable.
 */
package com.belmelio.app.model.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.belmelio.app.model.RatingModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A booking as the help endpoints return it (upcoming_booking_help's upcoming_booking and
 * all_booking, the pending bookings): written, the class was missing. Public fields in the
 * payload's own snake_case names, as the help screens, dialogs and bindings read and set them;
 * is_cancellable(), is_ota_booking() and is_eligible_for_review() are also read as calls, and the
 * row bindings read the getters. Parcelable: it travels in intents and fragment arguments.
 */
public class UpcomingBooking implements Parcelable {
    public Integer id;
    public String booking_id;
    public String salt;
    public String status;
    public String hotel_name;
    public String city;
    public String check_in_date;
    public String check_out_date;
    public String no_of_rooms;
    public int no_of_nights;
    public String guest_count;
    public String currency_symbol;
    public String booking_amount;
    public String payment_model;
    public String payment_expire_at;
    public long payment_time_remaining;
    public boolean pay_now_button;
    public boolean show_confirm_button;
    public boolean booking_modified_allowed;
    public String block_modification_text;
    public Boolean check_in_button;
    public Boolean online_check_in;
    public Boolean is_cancellable;
    public Boolean is_ota_booking;
    /**
     * A list of strings despite its name. It is parcelled with writeStringList and
     * createStringArrayList.
     */
    public ArrayList<String> is_eligible_for_review;
    public Boolean refundable;
    public Boolean refund_status;
    public double refund_amount;
    public String customer_rating;
    public String master_confirmation_code;
    public CancellationDetail cancellation_detail;
    public RatingModel review;
    public Property property;
    public Location location;
    public boolean pending_booking;
    /**
     * Gson fills this from the "ui_flow" key. The parcel carries it as a plain int, so a missing
     * key comes back as 0.
     */
    @SerializedName("ui_flow")
    public int uiFlow;
    @SerializedName("booking_modified_terms")
    public ArrayList<String> mBookingModifiedTerms;
    /** Whether early check-in / late checkout can be bought for this stay (help's check-in/out page). */
    public Boolean early_check_in;
    public Boolean late_checkout;

    /**
     * Leaves every field at its Java default: null objects, false booleans and 0 numbers. Any
     * field the payload lacks keeps that default.
     */
    public UpcomingBooking() {
    }

    /**
     * Returns the boxed field, which may be null. A caller that unboxes it to boolean throws
     * NullPointerException when the key was absent.
     */
    public Boolean is_cancellable() {
        return is_cancellable;
    }

    public Boolean is_ota_booking() {
        return is_ota_booking;
    }

    public ArrayList<String> is_eligible_for_review() {
        return is_eligible_for_review;
    }

    public Integer getId() {
        return id;
    }

    public String getHotel_name() {
        return hotel_name;
    }

    public String getCity() {
        return city;
    }

    public String getNo_of_rooms() {
        return no_of_rooms;
    }

    public String getGuest_count() {
        return guest_count;
    }

    public String getCustomer_rating() {
        return customer_rating;
    }

    public Property getProperty() {
        return property;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Must mirror writeToParcel step for step: each read consumes the next value the writer
     * produced.
     */
    protected UpcomingBooking(Parcel in) {
        // readValue pairs with writeValue, so a null id comes back as null rather than 0.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        booking_id = in.readString();
        salt = in.readString();
        status = in.readString();
        hotel_name = in.readString();
        city = in.readString();
        check_in_date = in.readString();
        check_out_date = in.readString();
        no_of_rooms = in.readString();
        no_of_nights = in.readInt();
        guest_count = in.readString();
        currency_symbol = in.readString();
        booking_amount = in.readString();
        payment_model = in.readString();
        payment_expire_at = in.readString();
        payment_time_remaining = in.readLong();
        // The three primitive flags travel as ints, and only 1 reads back as true.
        pay_now_button = in.readInt() == 1;
        show_confirm_button = in.readInt() == 1;
        booking_modified_allowed = in.readInt() == 1;
        block_modification_text = in.readString();
        check_in_button = (Boolean) in.readValue(Boolean.class.getClassLoader());
        online_check_in = (Boolean) in.readValue(Boolean.class.getClassLoader());
        is_cancellable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        is_ota_booking = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createStringArrayList returns null when writeStringList wrote a null list, so an absent
        // list stays absent.
        is_eligible_for_review = in.createStringArrayList();
        refundable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        refund_status = (Boolean) in.readValue(Boolean.class.getClassLoader());
        refund_amount = in.readDouble();
        customer_rating = in.readString();
        master_confirmation_code = in.readString();
        // Each nested Parcelable is read with its own class's loader. A null written by
        // writeParcelable reads back as null.
        cancellation_detail = in.readParcelable(CancellationDetail.class.getClassLoader());
        review = in.readParcelable(RatingModel.class.getClassLoader());
        property = in.readParcelable(Property.class.getClassLoader());
        String locationJson = in.readString();
        location = locationJson == null ? null : new Gson().fromJson(locationJson, Location.class);
        pending_booking = in.readInt() == 1;
        uiFlow = in.readInt();
        mBookingModifiedTerms = in.createStringArrayList();
        early_check_in = (Boolean) in.readValue(Boolean.class.getClassLoader());
        late_checkout = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets readValue restore null or the boxed
        // value.
        dest.writeValue(id);
        dest.writeString(booking_id);
        dest.writeString(salt);
        dest.writeString(status);
        dest.writeString(hotel_name);
        dest.writeString(city);
        dest.writeString(check_in_date);
        dest.writeString(check_out_date);
        dest.writeString(no_of_rooms);
        dest.writeInt(no_of_nights);
        dest.writeString(guest_count);
        dest.writeString(currency_symbol);
        dest.writeString(booking_amount);
        dest.writeString(payment_model);
        dest.writeString(payment_expire_at);
        dest.writeLong(payment_time_remaining);
        dest.writeInt(pay_now_button ? 1 : 0);
        dest.writeInt(show_confirm_button ? 1 : 0);
        dest.writeInt(booking_modified_allowed ? 1 : 0);
        dest.writeString(block_modification_text);
        dest.writeValue(check_in_button);
        dest.writeValue(online_check_in);
        dest.writeValue(is_cancellable);
        dest.writeValue(is_ota_booking);
        dest.writeStringList(is_eligible_for_review);
        dest.writeValue(refundable);
        dest.writeValue(refund_status);
        dest.writeDouble(refund_amount);
        dest.writeString(customer_rating);
        dest.writeString(master_confirmation_code);
        dest.writeParcelable(cancellation_detail, flags);
        dest.writeParcelable(review, flags);
        dest.writeParcelable(property, flags);
        // Location is written as Gson JSON, not as a Parcelable. The reader above parses it with
        // Gson in the same way.
        dest.writeString(location == null ? null : new Gson().toJson(location));
        dest.writeInt(pending_booking ? 1 : 0);
        dest.writeInt(uiFlow);
        dest.writeStringList(mBookingModifiedTerms);
        dest.writeValue(early_check_in);
        dest.writeValue(late_checkout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static creator that Parcel, Intent and Bundle look up to rebuild instances and arrays of
     * this type.
     */
    public static final Creator<UpcomingBooking> CREATOR = new Creator<UpcomingBooking>() {
        @Override
        public UpcomingBooking createFromParcel(Parcel in) {
            return new UpcomingBooking(in);
        }

        @Override
        public UpcomingBooking[] newArray(int size) {
            return new UpcomingBooking[size];
        }
    };
}
