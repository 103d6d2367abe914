/*
 * Holds a banner configuration response as Gson-bound objects. The top-level BannerModel keeps the
 * "banners" payload as a raw JSON tree and the "brand_template_data" payload as a BrandBanner of
 * three strings. Banners is a separate flat record with one Banner reference per JSON key, so Gson
 * can fill it from a banner object and Android can hand it between components as a Parcelable.
 * Parceling writes the Banner fields back to back with no keys or count, and both the Parcel
 * constructor, reached through CREATOR, and readFromParcel read them in that same fixed sequence,
 * so the three sequences must stay aligned entry for entry.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level response object that Gson fills by key. It is not Parcelable itself; only the nested
 * Banners type can travel through a Parcel.
 */
public class BannerModel {
    /**
     * Bound as a Gson JsonObject tree, so Gson does not map these keys to the typed Banners fields
     * here. Reading them as Banner objects takes a separate conversion of this tree. The field is
     * null when the response has no "banners" key.
     */
    @SerializedName("banners")
    public JsonObject mBanners;

    /**
     * Filled from the "brand_template_data" object. Gson leaves it null when the key is absent, so
     * callers reading bannerUrl and the other strings must handle a null BrandBanner first.
     */
    @SerializedName("brand_template_data")
    public BrandBanner brandBanner;

    /**
     * Every field is a nullable Banner reference that Gson fills by the key in its annotation.
     * Because writeParcelable is called on each one, Banner must itself implement Parcelable for
     * this class to compile.
     */
    public static class Banners implements Parcelable {
        /**
         * Gson matches by the annotated key, not by the Java name, and the names often differ from
         * their keys. A key missing from the JSON leaves its field null, since the no-arg
         * constructor sets nothing. When wiring a new banner, search by the key rather than by the
         * field name.
         */
        @SerializedName("pat_detail_banner")
        public Banner mPayAtHotelBanner;

        /**
         * Declared second but written and read first in all three parcel sequences. Declaration
         * order has no effect on parceling; only the order of the write and read calls matters.
         */
        @SerializedName("rc_detail_banner")
        public Banner mRedCashMainBanner;

        @SerializedName("refer_and_earn_banner")
        public Banner mReferEarnBanner;

        @SerializedName("new_refer_and_earn_banner")
        public Banner newReferAndEarnBanner;

        @SerializedName("new_2_refer_and_earn_banner")
        public Banner new2ReferAndEarnBanner;

        /**
         * This key and the next one do not share the list prefix of their Java names.
         * "hm_rc_banner" fills the non-logged-in field and "hm_rc_banner_userLogin" fills the
         * logged-in one.
         */
        @SerializedName("hm_rc_banner")
        public Banner listBanner1NonLoggedInUser;

        @SerializedName("hm_rc_banner_userLogin")
        public Banner listBanner1LoggedInUser;

        @SerializedName("list_rc_user")
        public Banner listRedClubUser;

        @SerializedName("list_non_rc_user")
        public Banner listNonRedClubUser;

        @SerializedName("list_guest_user")
        public Banner listGuestUser;

        /**
         * Numbering is shifted by one between key and field: "list_bank_offers_N" lands in
         * listBanner(N+1). For example, "list_bank_offers_1" fills listBanner2 and
         * "list_bank_offers_7" fills listBanner8. There is no plain listBanner1 field.
         */
        @SerializedName("list_bank_offers_1")
        public Banner listBanner2;

        @SerializedName("list_bank_offers_2")
        public Banner listBanner3;

        @SerializedName("list_bank_offers_3")
        public Banner listBanner4;

        @SerializedName("list_bank_offers_4")
        public Banner listBanner5;

        @SerializedName("list_bank_offers_5")
        public Banner listBanner6;

        @SerializedName("list_bank_offers_6")
        public Banner listBanner7;

        @SerializedName("list_bank_offers_7")
        public Banner listBanner8;

        @SerializedName("booking_pass_purchased")
        public Banner bookingPassPurchased;

        @SerializedName("booking_pass_not_purchased")
        public Banner bookingPassNotPurchased;


        /**
         * homeBanner1 through homeBanner3 come from three unrelated keys, so their numbers follow
         * field order only, not anything in the keys.
         */
        @SerializedName("hm_rc_desktop_banner_new")
        public Banner homeBanner1;

        @SerializedName("hm_secret_deal_banner")
        public Banner homeBanner2;

        @SerializedName("silver_banner")
        public Banner homeBanner3;

        /**
         * From here the shift is three: "bank_offers_N" fills homeBanner(N+3). For example,
         * "bank_offers_1" fills homeBanner4 and "bank_offers_5" fills homeBanner8.
         */
        @SerializedName("bank_offers_1")
        public Banner homeBanner4;

        @SerializedName("bank_offers_2")
        public Banner homeBanner5;

        @SerializedName("bank_offers_3")
        public Banner homeBanner6;

        @SerializedName("bank_offers_4")
        public Banner homeBanner7;

        @SerializedName("bank_offers_5")
        public Banner homeBanner8;

        /**
         * "redclub_offer_N" maps to rcOfferBanner N with the same number, for N from 1 to 3.
         */
        @SerializedName("redclub_offer_1")
        public Banner rcOfferBanner1;

        @SerializedName("redclub_offer_2")
        public Banner rcOfferBanner2;

        @SerializedName("redclub_offer_3")
        public Banner rcOfferBanner3;

        /**
         * The redclubBanner numbers are positional only. In order they come from the birthday,
         * benefit, join, recommend and extra_off keys, so redclubBanner3 is filled by
         * "rc_join_banner".
         */
        @SerializedName("rc_birthday_banner")
        public Banner redclubBanner1;

        @SerializedName("rc_benefit_banner")
        public Banner redclubBanner2;

