/*
 * Models an NPS question payload: a "questions" wrapper holding CSNPSFeedback items, plus three
 * RatingFeedback lists keyed by the score bands 0-6, 7-8 and 9-10.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NPSQuestionResponse {

    public static class CSNPSQuestion {
        public ArrayList<CSNPSFeedback> scores;
    }

    public static class CSNPSFeedback {
        public String key;
        public String question;
        public String selectedAnswer;
        public ArrayList<RatingFeedback> answer;

        /**
         * Two items are equal when their question text matches, whatever their key, answers or
         * selection; this item's question must be non-null or the call throws.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj instanceof CSNPSFeedback) {
                CSNPSFeedback fb = (CSNPSFeedback) obj;
                if(question.equals(fb.question)){
                    return true;
                }
            }
            return false;
        }
    }


    @SerializedName("questions")
    public CSNPSQuestion csRatingQuestion;

    @SerializedName("score_0-6")
    public ArrayList<RatingFeedback> score0to6;

    @SerializedName("score_7-8")
    public ArrayList<RatingFeedback> score7to8;

    @SerializedName("score_9-10")
    public ArrayList<RatingFeedback> score9to10;
}
