/*
 * Groups feedback questions by star rating from one to five; any star list whose key is absent
 * from the JSON stays null.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Questions {

    @SerializedName("star_1")
    public ArrayList<RatingFeedback> star1;

    @SerializedName("star_2")
    public ArrayList<RatingFeedback> star2;

    @SerializedName("star_3")
    public ArrayList<RatingFeedback> star3;

    @SerializedName("star_4")
    public ArrayList<RatingFeedback> star4;

    @SerializedName("star_5")
    public ArrayList<RatingFeedback> star5;
}
