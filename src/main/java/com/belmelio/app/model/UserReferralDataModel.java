/*
 * Gson target for a user referral response. It holds a success flag, the user's referral block,
 * and lists of terms and referral conditions, with each element mapped to one of the inner
 * classes. Every field carries Expose, so the fields are still read when Gson is set to skip
 * fields without that annotation.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserReferralDataModel {

    @SerializedName("success")
    @Expose
    public boolean success;

    @SerializedName("user_referral")
    @Expose
    public UserReferral user_referral;

    @SerializedName("term_and_condition")
    @Expose
    public ArrayList<TermCondition> termConditions;

    @SerializedName("referral_condition")
    @Expose
    public ArrayList<ReferralCondition> referralCondition;


    public class UserReferral {
        @SerializedName("user_referral_link")
        @Expose
        public String user_referral_link;

        @SerializedName("more_info")
        @Expose
        public ArrayList<ReferralDetails> referralDetails;

        @SerializedName("big_call_to_action")
        @Expose
        public ArrayList<BigCallToAction> bigCallToActions;

        @SerializedName("share_options")
        @Expose
        public ArrayList<ShareOption> shareOptions;

        /**
         * Maps reward_widget; a missing key leaves it false.
         */
        @SerializedName("reward_widget")
        @Expose
        public boolean isRewardWidgetToBeDisplayed;

        /**
         * Starts referralDetails as an empty list, so an instance made here can be iterated
         * without a null check; the other lists start null.
         */
        public UserReferral() {
            referralDetails = new ArrayList<>();
        }
    }

    public class ReferralDetails implements Serializable{
        @SerializedName("label")
        @Expose
        public String label;

        @SerializedName("value")
        @Expose
        public String value;

    }


    public class TermCondition {
        @SerializedName("content")
        @Expose
        public String content;

        @SerializedName("name")
        @Expose
        public String name;
    }

    public class BigCallToAction {
        /**
         * The background_color value is stored in buttonColor.
         */
        @SerializedName("background_color")
        @Expose
        public String buttonColor;

        /**
         * The JSON key package is a Java keyword, hence the packageName field.
         */
        @SerializedName("package")
        @Expose
        public String packageName;

        @SerializedName("title")
        @Expose
        public String title;
    }

    public class ShareOption {
        @SerializedName("icon")
        @Expose
        public String icon;

        @SerializedName("package")
        @Expose
        public String packageName;

        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("type")
        @Expose
        public String type;
    }

    /**
     * Pairs a title and description with a logo URL string, all kept as sent.
     */
    public class ReferralCondition{
        @SerializedName("description")
        @Expose
        public String description;

        @SerializedName("logo_url")
        @Expose
        public String logo_url;

        @SerializedName("title")
        @Expose
        public String title;
    }
}