        @SerializedName("rc_join_banner")
        public Banner redclubBanner3;

        @SerializedName("rc_recommend_banner")
        public Banner redclubBanner4;

        @SerializedName("rc_extra_off_banner")
        public Banner redclubBanner5;

        /**
         * These fields reuse their JSON key verbatim as the Java name, underscores included, so
         * key and field always read the same.
         */
        @SerializedName("res_home_weekend_1")
        public Banner res_home_weekend_1;

        @SerializedName("res_home_weekend_2")
        public Banner res_home_weekend_2;

        @SerializedName("res_home_weekend_3")
        public Banner res_home_weekend_3;

        @SerializedName("res_home_weekend_4")
        public Banner res_home_weekend_4;

        /**
         * Same verbatim naming as the weekend group, with "res_listing_banner_N" filling
         * res_listing_banner_N for N from 1 to 8.
         */
        @SerializedName("res_listing_banner_1")
        public Banner res_listing_banner_1;

        @SerializedName("res_listing_banner_2")
        public Banner res_listing_banner_2;

        @SerializedName("res_listing_banner_3")
        public Banner res_listing_banner_3;

        @SerializedName("res_listing_banner_4")
        public Banner res_listing_banner_4;

        @SerializedName("res_listing_banner_5")
        public Banner res_listing_banner_5;

        @SerializedName("res_listing_banner_6")
        public Banner res_listing_banner_6;

        @SerializedName("res_listing_banner_7")
        public Banner res_listing_banner_7;

        @SerializedName("res_listing_banner_8")
        public Banner res_listing_banner_8;

        @SerializedName("home_refer_and_earn")
        public Banner homeReferAndEarn;

        /**
         * Separate key from "home_refer_and_earn" above. Both are kept and parceled independently,
         * so one can be null while the other is set.
         */
        @SerializedName("kk_home_refer_and_earn")
        public Banner kkHomeReferAndEarn;

        @SerializedName("coliving_homepage_banner_1")
        public Banner colivingHomepageBanner;

        /**
         * "promotion_flash_sales_N" fills promotionFlashSalesN for N from 1 to 4. The kk-prefixed
         * keys below go to separate fields.
         */
        @SerializedName("promotion_flash_sales_1")
        public Banner promotionFlashSales1;

        @SerializedName("promotion_flash_sales_2")
        public Banner promotionFlashSales2;

        @SerializedName("promotion_flash_sales_3")
        public Banner promotionFlashSales3;

        @SerializedName("promotion_flash_sales_4")
        public Banner promotionFlashSales4;

        /**
         * The key's "kk_" prefix becomes a "KK" suffix on the field name. For example,
         * "kk_promotion_flash_sales_3" fills promotionFlashSalesKK3, not promotionFlashSales3.
         */
        @SerializedName("kk_promotion_flash_sales_1")
        public Banner promotionFlashSalesKK1;

        @SerializedName("kk_promotion_flash_sales_2")
        public Banner promotionFlashSalesKK2;

        @SerializedName("kk_promotion_flash_sales_3")
        public Banner promotionFlashSalesKK3;

        @SerializedName("kk_promotion_flash_sales_4")
        public Banner promotionFlashSalesKK4;

        @SerializedName("promotion_marketing_1")
        public Banner promotionMarketing1;

        @SerializedName("breakfast_banner")
        public Banner breakfastBanner;

        /**
         * "kk_home_banner_N" fills mKKOfferBannerN with the same N, for N from 1 to 8.
         */
        @SerializedName("kk_home_banner_1")
        public Banner mKKOfferBanner1;

        @SerializedName("kk_home_banner_2")
        public Banner mKKOfferBanner2;

        @SerializedName("kk_home_banner_3")
        public Banner mKKOfferBanner3;

        @SerializedName("kk_home_banner_4")
        public Banner mKKOfferBanner4;

        @SerializedName("kk_home_banner_5")
        public Banner mKKOfferBanner5;

        @SerializedName("kk_home_banner_6")
        public Banner mKKOfferBanner6;

        @SerializedName("kk_home_banner_7")
        public Banner mKKOfferBanner7;

        @SerializedName("kk_home_banner_8")
        public Banner mKKOfferBanner8;

        @SerializedName("refund_coupon_voucher")
        public Banner couponVoucherBanner;

        /**
         * Bound to "kk_header_notice_1". Only this first numbered notice key has a field here, so
         * other numbered notice keys are not bound.
         */
        @SerializedName("kk_header_notice_1")
        public Banner kkNoticeBanner;

        /**
         * The spotlight fields keep their key as the Java name. The header variants are separate
         * keys and separate fields.
         */
        @SerializedName("belmelio_spotlight")
        public Banner belmelio_spotlight;

        @SerializedName("belmelio_spotlight_header")
        public Banner belmelio_spotlight_header;

        @SerializedName("koolkost_spotlight")
        public Banner koolkost_spotlight;

        @SerializedName("koolkost_spotlight_header")
        public Banner koolkost_spotlight_header;

        /**
         * Distinct from belmelio_spotlight above: it is bound to the "new_" key and parceled in
         * its own slot.
         */
        @SerializedName("new_belmelio_spotlight")
        public Banner newBelmelioSpotlight;

        @SerializedName("referral_booking_banner")
        public Banner referral_booking_banner;

        /**
         * Despite the "get" prefix this is a plain field, not an accessor. Gson binds it by its
         * key like any other field, and it is parceled between referral_booking_banner and
         * cancellationProtectionAncillary.
         */
        @SerializedName("loyalty_banners_header")
        public Banner getLoyaltyBannerHeader;

        @SerializedName("cancellation_protection_ancillary")
        public Banner cancellationProtectionAncillary;

        @SerializedName("hm_gift_card_banner")
        public Banner giftCardBanner;

