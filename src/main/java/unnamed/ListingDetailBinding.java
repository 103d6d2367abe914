/*
 * Holds typed references to the views of one screen layout, so callers reach each view as a field.
 * The constructor takes every view in a fixed order and stores it unchanged. getRoot hands back
 * the ConstraintLayout as the ViewBinding root. Nothing here inflates, finds or changes views, so
 * whoever calls the constructor decides which view lands in which field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.ui.widget.HtmlTextView;

/**
 * Every field is public and final and is set only by the constructor, so a binding never changes
 * which views it points to; a different set of views needs a new binding.
 */
public final class ListingDetailBinding implements androidx.viewbinding.ViewBinding {
   /**
    * Returned as-is by getRoot to satisfy the ViewBinding contract.
    */
   @NonNull
   public final ConstraintLayout rootLayout;
   /**
    * These are ConstraintLayout Group widgets: setting visibility or elevation on a Group applies
    * it to all the views it references. Each of these nine fields therefore switches its
    * referenced views together.
    */
   @NonNull
   public final Group groupHeader;
   @NonNull
   public final Group groupPrice;
   @NonNull
   public final Group groupDescription;
   @NonNull
   public final Group groupReviews;
   @NonNull
   public final Group groupGallery;
   @NonNull
   public final Group groupLocation;
   @NonNull
   public final Group groupAmenities;
   @NonNull
   public final Group groupRooms;
   @NonNull
   public final Group groupContact;
   /**
    * Declared as an AppCompatImageView, so only image view calls apply to it.
    */
   @NonNull
   public final AppCompatImageView amenityList;
   /**
    * Both are LinearLayout containers, so addressText offers no text setters of its own.
    */
   @NonNull
   public final LinearLayout reviewsContainer;
   @NonNull
   public final LinearLayout addressText;
   /**
    * These are RecyclerView fields. They show rows only once they have an adapter and a layout
    * manager, and this class sets neither.
    */
   @NonNull
   public final RecyclerView ratingText;
   @NonNull
   public final RecyclerView checkInText;
   /**
    * From roomList onward the fields are plain TextView, except the two HtmlTextView fields and
    * the View dividers further down.
    */
   @NonNull
   public final TextView roomList;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final TextView checkOutText;
   @NonNull
   public final TextView reviewCountText;
   @NonNull
   public final TextView callText;
   @NonNull
   public final TextView saveText;
   /**
    * Typed as the app's own HtmlTextView rather than TextView, like depositText below.
    */
   @NonNull
   public final HtmlTextView descriptionHtml;
   @NonNull
   public final TextView phoneText;
   @NonNull
   public final TextView rulesHtml;
   @NonNull
   public final TextView hostRatingText;
   @NonNull
   public final TextView cancellationText;
   @NonNull
   public final TextView policyText;
   @NonNull
   public final TextView totalText;
   @NonNull
   public final TextView mapText;
   @NonNull
   public final TextView hostBioText;
   @NonNull
   public final TextView reserveText;
   @NonNull
   public final HtmlTextView depositText;
   @NonNull
   public final TextView hostNameText;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final TextView guestsText;
   @NonNull
   public final TextView badgeText;
   @NonNull
   public final TextView helpText;
   @NonNull
   public final TextView nightsText;
   @NonNull
   public final TextView promoText;
   @NonNull
   public final TextView shareText;
   @NonNull
   public final TextView taxText;
   @NonNull
   public final TextView hostResponseText;
   @NonNull
   public final TextView discountText;
   /**
    * bottomSpacer, divider1 and divider2 are TextView fields. divider3 to divider7 are plain View,
    * so only generic View calls such as setVisibility work on those.
    */
   @NonNull
   public final TextView bottomSpacer;
   @NonNull
   public final TextView divider1;
   @NonNull
   public final TextView divider2;
   @NonNull
   public final View divider3;
   @NonNull
   public final View divider4;
   @NonNull
   public final View divider5;
   @NonNull
   public final View divider6;
   @NonNull
   public final View divider7;

