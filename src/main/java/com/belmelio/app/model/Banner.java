/*
 * Holds one promotional banner that Gson parses from the keys named in @SerializedName, and passes
 * it between Android components as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel all walk the fields in one fixed order. That order differs from the declaration
 * order: mBannerKey is declared first but written after userCategory. The constructor builds a new
 * object, while readFromParcel refills an existing one, so a field added to the parcel must go at
 * the same position in all three methods.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Banner implements Parcelable{

	public String mBannerKey;
	@SerializedName("app_image")
	public String mImage;
	
	/**
	 * A primitive boolean, so a missing is_app_clickable key leaves false rather than null.
	 */
	@SerializedName("is_app_clickable")
	public boolean mIsBannerClickable;
	@SerializedName("app_link")
	public String mTargetLink;

	@SerializedName("promotion_type")
	public String mPromotionType;

	@SerializedName("promotion_title")
	public String mPromotionTitle;

	@SerializedName("promotion_text")
	public String mPromotionText;

	@SerializedName("promotion_remaining_time")
	public String mPromotionRemaningTime;

	@SerializedName("promotion_ids")
	public String mPromotionId;

	@SerializedName("promotion_expiry_time")
	public String promotionExpiryTime;

	@SerializedName("promotion_room_type")
	public String promotion_room_type;

	@SerializedName("flash_sale_full_width_image")
	public String flashSaleFullWidthImage;

	@SerializedName("is_redclub_included")
	public boolean mIsRedclubIncluded;

	/**
	 * A primitive int, so an absent user_category key leaves 0.
	 */
	@SerializedName("user_category")
	public int userCategory;

	@SerializedName("header_title")
	public String headerTitle;

	@SerializedName("button_title")
	public String buttonTitle;

	@SerializedName("description")
	public String description;

	@SerializedName("user_bouquet_group")
	public String userBouquetGroup;

	@SerializedName("user_bouquet_segment")
	public String userBouquetSegment;


	
	public Banner(){
		
	}
	
	/**
	 * Overwrites every field of this existing object from the parcel. It must read in the same
	 * order as writeToParcel and the Parcel constructor.
	 */
	public void readFromParcel(Parcel in) {
		mImage = in.readString();
		// A boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and any
		// nonzero byte reads back as true.
		mIsBannerClickable = in.readByte() != 0;
		mTargetLink = in.readString();
		mPromotionType = in.readString();
		mPromotionTitle = in.readString();
		mPromotionText = in.readString();
		mPromotionRemaningTime = in.readString();
		mPromotionId = in.readString();
		promotionExpiryTime = in.readString();
		
		promotion_room_type=in.readString();
		flashSaleFullWidthImage=in.readString();
		mIsRedclubIncluded=in.readByte() != 0;
		userCategory=in.readInt();

		// Read here, after userCategory, to match the write order rather than the declaration
		// order.
		mBannerKey=in.readString();

		description=in.readString();
		headerTitle=in.readString();
		buttonTitle=in.readString();

		userBouquetGroup=in.readString();
		userBouquetSegment=in.readString();
	}

	/**
	 * Builds new objects through the Parcel constructor; readFromParcel is not involved.
	 */
	public static final Creator<Banner> CREATOR = new Creator<Banner>() {
		public Banner createFromParcel(Parcel in) {
			return new Banner(in);
		}

		public Banner[] newArray(int size) {
			return new Banner[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mImage);
		dest.writeByte((byte) (mIsBannerClickable ? 1 : 0));
		dest.writeString(mTargetLink);
		dest.writeString(mPromotionType);
		dest.writeString(mPromotionTitle);
		dest.writeString(mPromotionText);
		dest.writeString(mPromotionRemaningTime);
        dest.writeString(mPromotionId);
		dest.writeString(promotionExpiryTime);

		dest.writeString(promotion_room_type);
		dest.writeString(flashSaleFullWidthImage);
		dest.writeByte((byte) (mIsRedclubIncluded ? 1 : 0));
		dest.writeInt(userCategory);

		// Written after userCategory, so every reader must take it at this same point.
		dest.writeString(mBannerKey);

		dest.writeString(description);
		dest.writeString(headerTitle);
		dest.writeString(buttonTitle);
		dest.writeString(userBouquetGroup);
		dest.writeString(userBouquetSegment);

	}

	/**
	 * Reads the same fields in the same order as readFromParcel, creating a new object instead of
	 * reusing one.
	 */
	public Banner(Parcel in) {
		mImage = in.readString();
		mIsBannerClickable = in.readByte() != 0;
		mTargetLink = in.readString();
		mPromotionType = in.readString();
		mPromotionTitle = in.readString();
		mPromotionText = in.readString();
		mPromotionRemaningTime = in.readString();
		mPromotionId = in.readString();
		promotionExpiryTime = in.readString();

		promotion_room_type=in.readString();
		flashSaleFullWidthImage=in.readString();
		mIsRedclubIncluded=in.readByte() != 0;
		userCategory=in.readInt();

		mBannerKey=in.readString();

		description=in.readString();
		headerTitle=in.readString();
		buttonTitle=in.readString();

		userBouquetGroup=in.readString();
		userBouquetSegment=in.readString();
	}
}