        /**
         * "bod_po_N" fills bodN with the same N, for N from 1 to 40. All forty are parceled as one
         * contiguous run right after giftCardBanner.
         */
        @SerializedName("bod_po_1")
        public Banner bod1;

        @SerializedName("bod_po_2")
        public Banner bod2;

        @SerializedName("bod_po_3")
        public Banner bod3;

        @SerializedName("bod_po_4")
        public Banner bod4;

        @SerializedName("bod_po_5")
        public Banner bod5;

        @SerializedName("bod_po_6")
        public Banner bod6;

        @SerializedName("bod_po_7")
        public Banner bod7;

        @SerializedName("bod_po_8")
        public Banner bod8;

        @SerializedName("bod_po_9")
        public Banner bod9;

        @SerializedName("bod_po_10")
        public Banner bod10;

        @SerializedName("bod_po_11")
        public Banner bod11;

        @SerializedName("bod_po_12")
        public Banner bod12;

        @SerializedName("bod_po_13")
        public Banner bod13;

        @SerializedName("bod_po_14")
        public Banner bod14;

        @SerializedName("bod_po_15")
        public Banner bod15;

        @SerializedName("bod_po_16")
        public Banner bod16;

        @SerializedName("bod_po_17")
        public Banner bod17;

        @SerializedName("bod_po_18")
        public Banner bod18;

        @SerializedName("bod_po_19")
        public Banner bod19;

        @SerializedName("bod_po_20")
        public Banner bod20;

        @SerializedName("bod_po_21")
        public Banner bod21;

        @SerializedName("bod_po_22")
        public Banner bod22;

        @SerializedName("bod_po_23")
        public Banner bod23;

        @SerializedName("bod_po_24")
        public Banner bod24;

        @SerializedName("bod_po_25")
        public Banner bod25;

        @SerializedName("bod_po_26")
        public Banner bod26;

        @SerializedName("bod_po_27")
        public Banner bod27;

        @SerializedName("bod_po_28")
        public Banner bod28;

        @SerializedName("bod_po_29")
        public Banner bod29;

        @SerializedName("bod_po_30")
        public Banner bod30;

        @SerializedName("bod_po_31")
        public Banner bod31;

        @SerializedName("bod_po_32")
        public Banner bod32;

        @SerializedName("bod_po_33")
        public Banner bod33;

        @SerializedName("bod_po_34")
        public Banner bod34;

        @SerializedName("bod_po_35")
        public Banner bod35;

        @SerializedName("bod_po_36")
        public Banner bod36;

        @SerializedName("bod_po_37")
        public Banner bod37;

        @SerializedName("bod_po_38")
        public Banner bod38;

        @SerializedName("bod_po_39")
        public Banner bod39;

        @SerializedName("bod_po_40")
        public Banner bod40;

        /**
         * "bod_mp_N" fills mpN with the same N, for N from 1 to 8. Note that these field names
         * drop the "bod_" part of the key.
         */
        @SerializedName("bod_mp_1")
        public Banner mp1;
        @SerializedName("bod_mp_2")
        public Banner mp2;
        @SerializedName("bod_mp_3")
        public Banner mp3;
        @SerializedName("bod_mp_4")
        public Banner mp4;
        @SerializedName("bod_mp_5")
        public Banner mp5;
        @SerializedName("bod_mp_6")
        public Banner mp6;
        @SerializedName("bod_mp_7")
        public Banner mp7;
        @SerializedName("bod_mp_8")
        public Banner mp8;


        /**
         * The two guest keys fill bodTestListGuest1 and bodTestListGuest2. They are parceled just
         * before the two non-guest test fields.
         */
        @SerializedName("bod_test_list_guest_1")
        public Banner bodTestListGuest1;

        @SerializedName("bod_test_list_guest_2")
        public Banner bodTestListGuest2;


        @SerializedName("bod_test_list_1")
        public Banner bodTestList1;

        @SerializedName("bod_test_list_2")
        public Banner bodTestList2;


        /**
         * Written near the end of every parcel sequence, immediately before newHomePageBanner.
         */
        @SerializedName("loyalty_guest")
        public Banner loyaltyGuest;

        /**
         * A Gson JsonObject rather than a Parcelable, so it cannot go through writeParcelable. It
         * is absent from all three parcel sequences: a Banners built from a parcel has it null,
         * and readFromParcel leaves whatever value it already held.
         */
        @SerializedName("loyalty_banners")
        public JsonObject getLoyaltyBannersJson;

        /**
         * Last entry in the write sequence and in both read sequences. Everything before it must
         * have been consumed in order for this field to receive the right data.
         */
        @SerializedName("new_home_page_banner")
        public Banner newHomePageBanner;

        /**
         * Android locates this object by reflection under the exact name CREATOR when it unparcels
         * a Banners. It must therefore stay public, static, final and keep this name.
         */
        public static final Parcelable.Creator<Banners> CREATOR = new Parcelable.Creator<Banners>() {
            @Override
            public Banners createFromParcel(Parcel source) {
                // Delegates to the Banners(Parcel) constructor rather than to readFromParcel. The
                // two read the same sequence, so either must be changed in step with the other.
                return new Banners(source);
            }

            @Override
            public Banners[] newArray(int size) {
                // Returns an array of the requested length whose slots are all null. The parcel
                // machinery fills the slots afterwards.
                return new Banners[size];
            }
        };

        /**
         * Leaves every field null. Gson uses this constructor when building from JSON and then
         * assigns only the keys present in the response.
         */
        public Banners() {}

