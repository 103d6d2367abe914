/*
 * Holds final references to the views of one inflated layout, each set once by the constructor.
 * Fields typed as a Binding class are nested bindings for included layouts, not views, so their
 * children are reached through those objects. getRoot returns rootLayout as the top of the
 * hierarchy.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belmelio.app.util.CountDownTimerView;

/**
 * Implements ViewBinding, whose one required method is getRoot.
 */
public final class HotelListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CountDownTimerView countDownTimer;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * This field holds a nested binding object, not a View. The same is true of includedToolbar,
   * includedBanner, includedEmptyState, includedHeader and includedTimerLayout.
   */
  @NonNull
  public final DiscountBannerBinding includedBottomBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final BannerBinding includedBanner;

  @NonNull
  public final LocationPermissionBinding includedEmptyState;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SignUpMessageBinding includedHeader;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView bookingText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TimerLayoutBinding includedTimerLayout;

  @NonNull
  public final TextView titleText;

  public HotelListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout contentLayout, @NonNull CountDownTimerView countDownTimer,
      @NonNull FrameLayout containerLayout, @NonNull DiscountBannerBinding includedBottomBar,
      @NonNull ImageView logoImage, @NonNull ToolbarBinding includedToolbar,
      @NonNull RelativeLayout headerLayout, @NonNull BannerBinding includedBanner,
      @NonNull LocationPermissionBinding includedEmptyState, @NonNull FrameLayout frameLayout,
      @NonNull SignUpMessageBinding includedHeader, @NonNull TextView actionText,
      @NonNull TextView bookingText, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView footerText,
      @NonNull TextView subtitleText, @NonNull View divider, @NonNull ProgressBar progressBar,
      @NonNull TimerLayoutBinding includedTimerLayout, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.countDownTimer = countDownTimer;
    this.containerLayout = containerLayout;
    this.includedBottomBar = includedBottomBar;
    this.logoImage = logoImage;
    this.includedToolbar = includedToolbar;
    this.headerLayout = headerLayout;
    this.includedBanner = includedBanner;
    this.includedEmptyState = includedEmptyState;
    this.frameLayout = frameLayout;
    this.includedHeader = includedHeader;
    this.actionText = actionText;
    this.bookingText = bookingText;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.progressBar = progressBar;
    this.includedTimerLayout = includedTimerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
