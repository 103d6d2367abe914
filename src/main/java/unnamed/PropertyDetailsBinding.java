/*
 * Holds a final reference to each view of a property details layout, plus a slot for the
 * LongStayPropertyDetailsModel being shown, for use with Android data binding. A concrete subclass
 * passes every view to the constructor by position. The constructor hands the root and binding
 * component to ViewDataBinding, then copies each argument into the field of the same name. Putting
 * a model on screen goes through the abstract setPropertyDetails, so the subclass decides how
 * mPropertyDetails is stored and which views change.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel;
import com.belmelio.app.longstay.utils.RoundRectCornerImageView;

public abstract class PropertyDetailsBinding extends ViewDataBinding {
  /**
   * Public and mutable, unlike the view fields. It starts as null and changes only through a
   * subclass's setPropertyDetails or through direct writes from other code.
   */
  public LongStayPropertyDetailsModel mPropertyDetails;

  @NonNull
  public final LinearLayout amenitiesLayout;

  @NonNull
  public final TextView amenitiesTxt;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final TextView bookingTxt;

  @NonNull
  public final TextView callTxt;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The two FloatingActionButton fields sit between closeIcon and contactText, both here and in
   * the constructor's parameter list. If either list changes, their position must move in both.
   */
  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descText;

  /**
   * Facilities appear in three fields of different types: this GridLayout, the layoutFacilities
   * LinearLayout and the rvFacilities RecyclerView. Pick the one that matches the view being
   * changed.
   */
  @NonNull
  public final GridLayout facilitiesGrid;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final ImageView headerGradient;

  @NonNull
  public final ImageView headerIcon;

  /**
   * RoundRectCornerImageView comes from the app's own utils package, not from android.widget, so
   * its behaviour is defined there.
   */
  @NonNull
  public final RoundRectCornerImageView headerView;

  /**
   * inputEmail and inputName are the only EditText fields, the sole views in this binding typed
   * for text entry.
   */
  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  /**
   * latestReview is typed as LatestReviewBinding, a binding type instead of a View, so the views
   * inside it are reached through that type rather than through fields here.
   */
  @NonNull
  public final LatestReviewBinding latestReview;

  @NonNull
  public final LinearLayout layoutFacilities;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutShare;

  /**
   * This class makes no link between loaderFrame and progressBar. Showing or hiding one here does
   * not affect the other.
   */
  @NonNull
  public final FrameLayout loaderFrame;

  /**
   * headerShadow, like the divider fields, is declared as a plain View, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View headerShadow;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final ConstraintLayout promoView;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final RelativeLayout reviewLayout;

  @NonNull
  public final ConstraintLayout roomPicker;

  /**
   * The four RecyclerView fields only hold references. This class attaches no adapter or layout
   * manager to any of them.
   */
  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final RecyclerView rvFacilities;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final TextView shareTxt;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so code that passes the
   * framework widget here would not compile.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * No txt field has its text set in this class. Any text comes from the subclass or from the
   * layout.
   */
  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtArrivalPolicy;

  @NonNull
  public final TextView txtAvailable;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCheckIn;

  @NonNull
  public final TextView txtCheckOut;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtDeposit;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtHotelName;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtMinStay;

  @NonNull
  public final TextView txtMonthlyPrice;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtReviewCount;

  @NonNull
  public final TextView txtReviewScore;

  @NonNull
  public final TextView txtRooms;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final View dividerAmenities;

  @NonNull
  public final View dividerContact;

  @NonNull
  public final View dividerDescription;

  @NonNull
  public final View dividerFacilities;

  @NonNull
  public final View dividerLocation;

  @NonNull
  public final View dividerPolicy;

  @NonNull
  public final View dividerPrice;

  @NonNull
  public final View dividerReviews;

  /**
   * Arguments are matched to fields by position, and many share the TextView type. Two swapped
   * TextView arguments still compile but bind the wrong views, so keep the order equal to the
   * field declarations.
   */
  public PropertyDetailsBinding(Object _bindingComponent, View _root, LinearLayout amenitiesLayout,
      TextView amenitiesTxt, ImageButton backBtn, LinearLayout bookLayout, TextView bookingTxt,
      TextView callTxt, ImageView closeIcon, FloatingActionButton fabCall,
      FloatingActionButton fabChat, TextView contactText, ConstraintLayout container,
      ConstraintLayout contentLayout, TextView descText, GridLayout facilitiesGrid,
      ImageView galleryIcon, ImageView headerGradient, ImageView headerIcon,
      RoundRectCornerImageView headerView, EditText inputEmail, EditText inputName,
      LatestReviewBinding latestReview, LinearLayout layoutFacilities,
      LinearLayout layoutPrice, RelativeLayout layoutShare, FrameLayout loaderFrame,
      View headerShadow, NestedScrollView mainScroll, ConstraintLayout mapLayout,
      ProgressBar progressBar, ImageView promoIcon, ConstraintLayout promoView,
      RelativeLayout ratingLayout, RelativeLayout reviewLayout, ConstraintLayout roomPicker,
      RecyclerView rvAmenities, RecyclerView rvFacilities, RecyclerView rvImages,
      RecyclerView rvReviews, TextView shareTxt, Toolbar toolbar, TextView txtAddress,
      TextView txtArrivalPolicy, TextView txtAvailable, TextView txtCategory, TextView txtCheckIn,
      TextView txtCheckOut, TextView txtContact, TextView txtDeposit, TextView txtDescription,
      TextView txtFee, TextView txtHotelName, TextView txtLocation, TextView txtMinStay,
      TextView txtMonthlyPrice, TextView txtPolicy, TextView txtPrice, TextView txtRating,
      TextView txtReviewCount, TextView txtReviewScore, TextView txtRooms, TextView txtStatus,
      TextView txtTitle, TextView txtTotal, View dividerAmenities, View dividerContact,
      View dividerDescription, View dividerFacilities, View dividerLocation, View dividerPolicy,
      View dividerPrice, View dividerReviews) {
    // The binding component and root go to ViewDataBinding first. The third argument is its local
    // field count, here 1.
    super(_bindingComponent, _root, 1);
    this.amenitiesLayout = amenitiesLayout;
    this.amenitiesTxt = amenitiesTxt;
    this.backBtn = backBtn;
    this.bookLayout = bookLayout;
    this.bookingTxt = bookingTxt;
    this.callTxt = callTxt;
    this.closeIcon = closeIcon;
    this.fabCall = fabCall;
    this.fabChat = fabChat;
    this.contactText = contactText;
    this.container = container;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.facilitiesGrid = facilitiesGrid;
    this.galleryIcon = galleryIcon;
    this.headerGradient = headerGradient;
    this.headerIcon = headerIcon;
    this.headerView = headerView;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.latestReview = latestReview;
    this.layoutFacilities = layoutFacilities;
    this.layoutPrice = layoutPrice;
    this.layoutShare = layoutShare;
    this.loaderFrame = loaderFrame;
    this.headerShadow = headerShadow;
    this.mainScroll = mainScroll;
    this.mapLayout = mapLayout;
    this.progressBar = progressBar;
    this.promoIcon = promoIcon;
    this.promoView = promoView;
    this.ratingLayout = ratingLayout;
    this.reviewLayout = reviewLayout;
    this.roomPicker = roomPicker;
    this.rvAmenities = rvAmenities;
    this.rvFacilities = rvFacilities;
    this.rvImages = rvImages;
    this.rvReviews = rvReviews;
    this.shareTxt = shareTxt;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtArrivalPolicy = txtArrivalPolicy;
    this.txtAvailable = txtAvailable;
    this.txtCategory = txtCategory;
    this.txtCheckIn = txtCheckIn;
    this.txtCheckOut = txtCheckOut;
    this.txtContact = txtContact;
    this.txtDeposit = txtDeposit;
    this.txtDescription = txtDescription;
    this.txtFee = txtFee;
    this.txtHotelName = txtHotelName;
    this.txtLocation = txtLocation;
    this.txtMinStay = txtMinStay;
    this.txtMonthlyPrice = txtMonthlyPrice;
    this.txtPolicy = txtPolicy;
    this.txtPrice = txtPrice;
    this.txtRating = txtRating;
    this.txtReviewCount = txtReviewCount;
    this.txtReviewScore = txtReviewScore;
    this.txtRooms = txtRooms;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.dividerAmenities = dividerAmenities;
    this.dividerContact = dividerContact;
    this.dividerDescription = dividerDescription;
    this.dividerFacilities = dividerFacilities;
    this.dividerLocation = dividerLocation;
    this.dividerPolicy = dividerPolicy;
    this.dividerPrice = dividerPrice;
    this.dividerReviews = dividerReviews;
  }

  /**
   * Abstract, so this class never stores the model itself. The subclass decides whether to assign
   * mPropertyDetails and which views to refresh.
   */
  public abstract void setPropertyDetails(LongStayPropertyDetailsModel propertyDetails);
}
