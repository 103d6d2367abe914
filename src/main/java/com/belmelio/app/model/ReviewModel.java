/*
 * Holds one guest review read from JSON by Gson: guest name and profile image, date and days ago,
 * rating with its text and color code, feedback status, comment, review text in two fields, and
 * the review id. Only daysAgo is numeric, and it is 0 when absent; the rating and all other fields
 * stay strings.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewModel implements Serializable {
    @SerializedName("guest_name")
    public String guestName;

    @SerializedName("date")
    public String date;

    @SerializedName("days_ago")
    public int daysAgo;

    @SerializedName("profile_image")
    public String profileImage;

    @SerializedName("rating")
    public String rating;

    @SerializedName("rating_lifetime_colorcode")
    public String ratingLifetimeColorCode;

    @SerializedName("review_listener_status")
    public String reviewFeedbackStatus;

    @SerializedName("comment")
    public String comment;

    @SerializedName("rating_text")
    public String ratingText;

    @SerializedName("review_text_en")
    public String reviewTextEn;

    @SerializedName("review_text_id")
    public String reviewTextId;

    @SerializedName("review_id")
    public String reviewId;
}
