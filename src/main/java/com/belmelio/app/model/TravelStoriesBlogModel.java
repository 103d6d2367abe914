/*
 * Moves one blog entry between JSON read by Gson, rows of table_belmelio_blog_data, and Parcels.
 * updateBlogFromCursor fills an existing instance from the current row. The Parcel constructor and
 * readFromParcel both read in the order that writeToParcel writes. mId has no column or
 * SerializedName key and is set only from a cursor position or a parcel.
 */
package com.belmelio.app.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A blog entry that is Serializable, Parcelable and a row of table_belmelio_blog_data.
 */
public class TravelStoriesBlogModel implements Serializable, Parcelable {

    public static final String TABLE_NAME = "table_belmelio_blog_data";
    public static final String CN_TITLE = "cn_title";
    public static final String CN_BLOG_URL = "cn_blog_url";
    public static final String CN_DATE = "cn_date";
    public static final String CN_IMAGE_URL = "cn_image_url";
    public static final String CN_CATEGORY = "cn_category";

    /**
     * Five TEXT columns and no id column, so the table stores no value for mId.
     */
    public static final String CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + "(" + CN_TITLE + " TEXT, "
            + CN_BLOG_URL + " TEXT, " + CN_DATE + " TEXT, " + CN_IMAGE_URL + " TEXT, "
            + CN_CATEGORY + " TEXT);";

    /**
     * Set to the cursor's row position, e.g. 0 for the first row read, so it is an index within
     * one query result and not a stored id.
     */
    int mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("blog_url")
    private String mBlogUrl;

    @SerializedName("category")
    private String mCategory;

    @SerializedName("date")
    private String mDate;

    @SerializedName("image_url")
    private String mImageUrl;

    public String getBlogUrl() {
        return mBlogUrl;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getDate() {
        return mDate;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setBlogUrl(String blogUrl) {
        this.mBlogUrl = blogUrl;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }


    /**
     * Leaves every String null and mId 0 until setters, a cursor or a parcel fill them.
     */
    public TravelStoriesBlogModel() {
    }

    /**
     * Refills this instance from a parcel in the writeToParcel order: mId, title, blog URL, date,
     * image URL, then category. This differs from the getter order.
     */
    public void readFromParcel(Parcel in) {
        mId = in.readInt();
        mTitle = in.readString();
        mBlogUrl = in.readString();
        mDate = in.readString();
        mImageUrl = in.readString();
        mCategory = in.readString();
    }

    /**
     * The cursor must sit on a row whose projection includes all five columns. Columns are looked
     * up by name, so projection order does not matter.
     */
    public void updateBlogFromCursor(Cursor cursor) {
        mTitle = cursor.getString(cursor.getColumnIndex(CN_TITLE));
        mBlogUrl = cursor.getString(cursor.getColumnIndex(CN_BLOG_URL));
        mCategory = cursor.getString(cursor.getColumnIndex(CN_CATEGORY));
        mDate = cursor.getString(cursor.getColumnIndex(CN_DATE));
        mImageUrl = cursor.getString(cursor.getColumnIndex(CN_IMAGE_URL));
        mId = cursor.getPosition();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this order must be mirrored in readFromParcel and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mTitle);
        dest.writeString(mBlogUrl);
        dest.writeString(mDate);
        dest.writeString(mImageUrl);
        dest.writeString(mCategory);
    }

    public static final Creator<TravelStoriesBlogModel> CREATOR = new Creator<TravelStoriesBlogModel>() {
        @Override
        public TravelStoriesBlogModel createFromParcel(Parcel source) {
            return new TravelStoriesBlogModel(source);
        }

        @Override
        public TravelStoriesBlogModel[] newArray(int size) {
            return new TravelStoriesBlogModel[size];
        }
    };

    public TravelStoriesBlogModel(Parcel source) {
        mId = source.readInt();
        mTitle = source.readString();
        mBlogUrl = source.readString();
        mDate = source.readString();
        mImageUrl = source.readString();
        mCategory = source.readString();
    }
}