        @Override
        public int describeContents() {
            // Returns 0, which reports no special contents such as file descriptors in the
            // flattened form.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Redcash is written before pay-at-hotel, the reverse of declaration order. Both
            // readers follow this order, not the field list.
            dest.writeParcelable(mRedCashMainBanner, flags);
            dest.writeParcelable(mPayAtHotelBanner, flags);
            dest.writeParcelable(mReferEarnBanner, flags);
            dest.writeParcelable(newReferAndEarnBanner, flags);
            dest.writeParcelable(new2ReferAndEarnBanner, flags);
            dest.writeParcelable(listBanner1NonLoggedInUser, flags);
            dest.writeParcelable(listBanner1LoggedInUser, flags);
            dest.writeParcelable(listRedClubUser, flags);
            dest.writeParcelable(listNonRedClubUser, flags);
            dest.writeParcelable(listGuestUser, flags);
            dest.writeParcelable(listBanner2, flags);
            dest.writeParcelable(listBanner3, flags);
            dest.writeParcelable(listBanner4, flags);
            dest.writeParcelable(listBanner5, flags);
            dest.writeParcelable(listBanner6, flags);
            dest.writeParcelable(listBanner7, flags);
            dest.writeParcelable(listBanner8, flags);
            dest.writeParcelable(bookingPassPurchased, flags);
            dest.writeParcelable(bookingPassNotPurchased, flags);
            // The homeBanner run starts here, written in field order 1 to 8 so that it matches the
            // shifted key mapping described at the declarations.
            dest.writeParcelable(homeBanner1, flags);
            dest.writeParcelable(homeBanner2, flags);
            dest.writeParcelable(homeBanner3, flags);
            dest.writeParcelable(homeBanner4, flags);
            dest.writeParcelable(homeBanner5, flags);
            dest.writeParcelable(homeBanner6, flags);
            dest.writeParcelable(homeBanner7, flags);
            dest.writeParcelable(homeBanner8, flags);
            dest.writeParcelable(rcOfferBanner1, flags);
            dest.writeParcelable(rcOfferBanner2, flags);
            dest.writeParcelable(rcOfferBanner3, flags);
            dest.writeParcelable(redclubBanner1, flags);
            dest.writeParcelable(redclubBanner2, flags);
            dest.writeParcelable(redclubBanner3, flags);
            dest.writeParcelable(redclubBanner4, flags);
            dest.writeParcelable(redclubBanner5, flags);
            dest.writeParcelable(res_home_weekend_1, flags);
            dest.writeParcelable(res_home_weekend_2, flags);
            dest.writeParcelable(res_home_weekend_3, flags);
            dest.writeParcelable(res_home_weekend_4, flags);
            dest.writeParcelable(res_listing_banner_1, flags);
            dest.writeParcelable(res_listing_banner_2, flags);
            dest.writeParcelable(res_listing_banner_3, flags);
            dest.writeParcelable(res_listing_banner_4, flags);
            dest.writeParcelable(res_listing_banner_5, flags);
            dest.writeParcelable(res_listing_banner_6, flags);
            dest.writeParcelable(res_listing_banner_7, flags);
            dest.writeParcelable(res_listing_banner_8, flags);
            dest.writeParcelable(homeReferAndEarn, flags);
            dest.writeParcelable(kkHomeReferAndEarn, flags);
            dest.writeParcelable(colivingHomepageBanner, flags);
            dest.writeParcelable(promotionFlashSales1, flags);
            dest.writeParcelable(promotionFlashSales2, flags);
            dest.writeParcelable(promotionFlashSales3, flags);
            dest.writeParcelable(promotionFlashSales4, flags);
            dest.writeParcelable(promotionFlashSalesKK1, flags);
            dest.writeParcelable(promotionFlashSalesKK2, flags);
            dest.writeParcelable(promotionFlashSalesKK3, flags);
            dest.writeParcelable(promotionFlashSalesKK4, flags);
            dest.writeParcelable(promotionMarketing1, flags);
            dest.writeParcelable(breakfastBanner, flags);
            dest.writeParcelable(mKKOfferBanner1, flags);
            dest.writeParcelable(mKKOfferBanner2, flags);
            dest.writeParcelable(mKKOfferBanner3, flags);
            dest.writeParcelable(mKKOfferBanner4, flags);
            dest.writeParcelable(mKKOfferBanner5, flags);
            dest.writeParcelable(mKKOfferBanner6, flags);
            dest.writeParcelable(mKKOfferBanner7, flags);
            dest.writeParcelable(mKKOfferBanner8, flags);
            dest.writeParcelable(couponVoucherBanner, flags);
            dest.writeParcelable(kkNoticeBanner, flags);
            dest.writeParcelable(belmelio_spotlight, flags);
            dest.writeParcelable(belmelio_spotlight_header, flags);
            dest.writeParcelable(koolkost_spotlight, flags);
            dest.writeParcelable(koolkost_spotlight_header, flags);
            dest.writeParcelable(newBelmelioSpotlight, flags);
            dest.writeParcelable(referral_booking_banner, flags);
            dest.writeParcelable(getLoyaltyBannerHeader, flags);
            dest.writeParcelable(cancellationProtectionAncillary, flags);
            dest.writeParcelable(giftCardBanner, flags);
            // The forty bod fields are written back to back. The readers expect exactly forty
            // entries here, so adding or removing one shifts every later field.
            dest.writeParcelable(bod1, flags);
            dest.writeParcelable(bod2, flags);
            dest.writeParcelable(bod3, flags);
            dest.writeParcelable(bod4, flags);
            dest.writeParcelable(bod5, flags);
            dest.writeParcelable(bod6, flags);
            dest.writeParcelable(bod7, flags);
            dest.writeParcelable(bod8, flags);
            dest.writeParcelable(bod9, flags);
            dest.writeParcelable(bod10, flags);
            dest.writeParcelable(bod11, flags);
            dest.writeParcelable(bod12, flags);
            dest.writeParcelable(bod13, flags);
            dest.writeParcelable(bod14, flags);
            dest.writeParcelable(bod15, flags);
            dest.writeParcelable(bod16, flags);
            dest.writeParcelable(bod17, flags);
            dest.writeParcelable(bod18, flags);
            dest.writeParcelable(bod19, flags);
            dest.writeParcelable(bod20, flags);
            dest.writeParcelable(bod21, flags);
            dest.writeParcelable(bod22, flags);
            dest.writeParcelable(bod23, flags);
            dest.writeParcelable(bod24, flags);
            dest.writeParcelable(bod25, flags);
            dest.writeParcelable(bod26, flags);
            dest.writeParcelable(bod27, flags);
            dest.writeParcelable(bod28, flags);
            dest.writeParcelable(bod29, flags);
            dest.writeParcelable(bod30, flags);
            dest.writeParcelable(bod31, flags);
            dest.writeParcelable(bod32, flags);
            dest.writeParcelable(bod33, flags);
            dest.writeParcelable(bod34, flags);
            dest.writeParcelable(bod35, flags);
            dest.writeParcelable(bod36, flags);
            dest.writeParcelable(bod37, flags);
            dest.writeParcelable(bod38, flags);
            dest.writeParcelable(bod39, flags);
            dest.writeParcelable(bod40, flags);
            // The eight mp entries follow straight after bod40, in the same position they hold in
            // both readers.
            dest.writeParcelable(mp1, flags);
            dest.writeParcelable(mp2, flags);
            dest.writeParcelable(mp3, flags);
            dest.writeParcelable(mp4, flags);
            dest.writeParcelable(mp5, flags);
            dest.writeParcelable(mp6, flags);
            dest.writeParcelable(mp7, flags);
            dest.writeParcelable(mp8, flags);
            // Guest test fields come before the non-guest ones. Both readers keep this order.
            dest.writeParcelable(bodTestListGuest1, flags);
            dest.writeParcelable(bodTestListGuest2, flags);
            dest.writeParcelable(bodTestList1, flags);
            dest.writeParcelable(bodTestList2, flags);

            // The write sequence ends with these two fields. getLoyaltyBannersJson is never
            // written, so the parcel holds only Banner entries.
            dest.writeParcelable(loyaltyGuest, flags);
            dest.writeParcelable(newHomePageBanner, flags);
        }

