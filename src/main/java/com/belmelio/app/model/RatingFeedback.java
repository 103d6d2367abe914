/*
 * Holds one feedback question with its key, display value, description and chosen rating, where
 * identity is the question key alone.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class RatingFeedback {

    @SerializedName("key")
    public String ratingQuestion;

    @SerializedName("value")
    public String ratingQuestionValue;

    public int rating = 0;

    @SerializedName("description")
    public String description;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RatingFeedback) {
            // Compares only the question key; a null ratingQuestion on this side throws
            // NullPointerException.
            return ratingQuestion.equals(((RatingFeedback) obj).ratingQuestion);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same key that equals compares, and returns 0 when that key is null.
        return ratingQuestion == null ? 0 : ratingQuestion.hashCode();
    }
}
