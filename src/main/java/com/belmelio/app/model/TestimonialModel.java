/*
 * Carries one testimonial between three forms: JSON read by Gson through the SerializedName keys,
 * a row of table_testimonial, and an Android Parcel. getContentValues writes the nine columns that
 * the Cursor constructor reads back, so a saved row rebuilds the same object. writeToParcel and
 * the Parcel constructor share one fixed field order, and CREATOR hands parcels to that
 * constructor.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TestimonialModel implements Parcelable {

    public static final String TABLE_NAME = "table_testimonial";

    public static final String CN_ID = "cn_id";
    public static final String CN_USER_NAME = "cn_user_name";
    public static final String CN_HOTEL_NAME = "cn_hotel_name";
    public static final String CN_USER_IMAGE = "cn_user_image";
    public static final String CN_HOTEL_IMAGE = "cn_hotel_image";
    public static final String CN_RATING = "cn_rating";
    public static final String CN_CONTENT = "cn_content";
    /**
     * Unlike the other columns this one has no cn_ prefix; its name matches the created_at JSON
     * key.
     */
    public static final String CN_DATE = "created_at";
    public static final String CN_RATING_COLOR_CODE = "cn_rating_color_code";

    /**
     * Every column is TEXT with no key or uniqueness constraint, so inserting the same mId twice
     * keeps two rows, and the rating is stored as text.
     */
    public static final String CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + "( " + CN_ID + " TEXT, " + CN_USER_NAME +
            " TEXT, " + CN_HOTEL_NAME + " TEXT, " + CN_USER_IMAGE + " TEXT, " +
            CN_HOTEL_IMAGE + " TEXT, " + CN_RATING + " TEXT, " + CN_CONTENT + " TEXT, " +
            CN_DATE + " TEXT, " + CN_RATING_COLOR_CODE + " TEXT);";

    @SerializedName("id")
    public String mId;
    @SerializedName("name")
    public String mUserName;
    @SerializedName("property_name")
    public String mHotelName;
    @SerializedName("image")
    public String mUserImage;
    @SerializedName("property_image")
    public String mHotelImage;
    /**
     * The guest_review value is kept as a String, matching its TEXT column.
     */
    @SerializedName("guest_review")
    public String mRating;
    @SerializedName("rating_colorcode")
    public String ratingColorCode;
    @SerializedName("content")
    public String mTestimonialData;
    @SerializedName("created_at")
    public String mCreatedAt;

    /**
     * Reads the row the cursor currently sits on. The eight fixed columns must be in the
     * projection, while the color column may be absent. For example, a query selecting only the
     * first eight columns still builds the object, with ratingColorCode left null.
     */
    public TestimonialModel(Cursor cursor) {
        mId = cursor.getString(cursor.getColumnIndex(CN_ID));
        mUserName = cursor.getString(cursor.getColumnIndex(CN_USER_NAME));
        mHotelName = cursor.getString(cursor.getColumnIndex(CN_HOTEL_NAME));
        mUserImage = cursor.getString(cursor.getColumnIndex(CN_USER_IMAGE));
        mHotelImage = cursor.getString(cursor.getColumnIndex(CN_HOTEL_IMAGE));
        mRating = cursor.getString(cursor.getColumnIndex(CN_RATING));
        mTestimonialData = cursor.getString(cursor.getColumnIndex(CN_CONTENT));
        mCreatedAt = cursor.getString(cursor.getColumnIndex(CN_DATE));
        // The rating color column is optional in the cursor
        if(cursor.getColumnIndex(CN_RATING_COLOR_CODE) != -1){
            ratingColorCode = cursor.getString(cursor.getColumnIndex(CN_RATING_COLOR_CODE));
        }
    }

    /**
     * Puts all nine fields, nulls included, under the column names that the Cursor constructor
     * reads, ready for an insert or update on TABLE_NAME.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(CN_ID, mId);
        cv.put(CN_USER_NAME, mUserName);
        cv.put(CN_HOTEL_NAME, mHotelName);
        cv.put(CN_USER_IMAGE, mUserImage);
        cv.put(CN_HOTEL_IMAGE, mHotelImage);
        cv.put(CN_RATING, mRating);
        cv.put(CN_CONTENT, mTestimonialData);
        cv.put(CN_DATE, mCreatedAt);
        cv.put(CN_RATING_COLOR_CODE, ratingColorCode);
        return cv;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mUserName);
        dest.writeString(mHotelName);
        dest.writeString(mUserImage);
        dest.writeString(mHotelImage);
        dest.writeString(mRating);
        dest.writeString(mTestimonialData);
        dest.writeString(mCreatedAt);
        dest.writeString(ratingColorCode);
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public final static Creator<TestimonialModel> CREATOR = new Parcelable.Creator<TestimonialModel>() {
        @Override
        public TestimonialModel createFromParcel(Parcel source) {
            return new TestimonialModel(source);
        }

        @Override
        public TestimonialModel[] newArray(int size) {
            return new TestimonialModel[size];
        }
    };

    public TestimonialModel(Parcel source) {
        mId = source.readString();
        mUserName = source.readString();
        mHotelName = source.readString();
        mUserImage = source.readString();
        mHotelImage = source.readString();
        mRating = source.readString();
        mTestimonialData = source.readString();
        mCreatedAt = source.readString();
        ratingColorCode = source.readString();
    }
}