        /**
         * Refills an existing instance from the same sequence the constructor reads. Every
         * parceled field is overwritten, set to null where null was written, while
         * getLoyaltyBannersJson keeps its prior value. Nothing calls this from CREATOR; it is for
         * callers that reuse an object.
         */
        public void readFromParcel(Parcel source) {
            // Passes the loader that loaded Banner so the class name recorded by writeParcelable
            // can be resolved to the app's Banner class. The same loader is used for every entry.
            mRedCashMainBanner = source.readParcelable(Banner.class.getClassLoader());
            mPayAtHotelBanner = source.readParcelable(Banner.class.getClassLoader());
            mReferEarnBanner = source.readParcelable(Banner.class.getClassLoader());
            newReferAndEarnBanner = source.readParcelable(Banner.class.getClassLoader());
            new2ReferAndEarnBanner = source.readParcelable(Banner.class.getClassLoader());
            listBanner1NonLoggedInUser = source.readParcelable(Banner.class.getClassLoader());
            listBanner1LoggedInUser = source.readParcelable(Banner.class.getClassLoader());
            listRedClubUser = source.readParcelable(Banner.class.getClassLoader());
            listNonRedClubUser = source.readParcelable(Banner.class.getClassLoader());
            listGuestUser = source.readParcelable(Banner.class.getClassLoader());
            listBanner2 = source.readParcelable(Banner.class.getClassLoader());
            listBanner3 = source.readParcelable(Banner.class.getClassLoader());
            listBanner4 = source.readParcelable(Banner.class.getClassLoader());
            listBanner5 = source.readParcelable(Banner.class.getClassLoader());
            listBanner6 = source.readParcelable(Banner.class.getClassLoader());
            listBanner7 = source.readParcelable(Banner.class.getClassLoader());
            listBanner8 = source.readParcelable(Banner.class.getClassLoader());
            bookingPassPurchased = source.readParcelable(Banner.class.getClassLoader());
            bookingPassNotPurchased = source.readParcelable(Banner.class.getClassLoader());
            homeBanner1 = source.readParcelable(Banner.class.getClassLoader());
            homeBanner2 = source.readParcelable(Banner.class.getClassLoader());
            homeBanner3 = source.readParcelable(Banner.class.getClassLoader());
            homeBanner4 = source.readParcelable(Banner.class.getClassLoader());
            homeBanner5 = source.readParcelable(Banner.class.getClassLoader());
            homeBanner6 = source.readParcelable(Banner.class.getClassLoader());
            homeBanner7 = source.readParcelable(Banner.class.getClassLoader());
            homeBanner8 = source.readParcelable(Banner.class.getClassLoader());
            rcOfferBanner1 = source.readParcelable(Banner.class.getClassLoader());
            rcOfferBanner2 = source.readParcelable(Banner.class.getClassLoader());
            rcOfferBanner3 = source.readParcelable(Banner.class.getClassLoader());
            redclubBanner1 = source.readParcelable(Banner.class.getClassLoader());
            redclubBanner2 = source.readParcelable(Banner.class.getClassLoader());
            redclubBanner3 = source.readParcelable(Banner.class.getClassLoader());
            redclubBanner4 = source.readParcelable(Banner.class.getClassLoader());
            redclubBanner5 = source.readParcelable(Banner.class.getClassLoader());
            res_home_weekend_1 = source.readParcelable(Banner.class.getClassLoader());
            res_home_weekend_2 = source.readParcelable(Banner.class.getClassLoader());
            res_home_weekend_3 = source.readParcelable(Banner.class.getClassLoader());
            res_home_weekend_4 = source.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_1 = source.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_2 = source.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_3 = source.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_4 = source.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_5 = source.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_6 = source.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_7 = source.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_8 = source.readParcelable(Banner.class.getClassLoader());
            homeReferAndEarn = source.readParcelable(Banner.class.getClassLoader());
            kkHomeReferAndEarn = source.readParcelable(Banner.class.getClassLoader());
            colivingHomepageBanner = source.readParcelable(Banner.class.getClassLoader());
            promotionFlashSales1 = source.readParcelable(Banner.class.getClassLoader());
            promotionFlashSales2 = source.readParcelable(Banner.class.getClassLoader());
            promotionFlashSales3 = source.readParcelable(Banner.class.getClassLoader());
            promotionFlashSales4 = source.readParcelable(Banner.class.getClassLoader());
            promotionFlashSalesKK1 = source.readParcelable(Banner.class.getClassLoader());
            promotionFlashSalesKK2 = source.readParcelable(Banner.class.getClassLoader());
            promotionFlashSalesKK3 = source.readParcelable(Banner.class.getClassLoader());
            promotionFlashSalesKK4 = source.readParcelable(Banner.class.getClassLoader());
            promotionMarketing1 = source.readParcelable(Banner.class.getClassLoader());
            breakfastBanner = source.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner1 = source.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner2 = source.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner3 = source.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner4 = source.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner5 = source.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner6 = source.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner7 = source.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner8 = source.readParcelable(Banner.class.getClassLoader());
            couponVoucherBanner = source.readParcelable(Banner.class.getClassLoader());
            kkNoticeBanner = source.readParcelable(Banner.class.getClassLoader());
            belmelio_spotlight = source.readParcelable(Banner.class.getClassLoader());
            belmelio_spotlight_header = source.readParcelable(Banner.class.getClassLoader());
            koolkost_spotlight = source.readParcelable(Banner.class.getClassLoader());
            koolkost_spotlight_header = source.readParcelable(Banner.class.getClassLoader());
            newBelmelioSpotlight = source.readParcelable(Banner.class.getClassLoader());
            referral_booking_banner = source.readParcelable(Banner.class.getClassLoader());
            getLoyaltyBannerHeader = source.readParcelable(Banner.class.getClassLoader());
            cancellationProtectionAncillary = source.readParcelable(Banner.class.getClassLoader());
            giftCardBanner = source.readParcelable(Banner.class.getClassLoader());

            // The bod run is read as forty consecutive entries directly after giftCardBanner,
            // matching the writer position for position.
            bod1 = source.readParcelable(Banner.class.getClassLoader());
            bod2 = source.readParcelable(Banner.class.getClassLoader());
            bod3 = source.readParcelable(Banner.class.getClassLoader());
            bod4 = source.readParcelable(Banner.class.getClassLoader());
            bod5 = source.readParcelable(Banner.class.getClassLoader());
            bod6 = source.readParcelable(Banner.class.getClassLoader());
            bod7 = source.readParcelable(Banner.class.getClassLoader());
            bod8 = source.readParcelable(Banner.class.getClassLoader());
            bod9 = source.readParcelable(Banner.class.getClassLoader());
            bod10 = source.readParcelable(Banner.class.getClassLoader());
            bod11 = source.readParcelable(Banner.class.getClassLoader());
            bod12 = source.readParcelable(Banner.class.getClassLoader());
            bod13 = source.readParcelable(Banner.class.getClassLoader());
            bod14 = source.readParcelable(Banner.class.getClassLoader());
            bod15 = source.readParcelable(Banner.class.getClassLoader());
            bod16 = source.readParcelable(Banner.class.getClassLoader());
            bod17 = source.readParcelable(Banner.class.getClassLoader());
            bod18 = source.readParcelable(Banner.class.getClassLoader());
            bod19 = source.readParcelable(Banner.class.getClassLoader());
            bod20 = source.readParcelable(Banner.class.getClassLoader());
            bod21 = source.readParcelable(Banner.class.getClassLoader());
            bod22 = source.readParcelable(Banner.class.getClassLoader());
            bod23 = source.readParcelable(Banner.class.getClassLoader());
            bod24 = source.readParcelable(Banner.class.getClassLoader());
            bod25 = source.readParcelable(Banner.class.getClassLoader());
            bod26 = source.readParcelable(Banner.class.getClassLoader());
            bod27 = source.readParcelable(Banner.class.getClassLoader());
            bod28 = source.readParcelable(Banner.class.getClassLoader());
            bod29 = source.readParcelable(Banner.class.getClassLoader());
            bod30 = source.readParcelable(Banner.class.getClassLoader());
            bod31 = source.readParcelable(Banner.class.getClassLoader());
            bod32 = source.readParcelable(Banner.class.getClassLoader());
            bod33 = source.readParcelable(Banner.class.getClassLoader());
            bod34 = source.readParcelable(Banner.class.getClassLoader());
            bod35 = source.readParcelable(Banner.class.getClassLoader());
            bod36 = source.readParcelable(Banner.class.getClassLoader());
            bod37 = source.readParcelable(Banner.class.getClassLoader());
            bod38 = source.readParcelable(Banner.class.getClassLoader());
            bod39 = source.readParcelable(Banner.class.getClassLoader());
            bod40 = source.readParcelable(Banner.class.getClassLoader());


            // The mp entries follow bod40 here, just as they do in writeToParcel.
            mp1 = source.readParcelable(Banner.class.getClassLoader());
            mp2 = source.readParcelable(Banner.class.getClassLoader());
            mp3 = source.readParcelable(Banner.class.getClassLoader());
            mp4 = source.readParcelable(Banner.class.getClassLoader());
            mp5 = source.readParcelable(Banner.class.getClassLoader());
            mp6 = source.readParcelable(Banner.class.getClassLoader());
            mp7 = source.readParcelable(Banner.class.getClassLoader());
            mp8 = source.readParcelable(Banner.class.getClassLoader());
            bodTestListGuest1 = source.readParcelable(Banner.class.getClassLoader());
            bodTestListGuest2 = source.readParcelable(Banner.class.getClassLoader());
            bodTestList1 = source.readParcelable(Banner.class.getClassLoader());
            bodTestList2 = source.readParcelable(Banner.class.getClassLoader());
            // The final two reads. They consume the last entries of the parcel, which is why they
            // must stay after all the test fields.
            loyaltyGuest = source.readParcelable(Banner.class.getClassLoader());
            newHomePageBanner = source.readParcelable(Banner.class.getClassLoader());
        }

