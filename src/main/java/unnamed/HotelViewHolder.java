/*
 * Binds one hotel listing row. bind fills the name, image, ribbons, rating, distance, area, price
 * and RedClub views from a HotelModel, then calls showTagsAndBreakfast to pick the tag area and
 * possibly launch a one-time breakfast coachmark. Wishlist state flows from the stored
 * AppPreferences map into the model before the button's selection is set. The button's click
 * handler reports toggles through HotelItemListener using currentHotel, so bind must run before
 * the first click. The breakfastShown flag and the pref_list_coachmark_displayed preference,
 * shared with CoachmarkDismissListener, decide whether the tag area is redrawn after dismissal.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.model.HotelPriceModel;
import com.belmelio.app.model.WishlistData;
import com.belmelio.app.model.loyalty.model.LoyaltyPropertyModel;
import com.belmelio.app.ui.widget.StrikeThroughTextView;

import java.text.MessageFormat;
import java.util.HashMap;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import androidx.core.content.ContextCompat;

public final class HotelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public final RelativeLayout itemLayout;
    public final ImageView signupRedclubBanner;
    public final ImageView premiumBadge;

    public final ImageView hotelImage;
    public final TextView recommendedLabel;
    public final TextView hotelNameText;

    public final TextView ratingText;
    public final TextView ratingCountText;
    public final TextView areaText;
    public final TextView distanceText;
    public final TextView discountPercentText;
    public final StrikeThroughTextView discountPriceText;
    public final TextView priceText;
    public final LinearLayout redClubMemberLayout;
    public final TextView redClubMessageText;
    public final AppCompatImageView redClubTierImage;
    public final AppCompatImageView redClubDiamondImage;
    public final View soldOutOverlay;

    public final FrameLayout tagFrame;
    public final RelativeLayout tagContainer;
    public final TextView tagNameText;
    public final RelativeLayout tagTimerLayout;
    public final TextView tagNameSecText;
    public final TextView popularAddOnText;
    public final TextView belmeLioVerifiedText;
    public final ImageButton wishlistButton;

    public final TextView newPropertyText;
    public final TextView dotView;

    /**
     * Set only when the two-argument constructor receives a non-null listener; onClick does
     * nothing while it is null.
     */
    public View.OnClickListener clickListener;
    /**
     * Assigned by bind, and it must be set before the wishlist button can report a toggle, since
     * the click handler reads its discardKey.
     */
    public HotelModel currentHotel;
    public final DbHelper localizer;
    /**
     * Switched to "wishlistingpage" by the three-argument constructor when the row sits on the
     * wishlist page.
     */
    public String pageSource = "listingpage";
    /**
     * Filled only by the three-argument constructor, so with the two-argument constructor it stays
     * null. bind passes it to the image loader for tier "A" members.
     */
    public String loyaltyTierIcon;
    public Boolean inWishlistPage = false;
    public final AppPreferences userSession;

    /**
     * Receives wishlist toggles. It is null through the two-argument constructor, and then a
     * toggle only changes the button's selection.
     */
    public HotelItemListener listener;
    /**
     * Set by showTagsAndBreakfast when the breakfast label is chosen for position 1. The coachmark
     * code and CoachmarkDismissListener read it to tell a genuinely shown label from one forced in
     * only as a coachmark target.
     */
    public boolean breakfastShown =false;

    /**
     * Delegates first, so all views, the localizer and userSession exist before the wishlist
     * fields are set. It passes no click listener, so whole-row clicks are not wired here. The
     * tier icon falls back to the last stored tier icon when the current one is empty.
     */
    public HotelViewHolder(View itemView, HotelItemListener listener, Boolean inWishlistPage) {
        this(itemView, null);
        this.inWishlistPage = inWishlistPage;
        this.listener = listener;
        if (inWishlistPage){
            pageSource = "wishlistingpage";
        }
        if(!TextUtils.isEmpty(userSession.getRedClubTierIcon())) {
            loyaltyTierIcon = userSession.getRedClubTierIcon();
        } else {
            loyaltyTierIcon = userSession.prefs.getString("pref_user_loyalty_redclub_last_tier_icon", "");
        }
    }
    /**
     * Field initializers run inside the two-argument constructor, where inWishlistPage is still
     * false, so this starts false whatever the constructor argument. bind uses it to decide when
     * to record the model's default wishlist state.
     */
    public Boolean wishlistStatusSet = inWishlistPage;

    public HotelViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        localizer = DbHelper.getInstance(itemView.getContext());

        itemLayout = itemView.findViewById(R.id.rlyotHotelListItem);
        signupRedclubBanner = itemView.findViewById(R.id.ivSignupRedclubBanner);
        premiumBadge = itemView.findViewById(R.id.ivPremium);
        hotelImage = itemView.findViewById(R.id.img_hotel);
        recommendedLabel = itemView.findViewById(R.id.txt_recommended);
        hotelNameText = itemView.findViewById(R.id.txt_hotel_name);
        ratingText = itemView.findViewById(R.id.txt_rating);
        ratingCountText = itemView.findViewById(R.id.txt_num_of_rating);
        areaText = itemView.findViewById(R.id.txt_area_name);
        distanceText = itemView.findViewById(R.id.txt_hotel_distance);
        discountPercentText = itemView.findViewById(R.id.txt_discount_percent);
        discountPriceText = itemView.findViewById(R.id.txt_discount_price);
        priceText = itemView.findViewById(R.id.txt_price);
        redClubMemberLayout = itemView.findViewById(R.id.llRedClubMember);
        redClubMessageText = itemView.findViewById(R.id.tvRedClubMessage);
        redClubTierImage =itemView.findViewById(R.id.ivRedClubTier);
        redClubDiamondImage =itemView.findViewById(R.id.ivRedClubTierDiamond);
        soldOutOverlay = itemView.findViewById(R.id.overlaySoldOut);
        tagFrame = itemView.findViewById(R.id.fl_tag_lyt);
        tagContainer = itemView.findViewById(R.id.tag_lyt);
        tagNameText = itemView.findViewById(R.id.txt_tag_name);
        tagTimerLayout = itemView.findViewById(R.id.tag_timer);
        tagNameSecText = itemView.findViewById(R.id.txt_tag_name_sec);
        popularAddOnText = itemView.findViewById(R.id.txt_popular_add_on);
        belmeLioVerifiedText = itemView.findViewById(R.id.tvBelmeLioVerified);
        wishlistButton = itemView.findViewById(R.id.wishlistBtn);
        newPropertyText = itemView.findViewById(R.id.tv_new_property);
        dotView = itemView.findViewById(R.id.tv_dot);

        // Only a non-null listener makes the whole row clickable; clicks then go through onClick
        // below.
        if (clickListener != null) {
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        userSession = AppPreferences.getInstance(itemView.getContext());

        // Clicks from guests are ignored. The selection is flipped and the new state reported only
        // when the clicked view's class is exactly ImageButton; for any other class, false is
        // reported and the selection is untouched. Example: a selected button reports false when
        // clicked, and an unselected one reports true.
        wishlistButton.setOnClickListener((View view) -> {
            if (userSession != null) {
                if (userSession.isLoggedIn()) {
                    Boolean wishlistStatus =false;
                    if (view.getClass() == ImageButton.class) {
                        wishlistStatus = !(view.isSelected());
                        view.setSelected(wishlistStatus);
                    }
                    // The third argument tells the listener whether the row is on the wishlist
                    // page.
                    if (listener != null) {
                        listener.onWishlistToggled(currentHotel.discardKey, wishlistStatus, inWishlistPage);
                    }
                }
            }
        });
    }

    /**
     * Resets the row's views for the given hotel, because a recycled holder still shows the
     * previous hotel's state; for that reason most views get a visibility on every branch.
     * activity may be null, which skips the image load, but the coachmark path in
     * showTagsAndBreakfast needs it at position 1.
     */
    public final void bind(final Activity activity, final HotelModel hotelModel, final String promoCode, final int position, final boolean showWishlistButton) {
        // A hotel with both name and slug blank collapses the whole row and returns before any
        // other view or currentHotel is touched.
        if (StringUtils2.isBlank(hotelModel.mName) && StringUtils2.isBlank(hotelModel.mSlug)) {
            itemLayout.setVisibility(View.GONE);
            return;
        }
        if (userSession != null) {
            // A stored entry for the hotel's discardKey overrides the model's isWishlisted, so the
            // stored status wins over the value that came with the model; an entry mapped to null
            // is ignored.
            HashMap<String,WishlistData> map =  userSession.getWishlistedProperties();
            if (!map.isEmpty()){
                if (map.containsKey(hotelModel.discardKey)){
                    WishlistData data = map.get(hotelModel.discardKey);
                    if (data != null){
                        // Clearing the flag makes the block below copy the stored status into
                        // isWishlistStatusDefault on every bind that finds an entry.
                        wishlistStatusSet =false;
                        hotelModel.isWishlisted = data.getStatus();
                    }
                }
            }
        }
        // Without a stored entry, the default is recorded only on this holder's first bind, since
        // the flag then stays true.
        if (!wishlistStatusSet){
            hotelModel.isWishlistStatusDefault = hotelModel.isWishlisted;
            wishlistStatusSet = true;
        }

        if (inWishlistPage){
            wishlistButton.setImageDrawable(null);
            wishlistButton.setImageDrawable(ContextCompat.getDrawable(wishlistButton.getContext(), R.drawable.selectot_wishlist_remove));

        }else{
            wishlistButton.setImageDrawable(null);
            wishlistButton.setImageDrawable(ContextCompat.getDrawable(wishlistButton.getContext(), R.drawable.selector_wishlist_hotel_list));
        }
        wishlistButton.setSelected(hotelModel.isWishlisted); //reset selection when rebind viewholder

        // Logged-in users see the button only when the caller allows it. Every other case,
        // including a logged-in user with showWishlistButton false, is decided by the guest label.
        if (userSession.isLoggedIn() && showWishlistButton) {
            wishlistButton.setVisibility(View.VISIBLE);
        } else {
            // Check whether guest wishlist should be displayed
            String guestWishlistLabelValue = localizer.getLabel("is_guest_wishlist_icon_visible");
            // The button shows when the label value contains an underscore or equals "true"
            // ignoring case; any other value hides it.
            if (guestWishlistLabelValue.contains("_") || "true".equalsIgnoreCase(guestWishlistLabelValue)) {
                wishlistButton.setVisibility(View.VISIBLE);
            } else {
                wishlistButton.setVisibility(View.GONE);
            }
        }

        currentHotel = hotelModel;

        itemLayout.setVisibility(View.VISIBLE);

        if (signupRedclubBanner != null) {
            signupRedclubBanner.setVisibility(View.GONE);
        }

        // A verified label key takes priority over the premium badge. The ribbon text is the
        // localized label for that key, and the hygiene_pass key selects blue styling while every
        // other key gets pink.
        if (!TextUtils.isEmpty(hotelModel.belmeLioVerifiedLabelKey)) {
            premiumBadge.setVisibility(View.GONE);
            belmeLioVerifiedText.setVisibility(View.VISIBLE);
            belmeLioVerifiedText.setText(localizer.getLabel(hotelModel.belmeLioVerifiedLabelKey));

            // Set Ribbon background
            if (hotelModel.belmeLioVerifiedLabelKey.equals("hygiene_pass")) {
                belmeLioVerifiedText.setBackground(ContextCompat.getDrawable(belmeLioVerifiedText.getContext(), R.drawable.ic_blue_ribbon));
                belmeLioVerifiedText.setTextColor(ContextCompat.getColor(belmeLioVerifiedText.getContext(), R.color.color_blue6));
                belmeLioVerifiedText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(belmeLioVerifiedText.getContext(), R.drawable.ic_hygiene_check), null, null, null);
            } else {
                belmeLioVerifiedText.setBackground(ContextCompat.getDrawable(belmeLioVerifiedText.getContext(), R.drawable.ic_pink_ribbon));
                belmeLioVerifiedText.setTextColor(ContextCompat.getColor(belmeLioVerifiedText.getContext(), R.color.textColorPrimary1));
                belmeLioVerifiedText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(belmeLioVerifiedText.getContext(), R.drawable.ic_red_check), null, null, null);
            }
        } else {
            // Without a verified key, the premium badge appears only for the belmelio_premium
            // type.
            if (!TextUtils.isEmpty(hotelModel.belmelioType) && hotelModel.belmelioType.equals("belmelio_premium")) {
                premiumBadge.setVisibility(View.VISIBLE);
                belmeLioVerifiedText.setVisibility(View.GONE);
            } else {
                premiumBadge.setVisibility(View.GONE);

                belmeLioVerifiedText.setVisibility(View.GONE);
            }
        }

        // The image loads only when both the view and an activity exist; the activity itself is
        // not passed to the loader.
        if (hotelImage != null && activity != null) {
            GlideImageLoader.loadHotelImage(hotelImage, hotelModel.mImage, false);
        }

        hotelNameText.setText(hotelModel.mName);

        // A previously booked site wins over the recommended flag when both are set.
        if(hotelModel.mIsRepeatedSite) {
            recommendedLabel.setVisibility(View.VISIBLE);
            localizer.setTextLabel(recommendedLabel, "sh_previously_booked");
            recommendedLabel.setBackgroundResource(R.drawable.bottom_rounded_rectangle_blue);
        } else if(hotelModel.mIsRecommended) {
            recommendedLabel.setVisibility(View.VISIBLE);
            localizer.setTextLabel(recommendedLabel, "hotel_list_recommended");
            recommendedLabel.setBackgroundResource(R.drawable.bottom_rounded_rectangle_green);
        } else {
            recommendedLabel.setVisibility(View.GONE);
        }

        showTagsAndBreakfast(hotelModel, promoCode, position, activity);
        String reviewsText = "";
        try{
            reviewsText = localizer.getLabel("rs_filtered_review_text_3");
            // A null rating counts as 0 and lands in the hidden branch. A non-numeric string
            // throws NumberFormatException, which the catch below handles.
            final float ratingNum = hotelModel.mRating != null ? Float.valueOf(hotelModel.mRating) : 0;
            // Ratings below 3.8 are hidden. Example: "4.2" shows 4.2 on green and "4.7" shows 4.7
            // on dark green; either shows the review count only when it is above zero.
            if (ratingNum < 3.8f) {
                ratingText.setVisibility(View.GONE);
                // The count view becomes INVISIBLE rather than GONE, so it keeps its space in the
                // layout while its placeholder text is not seen.
                reviewsText = "000 "+reviewsText;
                ratingCountText.setVisibility(View.INVISIBLE);
            }else if(ratingNum >= 3.8f && ratingNum <= 4.5){
                ratingText.setVisibility(View.VISIBLE);
                ratingText.setText(String.format("%s", ratingNum));
                ratingText.setBackgroundResource(R.drawable.rounded_rectangle_green);
                if (hotelModel.guestReviewsCount > 0){
                    reviewsText = hotelModel.guestReviewsCount+" "+reviewsText;
                    ratingCountText.setVisibility(View.VISIBLE);
                }else{
                    reviewsText = "000 "+reviewsText;
                    ratingCountText.setVisibility(View.INVISIBLE);
                }
            }else{
                ratingText.setVisibility(View.VISIBLE);
                ratingText.setText(String.format("%s", ratingNum));
                ratingText.setBackgroundResource(R.drawable.rounded_rectangle_dark_green);
                if (hotelModel.guestReviewsCount > 0){
                    reviewsText = hotelModel.guestReviewsCount+" "+reviewsText;
                    ratingCountText.setVisibility(View.VISIBLE);
                }else{
                    reviewsText = "000 "+reviewsText;
                    ratingCountText.setVisibility(View.INVISIBLE);
                }
            }
        }
        catch (Exception e){
            // Also covers a failing label lookup; reviewsText is then still empty and becomes just
            // "000 ".
            ratingText.setVisibility(View.GONE);
            reviewsText = "000 "+reviewsText;
            ratingCountText.setVisibility(View.INVISIBLE);
        }
        finally {
            // The finally block writes the text on every path, the exception path included.
            ratingCountText.setText(reviewsText);
        }

        // The dot separator is tied to the distance, so both disappear together when there is no
        // distance.
        if (TextUtils.isEmpty(hotelModel.mHotelDistance)) {
            distanceText.setVisibility(View.GONE);
            dotView.setVisibility(View.GONE);
        } else {
            distanceText.setVisibility(View.VISIBLE);
            dotView.setVisibility(View.VISIBLE);
            distanceText.setText(hotelModel.mHotelDistance + " " + localizer.getLabel("kms_away"));
        }

        if (TextUtils.isEmpty(hotelModel.mArea)) {
            areaText.setVisibility(View.GONE);
        } else {
            areaText.setVisibility(View.VISIBLE);
            String areaAddress = "";
                // The outer check only rules out null or empty, so an area of only spaces reaches
                // here, counts as blank and yields the city alone. Example: area " Old Town " with
                // city "Lisbon" gives "Old Town, Lisbon"; if both are blank, the result is an
                // empty string.
                if ((!StringUtils2.isBlank(hotelModel.mArea)) && (!StringUtils2.isBlank(hotelModel.mainCity))){
                    areaAddress = hotelModel.mArea.trim() + ", " + hotelModel.mainCity.trim();
                } else if ((StringUtils2.isBlank(hotelModel.mArea)) && (!StringUtils2.isBlank(hotelModel.mainCity))){
                    areaAddress = hotelModel.mainCity.trim();

                } else if ((!StringUtils2.isBlank(hotelModel.mArea)) && (StringUtils2.isBlank(hotelModel.mainCity))) {
                    areaAddress = hotelModel.mArea.trim();
                }
            areaText.setText(areaAddress);
        }

        final HotelPriceModel priceModel = hotelModel.mPriceModel;
        // A price needs a model, a non-empty currency symbol and a non-zero total tariff; anything
        // else falls through to the sold-out text at the end.
        if (priceModel != null && !TextUtils.isEmpty(priceModel.currencySymbol) && priceModel.totalTarrif != 0) {
            soldOutOverlay.setVisibility(View.GONE);

            // Show strike price if available
            final Context context = itemView.getContext();
            // The after-RedCash price counts as a discount only when it is positive and differs
            // from the total. Example: total 1200 with after-RedCash 1000 strikes 1200 and shows
            // 1000; an after-RedCash value of 0 or 1200 shows 1200 with no strike.
            if (priceModel.mPriceAfterRedCash > 0 && priceModel.totalTarrif != priceModel.mPriceAfterRedCash) {
                discountPriceText.setVisibility(View.VISIBLE);
                try {
                    // If currency formatting throws, the raw float is appended to the decoded
                    // symbol instead.
                    discountPriceText.setStrikeText(AppUtils.urlDecode(priceModel.currencySymbol) + AppUtils.formatFloatCurrency(priceModel.totalTarrif, context));
                } catch (Exception e) {
                    discountPriceText.setStrikeText(AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.totalTarrif);
                }
                try {
                    // A percentage of zero still shows, as "0" followed by the localized off
                    // label; only negative values hide it.
                    if (priceModel.mRedCashPercentage >= 0) {
                        discountPercentText.setText(MessageFormat.format("{0}{1}", priceModel.mRedCashPercentage, localizer.getLabel("sec_home_percent_off")));
                        discountPercentText.setVisibility(View.VISIBLE);
                    } else {
                        discountPercentText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    discountPercentText.setVisibility(View.GONE);
                }

                try {
                    priceText.setText(AppUtils.urlDecode(priceModel.currencySymbol) + AppUtils.formatFloatCurrency(priceModel.mPriceAfterRedCash, context));
                } catch (Exception e) {
                    priceText.setText(AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.mPriceAfterRedCash);
                }
            } else { // No strike price
                discountPercentText.setVisibility(View.GONE);
                discountPriceText.setVisibility(View.GONE);

                try {
                    priceText.setText(AppUtils.urlDecode(priceModel.currencySymbol) + AppUtils.formatFloatCurrency(priceModel.totalTarrif, context));
                } catch (Exception e) {
                    priceText.setText(AppUtils.urlDecode(priceModel.currencySymbol) + priceModel.totalTarrif);
                }
            }

            // Show RedClub info if available, otherwise hide it.
            final LoyaltyPropertyModel loyaltyPropertyModel = hotelModel.loyaltyPropertyModel;
            // The earn-points message alone gates the RedClub row, while the tier image depends on
            // the user's stored tier, not on the hotel.
            if (loyaltyPropertyModel != null && !TextUtils.isEmpty(loyaltyPropertyModel.getEarnDoorPointsMessage())) {
                // The legacy-mode fromHtml is used from API 24 on, and plain Html.fromHtml before it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    redClubMessageText.setText(Html.fromHtml(hotelModel.loyaltyPropertyModel.getEarnDoorPointsMessage(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    redClubMessageText.setText(Html.fromHtml(hotelModel.loyaltyPropertyModel.getEarnDoorPointsMessage()));
                }
                // Tier "A", in any case, loads the icon chosen in the constructor; every other
                // tier, an empty one included, shows the diamond image.
                if ("A".equalsIgnoreCase(userSession.getRedClubLoyaltyTier())) {
                    GlideImageLoader.loadSquareImage(redClubTierImage.getContext(), loyaltyTierIcon, redClubTierImage);
                    redClubTierImage.setVisibility(View.VISIBLE);
                    redClubDiamondImage.setVisibility(View.GONE);
                } else {
                    redClubTierImage.setVisibility(View.GONE);
                    redClubDiamondImage.setVisibility(View.VISIBLE);
                }
                redClubMemberLayout.setVisibility(View.VISIBLE);

            } else {
                redClubMemberLayout.setVisibility(View.GONE);
            }

        } else {
            // Sold-out rows hide both discount views and put the localized sold-out text in the
            // price slot.
            discountPercentText.setVisibility(View.GONE);
            discountPriceText.setVisibility(View.GONE);
            priceText.setText(localizer.getLabel("ht_sold_out"));
            redClubMemberLayout.setVisibility(View.GONE); // For sold out properties
        }
    }

    /**
     * Chooses the tag area in priority order: the promotion title when no promo code is active,
     * then the new-property label, then the breakfast add-on, otherwise nothing.
     * CoachmarkDismissListener can call it again with the same arguments after the preference is
     * stored, which redraws the tag area without the coachmark.
     */
    public final void showTagsAndBreakfast(final HotelModel hotelModel, final String promoCode, final int position, final Activity activity) {
        //showing tag
        boolean coachDisplayed;
        // A non-empty promoCode suppresses the hotel's own promotion tag. The new-property label
        // is still bound here, so it can show next to the promotion title, and the timer layout
        // keeps its previous visibility in this branch.
        if (!TextUtils.isEmpty(hotelModel.promotionTitle) && TextUtils.isEmpty(promoCode)) {
            tagFrame.setVisibility(View.VISIBLE);

            tagContainer.setVisibility(View.VISIBLE);
            tagNameText.setText(hotelModel.promotionTitle);
            tagNameSecText.setText(hotelModel.promotionTitle);

            tagNameSecText.setVisibility(View.VISIBLE);
            popularAddOnText.setVisibility(View.GONE);
            bindNewPropertyLabel(hotelModel);
        } else if(bindNewPropertyLabel(hotelModel)){
            tagFrame.setVisibility(View.GONE);

            tagContainer.setVisibility(View.GONE);
            tagTimerLayout.setVisibility(View.GONE);
            tagNameSecText.setVisibility(View.GONE);
            popularAddOnText.setVisibility(View.GONE);
        } else if (hotelModel.addOnBreakfast) {
            popularAddOnText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.spoon, 0, 0, 0);
            popularAddOnText.setText(localizer.getLabel("ls_breakfast_available"));
            popularAddOnText.setVisibility(View.VISIBLE);

            tagFrame.setVisibility(View.GONE);

            tagContainer.setVisibility(View.GONE);
            tagTimerLayout.setVisibility(View.GONE);
            tagNameSecText.setVisibility(View.GONE);

            // Only position 1 records the flag, matching the single position where the coachmark
            // can appear.
            if (position == 1) {
                breakfastShown = true;
            }
        } else {
            tagFrame.setVisibility(View.GONE);

            tagContainer.setVisibility(View.GONE);
            tagTimerLayout.setVisibility(View.GONE);
            tagNameSecText.setVisibility(View.GONE);
            popularAddOnText.setVisibility(View.GONE);
            newPropertyText.setVisibility(View.GONE);
        }

        // Show the breakfast coachmark once, on the item at position 1
        coachDisplayed = userSession.prefs.getBoolean("pref_list_coachmark_displayed", false);
        if ((!coachDisplayed) && (position == 1)) {
            // When position 1 has no breakfast add-on, the label is forced visible anyway so the
            // showcase has a target. breakfastShown stays false, which tells
            // CoachmarkDismissListener to redraw the real tags afterwards.
            if (!breakfastShown) {
                popularAddOnText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.spoon, 0, 0, 0);
                popularAddOnText.setText(localizer.getLabel("ls_breakfast_available"));
                popularAddOnText.setVisibility(View.VISIBLE);

                tagFrame.setVisibility(View.GONE);

                tagContainer.setVisibility(View.GONE);
                tagTimerLayout.setVisibility(View.GONE);
                tagNameSecText.setVisibility(View.GONE);
            }
            // activity must be non-null here, since it builds the showcase and supplies the mask
            // colour.
            MaterialShowcaseView.Builder builder = MaterialShowcaseView.newBuilder(R.layout.layout_showcase_listing, activity);
            builder.iQYRwilBue();

            MaterialShowcaseView showcase = builder.showcaseView;
            showcase.setBottomNavigationMargin(false);

            builder.setTitleText(localizer.getLabel("introducing_breakfast"));
            MaterialShowcaseView.setMaskColour(showcase, activity.getResources().getColor(R.color.coachmark_color));
            builder.setTarget(popularAddOnText);
            MaterialShowcaseView.setDismissText(showcase, localizer.getLabel("ad_ok"));
            builder.setContentText(localizer.getLabel("coachmark_desc_listing"));
            // Shown once: the dismiss listener stores pref_list_coachmark_displayed, checked above.
            // Passes promoCode on so the re-bind after dismissal picks the same tag branch.
            showcase.setDismissButtonClickListener(new CoachmarkDismissListener(position, activity, hotelModel, HotelViewHolder.this, promoCode));

            // Shown on every bind of position 1 until the dismiss listener stores the preference,
            // because the preference is read fresh on each call.
            builder.show();
        }
    }

    /**
     * Shows the new-property offer label only when the price model reports the new-property
     * discount, returning true in that case, so callers can use one call both to bind and to
     * choose a branch. A null model or price model hides the label and returns false.
     */
    public final boolean bindNewPropertyLabel(HotelModel hotelModel){
        if (hotelModel != null && hotelModel.mPriceModel != null && hotelModel.mPriceModel.newPropertyDiscountApplied){
            localizer.setTextLabel(newPropertyText, "lbl_new_property_offer");
            newPropertyText.setVisibility(View.VISIBLE);
            return true;
        }
        newPropertyText.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final void onClick(View v) {
        // Row clicks are posted to the view's message queue rather than handled at once; without a
        // click listener nothing happens.
        if (clickListener != null) {
            v.post(new TaskRunnable(20, this, v));
        }
    }

    /**
     * In onWishlistToggled, hotelSlug receives the hotel's discardKey and remove receives whether
     * the row is on the wishlist page.
     */
    public interface HotelItemListener {
        void onTagClicked(int position, String tag);

        void onWishlistToggled(String hotelSlug, boolean status, boolean remove);
        void onItemClicked();
    }

}
