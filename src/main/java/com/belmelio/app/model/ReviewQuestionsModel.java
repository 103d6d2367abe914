/*
 * Holds a review-questions response as Gson maps it: texts and colours for each star rating, the
 * questions, a raw block of review data, and an integer value per star for mandatory selection. It
 * serves as its own response data, so retrieveResponseData hands back this same instance.
 */
package com.belmelio.app.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import unnamed.ResponseDataHolder;

public class ReviewQuestionsModel implements ResponseDataHolder<ReviewQuestionsModel> {
    @SerializedName("description")
    public RatingLabel<String> description;

    @SerializedName("sub_description")
    public RatingLabel<String> subDescription;

    @SerializedName("star_text")
    public RatingLabel<String> starText;

    @SerializedName("star_color")
    public RatingLabel<String> starColor;

    @SerializedName("questions")
    public Questions questions;

    @SerializedName("review_data")
    public JsonObject reviewData;

    @SerializedName("mandatory_selection_for_stars")
    public RatingLabel<Integer> mandatorySelectionForStars;

    @Override
    public ReviewQuestionsModel retrieveResponseData() {
        return this;
    }

    /**
     * One value for each star rating; keys star_1 to star_5 map to star1 to star5, and a missing
     * key leaves that field null.
     */
    public static class RatingLabel<T> {
        @SerializedName("star_1")
        public T star1;

        @SerializedName("star_2")
        public T star2;

        @SerializedName("star_3")
        public T star3;

        @SerializedName("star_4")
        public T star4;

        @SerializedName("star_5")
        public T star5;

    }
}
