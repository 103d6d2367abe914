/*
 * Maps the hotel detail JSON response onto public fields through Gson's SerializedName keys. It is
 * Serializable, together with every nested type, so the whole tree can be passed through Java
 * serialization. Fields with initializers start as empty lists and stay that way when the key is
 * absent from the JSON. Other reference fields stay null, and primitives fall back to zero or
 * false. Several nested classes group related sub-objects: site content, landmarks, reviews, early
 * check-in and late check-out details. ReviewsAndRatingsBreakupModel is additionally Parcelable.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelDetailModel implements Serializable {

  /**
   * Plain string constants for payment modes. paymentOption is a free String, so any comparison
   * with it must use these exact values.
   */
  public static final String PAYMENT_PAY_NOW = "pay_now";
  public static final String PAYMENT_PAY_LATER = "pay_later";
  public static final String PAYMENT_PAY_NOW_LATER = "pay_now_later";


  @SerializedName("site_content")
  public SiteContent siteContent;
  @SerializedName("status")
  public boolean status;
  @SerializedName("id")
  public String siteId;
  /**
   * Boxed Integer, so an absent key leaves null rather than 0.
   */
  @SerializedName("popular")
  public Integer popular;
  @SerializedName("name")
  public String hotelName;
  /**
   * Coordinates arrive and stay as strings and must be parsed before any numeric use.
   */
  @SerializedName("latitude")
  public String latitude;
  @SerializedName("longitude")
  public String longitude;
  @SerializedName("street1")
  public String street1;
  @SerializedName("street2")
  public String street2;
  @SerializedName("zip_code")
  public String zipCode;
  @SerializedName("area")
  public String area;
  @SerializedName("city")
  public String city;
  @SerializedName("state")
  public String state;
  @SerializedName("country")
  public String country;
  @SerializedName("phone_number")
  public String phoneNumber;
  @SerializedName("slug")
  public String slug;
  @SerializedName("check_in_time")
  public String checkInTime;
  @SerializedName("check_out_time")
  public String checkOutTime;
  @SerializedName("lead_picture")
  public String leadPicture;

  /**
   * Starts empty, so code iterating it does not need a null check when the key is missing.
   */
  @SerializedName("gallery_pictures")
  public List<PhotoTag> photos = new ArrayList<>();

  /**
   * Has no initializer, unlike photos, so it is null when the key is absent.
   */
  @SerializedName("gallery_pictures_android")
  public List<String> images_list;

  @SerializedName("by_road")
  public String byRoad;


  @SerializedName("accommodation_type")
  public String accommodation_type;

  @SerializedName("facilities")
  public ArrayList<HotelFacilityModel> facilities = new ArrayList<>();
  @SerializedName("description")
  public String description;

  @SerializedName("payment_option")
  public String paymentOption;

  @SerializedName("policies")
  public String policies;
  @SerializedName("default_currency")
  public String defaultCurrency;

  @SerializedName("from_station")
  public String fromStation;

  @SerializedName("from_airport")
  public String fromAirport;

  /**
   * Has no initializer and is null when the key is absent.
   */
  @SerializedName("nearest_landmarks")
  public ArrayList<NearByLandmarks> nearestLandmarks;

  @SerializedName("guest_reviews")
  public ArrayList<ReviewModel> guestReviews = new ArrayList<>();

  /**
   * Groups the landmarks of one type under a shared icon. Fields without SerializedName use their
   * Java names as JSON keys.
   */
  public class NearByLandmarks implements Serializable {
    public String type;
    public String icon;
    @SerializedName("landmarks")
    public ArrayList<Landmarks> landmarks;
  }

  public class Landmarks implements Serializable {
    public String name;
    public String distance;
    public boolean good_location;
  }

  /**
   * Shape shared by the single latestReview and by each entry of latestReviewList.
   */
  public class LatestReview implements Serializable {
    @SerializedName("days_ago")
    public int daysAgo;
    @SerializedName("rating")
    public int rating;
    @SerializedName("comment")
    public String comment;
    @SerializedName("guest_name")
    public String guestName;
    @SerializedName("date")
    public String date;
    @SerializedName("profile_image")
    public String profileImage;
    @SerializedName("rating_lifetime_colorcode")
    public String ratingLifetimeColorCode;

    /**
     * The JSON key review_id fills the field named id.
     */
    @SerializedName("review_id")
    public int id;

    @SerializedName("review_text")
    public String reviewText;

  }

  /**
   * Same JSON key as the LatestReview field of that name, but read from the hotel level.
   */
  @SerializedName("rating_lifetime_colorcode")
  public String ratingLifeTimeColorCode;
  @SerializedName("rating")
  public String rating;
  @SerializedName("avg_rating_in_words")
  public String avgRatingInWords;
  @SerializedName("guest_reviews_count")
  public int guestReviewsCount;
  /**
   * The single review and the list are filled from two separate keys and are independent of each
   * other.
   */
  @SerializedName("latest_review")
  public LatestReview latestReview;
  @SerializedName("latest_review_new")
  public ArrayList<LatestReview> latestReviewList;

  @SerializedName("brand_name")
  public String brandName;

  @SerializedName("property_code")
  public String mPropertyCode;

  @SerializedName("rating_text")
  public String ratingText;

  @SerializedName("reviews_and_ratings_breakup")
  public ArrayList<ReviewsAndRatingsBreakupModel> reviewsAndRatingsBreakup = new ArrayList<>();

  @SerializedName("city_slug")
  public String citySlug;


  @SerializedName("no_of_rating_lifetime")
  public String noOfRatingLifeTime;


  @SerializedName("rating_lifetime")
  public String ratingLifeTime;

  /**
   * Boxed Boolean, so null, true and false are three distinct states.
   */
  @SerializedName("show_service_guarantee")
  public Boolean showServiceGuarantee;

  @SerializedName("hotel_district")
  public String hotelDistrict;
  /**
   * Has no annotation, so Gson matches the JSON key is_koolkost by the field name.
   */
  public boolean is_koolkost;

  /**
   * Parsed as an int here, while HotelListModel maps the same key to a String.
   */
  @SerializedName("repeated_ids")
  public int repeatedIds;

  @SerializedName("property_actual_name")
  public String hotelActualName;

  @SerializedName("belmelio_type")
  public String belmelioType;

  @SerializedName("search_id")
  public String searchId;

  @SerializedName("banner_key")
  public String hygieneBannerKey;

  @SerializedName("top_nearest_landmark")
  public String topNearestLandMark;

  @SerializedName("custom_url")
  public String customUrl;

  @SerializedName("platform_fee_ab_feature")
  public boolean platFormFeeABFeature;

  @SerializedName("top_pick_details")
  public TopProperty topPickDetails;

  @SerializedName("property_cut_off_time")
  public double propertyCutOffTime;

  @SerializedName("early_checkin")
  public EcLcDetail earlyCheckInDetails;
  @SerializedName("late_checkout")
  public EcLcDetail lateCheckOutDetails;

  /**
   * One shape shared by earlyCheckInDetails and lateCheckOutDetails.
   */
  public class EcLcDetail implements Serializable {

    public boolean available;
    public String url;
    public String info;
  }


  @SerializedName("technology_partner")
  public boolean isTechnicalPartner;

  @SerializedName("experiment_feature")
  public ExperimentFeature experimentFeature;

  @SerializedName("other_tag")
  public String belmeLioVerifiedLabelKey;

  public class ExperimentFeature implements Serializable{
    @SerializedName("show_bpg_stamp")
    public boolean showBpgStamp;
  }

  /**
   * Boxed, so an absent key gives null, distinct from false.
   */
  @SerializedName("is_wishlisted")
  public Boolean isWishlisted;

  @SerializedName("city_unique_slug")
  public String cityUniqueSlug;

  @SerializedName("is_review_available")
  public boolean isReviewAvailable;

  /**
   * Four titled text blocks, each nested class holding a title and a content string.
   */
  public class SiteContent implements Serializable {
    @SerializedName("policies")
    public Policies policies;

    @SerializedName("child_policy")
    public ChildPolicy childPolicy;

    @SerializedName("check_in_instructions")
    public CheckInInstructions checkInInstructions;

    @SerializedName("payment_and_cancellation")
    public PaymentAndCancellation paymentAndCancellation;
  }

  public class CheckInInstructions implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
  }

  public class ChildPolicy implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
  }

  public class Policies implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
  }

  public class PaymentAndCancellation implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
  }

  /**
   * A static nested class that can be built both by Gson and from a Parcel. The JSON key rating
   * fills key, and val_count fills value.
   */
  public static class ReviewsAndRatingsBreakupModel implements Serializable, Parcelable {
    @SerializedName("rating")
    public String key;
    @SerializedName("val_count")
    public int value;

    @SerializedName("val_percent")
    public int percent;

    @SerializedName("val")
    public int val;

    /**
     * Reads key, value, percent and val in the same order writeToParcel writes them.
     */
    public ReviewsAndRatingsBreakupModel(Parcel in) {
      key = in.readString();
      value = in.readInt();
      percent = in.readInt();
      val = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeString(key);
      parcel.writeInt(value);
      parcel.writeInt(percent);
      parcel.writeInt(val);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Parcelable.Creator<ReviewsAndRatingsBreakupModel> CREATOR
        = new Parcelable.Creator<ReviewsAndRatingsBreakupModel>() {
      public ReviewsAndRatingsBreakupModel createFromParcel(Parcel in) {
        return new ReviewsAndRatingsBreakupModel(in);
      }

      public ReviewsAndRatingsBreakupModel[] newArray(int size) {
        return new ReviewsAndRatingsBreakupModel[size];
      }
    };
  }

  /**
   * A header plus a list of detail rows, each with a title, detail text and icon.
   */
  public static class TopProperty implements Serializable {
    @SerializedName("header")
    public String header;
    @SerializedName("details")
    public ArrayList<TopPropertyDetails> topPropertyDetailsList;
  }

  public static class TopPropertyDetails implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("detail")
    public String detail;
    @SerializedName("icon")
    public String icon;
  }

}