        /**
         * Used by CREATOR to build a fresh object. Its read order duplicates readFromParcel and
         * must match writeToParcel exactly, because a single misplaced read pushes every later
         * field onto its neighbour's data.
         */
        public Banners(Parcel in) {
            // The first read mirrors the first write, so mRedCashMainBanner is taken before
            // mPayAtHotelBanner here as well.
            mRedCashMainBanner = in.readParcelable(Banner.class.getClassLoader());
            mPayAtHotelBanner = in.readParcelable(Banner.class.getClassLoader());
            mReferEarnBanner = in.readParcelable(Banner.class.getClassLoader());
            newReferAndEarnBanner = in.readParcelable(Banner.class.getClassLoader());
            new2ReferAndEarnBanner = in.readParcelable(Banner.class.getClassLoader());
            listBanner1NonLoggedInUser = in.readParcelable(Banner.class.getClassLoader());
            listBanner1LoggedInUser = in.readParcelable(Banner.class.getClassLoader());
            listRedClubUser = in.readParcelable(Banner.class.getClassLoader());
            listNonRedClubUser = in.readParcelable(Banner.class.getClassLoader());
            listGuestUser = in.readParcelable(Banner.class.getClassLoader());
            listBanner2 = in.readParcelable(Banner.class.getClassLoader());
            listBanner3 = in.readParcelable(Banner.class.getClassLoader());
            listBanner4 = in.readParcelable(Banner.class.getClassLoader());
            listBanner5 = in.readParcelable(Banner.class.getClassLoader());
            listBanner6 = in.readParcelable(Banner.class.getClassLoader());
            listBanner7 = in.readParcelable(Banner.class.getClassLoader());
            listBanner8 = in.readParcelable(Banner.class.getClassLoader());
            bookingPassPurchased = in.readParcelable(Banner.class.getClassLoader());
            bookingPassNotPurchased = in.readParcelable(Banner.class.getClassLoader());
            homeBanner1 = in.readParcelable(Banner.class.getClassLoader());
            homeBanner2 = in.readParcelable(Banner.class.getClassLoader());
            homeBanner3 = in.readParcelable(Banner.class.getClassLoader());
            homeBanner4 = in.readParcelable(Banner.class.getClassLoader());
            homeBanner5 = in.readParcelable(Banner.class.getClassLoader());
            homeBanner6 = in.readParcelable(Banner.class.getClassLoader());
            homeBanner7 = in.readParcelable(Banner.class.getClassLoader());
            homeBanner8 = in.readParcelable(Banner.class.getClassLoader());
            rcOfferBanner1 = in.readParcelable(Banner.class.getClassLoader());
            rcOfferBanner2 = in.readParcelable(Banner.class.getClassLoader());
            rcOfferBanner3 = in.readParcelable(Banner.class.getClassLoader());
            redclubBanner1 = in.readParcelable(Banner.class.getClassLoader());
            redclubBanner2 = in.readParcelable(Banner.class.getClassLoader());
            redclubBanner3 = in.readParcelable(Banner.class.getClassLoader());
            redclubBanner4 = in.readParcelable(Banner.class.getClassLoader());
            redclubBanner5 = in.readParcelable(Banner.class.getClassLoader());
            res_home_weekend_1 = in.readParcelable(Banner.class.getClassLoader());
            res_home_weekend_2 = in.readParcelable(Banner.class.getClassLoader());
            res_home_weekend_3 = in.readParcelable(Banner.class.getClassLoader());
            res_home_weekend_4 = in.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_1 = in.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_2 = in.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_3 = in.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_4 = in.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_5 = in.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_6 = in.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_7 = in.readParcelable(Banner.class.getClassLoader());
            res_listing_banner_8 = in.readParcelable(Banner.class.getClassLoader());
            homeReferAndEarn = in.readParcelable(Banner.class.getClassLoader());
            kkHomeReferAndEarn = in.readParcelable(Banner.class.getClassLoader());
            colivingHomepageBanner = in.readParcelable(Banner.class.getClassLoader());
            promotionFlashSales1 = in.readParcelable(Banner.class.getClassLoader());
            promotionFlashSales2 = in.readParcelable(Banner.class.getClassLoader());
            promotionFlashSales3 = in.readParcelable(Banner.class.getClassLoader());
            promotionFlashSales4 = in.readParcelable(Banner.class.getClassLoader());
            promotionFlashSalesKK1 = in.readParcelable(Banner.class.getClassLoader());
            promotionFlashSalesKK2 = in.readParcelable(Banner.class.getClassLoader());
            promotionFlashSalesKK3 = in.readParcelable(Banner.class.getClassLoader());
            promotionFlashSalesKK4 = in.readParcelable(Banner.class.getClassLoader());
            promotionMarketing1 = in.readParcelable(Banner.class.getClassLoader());
            breakfastBanner = in.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner1 = in.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner2 = in.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner3 = in.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner4 = in.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner5 = in.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner6 = in.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner7 = in.readParcelable(Banner.class.getClassLoader());
            mKKOfferBanner8 = in.readParcelable(Banner.class.getClassLoader());
            couponVoucherBanner = in.readParcelable(Banner.class.getClassLoader());
            kkNoticeBanner = in.readParcelable(Banner.class.getClassLoader());
            belmelio_spotlight = in.readParcelable(Banner.class.getClassLoader());
            belmelio_spotlight_header = in.readParcelable(Banner.class.getClassLoader());
            koolkost_spotlight = in.readParcelable(Banner.class.getClassLoader());
            koolkost_spotlight_header = in.readParcelable(Banner.class.getClassLoader());
            newBelmelioSpotlight = in.readParcelable(Banner.class.getClassLoader());
            referral_booking_banner = in.readParcelable(Banner.class.getClassLoader());
            getLoyaltyBannerHeader = in.readParcelable(Banner.class.getClassLoader());
            cancellationProtectionAncillary = in.readParcelable(Banner.class.getClassLoader());
            giftCardBanner = in.readParcelable(Banner.class.getClassLoader());

            // The forty bod entries are read in order. Their count must equal the number written,
            // or mp1 onward receive bod data.
            bod1 = in.readParcelable(Banner.class.getClassLoader());
            bod2 = in.readParcelable(Banner.class.getClassLoader());
            bod3 = in.readParcelable(Banner.class.getClassLoader());
            bod4 = in.readParcelable(Banner.class.getClassLoader());
            bod5 = in.readParcelable(Banner.class.getClassLoader());
            bod6 = in.readParcelable(Banner.class.getClassLoader());
            bod7 = in.readParcelable(Banner.class.getClassLoader());
            bod8 = in.readParcelable(Banner.class.getClassLoader());
            bod9 = in.readParcelable(Banner.class.getClassLoader());
            bod10 = in.readParcelable(Banner.class.getClassLoader());
            bod11 = in.readParcelable(Banner.class.getClassLoader());
            bod12 = in.readParcelable(Banner.class.getClassLoader());
            bod13 = in.readParcelable(Banner.class.getClassLoader());
            bod14 = in.readParcelable(Banner.class.getClassLoader());
            bod15 = in.readParcelable(Banner.class.getClassLoader());
            bod16 = in.readParcelable(Banner.class.getClassLoader());
            bod17 = in.readParcelable(Banner.class.getClassLoader());
            bod18 = in.readParcelable(Banner.class.getClassLoader());
            bod19 = in.readParcelable(Banner.class.getClassLoader());
            bod20 = in.readParcelable(Banner.class.getClassLoader());
            bod21 = in.readParcelable(Banner.class.getClassLoader());
            bod22 = in.readParcelable(Banner.class.getClassLoader());
            bod23 = in.readParcelable(Banner.class.getClassLoader());
            bod24 = in.readParcelable(Banner.class.getClassLoader());
            bod25 = in.readParcelable(Banner.class.getClassLoader());
            bod26 = in.readParcelable(Banner.class.getClassLoader());
            bod27 = in.readParcelable(Banner.class.getClassLoader());
            bod28 = in.readParcelable(Banner.class.getClassLoader());
            bod29 = in.readParcelable(Banner.class.getClassLoader());
            bod30 = in.readParcelable(Banner.class.getClassLoader());
            bod31 = in.readParcelable(Banner.class.getClassLoader());
            bod32 = in.readParcelable(Banner.class.getClassLoader());
            bod33 = in.readParcelable(Banner.class.getClassLoader());
            bod34 = in.readParcelable(Banner.class.getClassLoader());
            bod35 = in.readParcelable(Banner.class.getClassLoader());
            bod36 = in.readParcelable(Banner.class.getClassLoader());
            bod37 = in.readParcelable(Banner.class.getClassLoader());
            bod38 = in.readParcelable(Banner.class.getClassLoader());
            bod39 = in.readParcelable(Banner.class.getClassLoader());
            bod40 = in.readParcelable(Banner.class.getClassLoader());

            // The mp reads occupy the same slots as in writeToParcel and readFromParcel.
            mp1 = in.readParcelable(Banner.class.getClassLoader());
            mp2 = in.readParcelable(Banner.class.getClassLoader());
            mp3 = in.readParcelable(Banner.class.getClassLoader());
            mp4 = in.readParcelable(Banner.class.getClassLoader());
            mp5 = in.readParcelable(Banner.class.getClassLoader());
            mp6 = in.readParcelable(Banner.class.getClassLoader());
            mp7 = in.readParcelable(Banner.class.getClassLoader());
            mp8 = in.readParcelable(Banner.class.getClassLoader());

            // Guest test entries are read before the non-guest ones, matching the writer.
            bodTestListGuest1 = in.readParcelable(Banner.class.getClassLoader());
            bodTestListGuest2 = in.readParcelable(Banner.class.getClassLoader());
            bodTestList1 = in.readParcelable(Banner.class.getClassLoader());
            bodTestList2 = in.readParcelable(Banner.class.getClassLoader());


            // The last reads. getLoyaltyBannersJson is not read, so it stays null in an object
            // built by this constructor.
            loyaltyGuest = in.readParcelable(Banner.class.getClassLoader());
            newHomePageBanner = in.readParcelable(Banner.class.getClassLoader());
        }

    }

    /**
     * Plain Gson holder for the "brand_template_data" object. It is not Parcelable, and each
     * string is null when its key is absent.
     */
    public static class BrandBanner {
        /**
         * Filled from "mobile_brand_banner". The value is stored as given, with no URL checks.
         */
        @SerializedName("mobile_brand_banner")
        public String bannerUrl;

        /**
         * Filled from "brand_description", as a raw string.
         */
        @SerializedName("brand_description")
        public String brandDescription;

        /**
         * Filled from "card_image", as a raw string.
         */
        @SerializedName("card_image")
        public String cardImage;
    }
}