   public ListingDetailBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull Group groupHeader,
      @NonNull Group groupPrice,
      @NonNull Group groupDescription,
      @NonNull Group groupReviews,
      @NonNull Group groupGallery,
      @NonNull Group groupLocation,
      @NonNull Group groupAmenities,
      @NonNull Group groupRooms,
      @NonNull Group groupContact,
      @NonNull AppCompatImageView amenityList,
      @NonNull LinearLayout reviewsContainer,
      @NonNull LinearLayout addressText,
      @NonNull RecyclerView ratingText,
      @NonNull RecyclerView checkInText,
      @NonNull TextView roomList,
      @NonNull TextView subtitleText,
      @NonNull TextView priceText,
      @NonNull TextView checkOutText,
      @NonNull TextView reviewCountText,
      @NonNull TextView callText,
      @NonNull TextView saveText,
      @NonNull HtmlTextView descriptionHtml,
      @NonNull TextView phoneText,
      @NonNull TextView rulesHtml,
      @NonNull TextView hostRatingText,
      @NonNull TextView cancellationText,
      @NonNull TextView policyText,
      @NonNull TextView totalText,
      @NonNull TextView mapText,
      @NonNull TextView hostBioText,
      @NonNull TextView reserveText,
      @NonNull HtmlTextView depositText,
      @NonNull TextView hostNameText,
      @NonNull TextView footerText,
      @NonNull TextView guestsText,
      @NonNull TextView badgeText,
      @NonNull TextView helpText,
      @NonNull TextView nightsText,
      @NonNull TextView promoText,
      @NonNull TextView shareText,
      @NonNull TextView taxText,
      @NonNull TextView hostResponseText,
      @NonNull TextView discountText,
      @NonNull TextView bottomSpacer,
      @NonNull TextView divider1,
      @NonNull TextView divider2,
      @NonNull View divider3,
      @NonNull View divider4,
      @NonNull View divider5,
      @NonNull View divider6,
      @NonNull View divider7
   ) {
      // Plain assignments with no copying or validation; each field keeps exactly the reference
      // passed in.
      this.rootLayout = rootLayout;
      this.groupHeader = groupHeader;
      this.groupPrice = groupPrice;
      this.groupDescription = groupDescription;
      this.groupReviews = groupReviews;
      this.groupGallery = groupGallery;
      this.groupLocation = groupLocation;
      this.groupAmenities = groupAmenities;
      this.groupRooms = groupRooms;
      this.groupContact = groupContact;
      this.amenityList = amenityList;
      this.reviewsContainer = reviewsContainer;
      this.addressText = addressText;
      this.ratingText = ratingText;
      this.checkInText = checkInText;
      this.roomList = roomList;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.checkOutText = checkOutText;
      this.reviewCountText = reviewCountText;
      this.callText = callText;
      this.saveText = saveText;
      this.descriptionHtml = descriptionHtml;
      this.phoneText = phoneText;
      this.rulesHtml = rulesHtml;
      this.hostRatingText = hostRatingText;
      this.cancellationText = cancellationText;
      this.policyText = policyText;
      this.totalText = totalText;
      this.mapText = mapText;
      this.hostBioText = hostBioText;
      this.reserveText = reserveText;
      this.depositText = depositText;
      this.hostNameText = hostNameText;
      this.footerText = footerText;
      this.guestsText = guestsText;
      this.badgeText = badgeText;
      this.helpText = helpText;
      this.nightsText = nightsText;
      this.promoText = promoText;
      this.shareText = shareText;
      this.taxText = taxText;
      this.hostResponseText = hostResponseText;
      this.discountText = discountText;
      this.bottomSpacer = bottomSpacer;
      this.divider1 = divider1;
      this.divider2 = divider2;
      this.divider3 = divider3;
      this.divider4 = divider4;
      this.divider5 = divider5;
      this.divider6 = divider6;
      this.divider7 = divider7;
   }

   /**
    * Returns rootLayout, the same ConstraintLayout instance on every call, as the root view
    * ViewBinding requires.
    */
   @Override
   @NonNull
   public final View getRoot() {
      return this.rootLayout;
   }
}
