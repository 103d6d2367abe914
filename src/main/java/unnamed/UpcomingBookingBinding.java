/*
 * Holds the views of a booking layout for data binding, together with two bindable values: an
 * UpcomingBooking and a DbHelper. A concrete subclass passes each view to the constructor by
 * position. The constructor hands the root to ViewDataBinding and stores each view in a final
 * field. Changing the shown data goes through the two abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belmelio.app.model.help.UpcomingBooking;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class UpcomingBookingBinding extends ViewDataBinding {
  /**
   * Both m-prefixed fields are public and mutable and start as null. They change through a
   * subclass's setBooking and setBookingSummary or through direct writes.
   */
  public UpcomingBooking mBooking;

  public DbHelper mBookingSummary;

  @NonNull
  public final Button bookBtn;

  @NonNull
  public final Button cancelBtn;

  /**
   * cancellationLayout and checkoutLayout are binding objects, not Views, so code that reaches
   * into those sections goes through the ButtonRowBinding and DualLayoutBinding types.
   */
  @NonNull
  public final ButtonRowBinding cancellationLayout;

  @NonNull
  public final ImageView carousel;

  @NonNull
  public final ScrollingPagerIndicator carouselIndicator;

  @NonNull
  public final LinearLayout carouselPlaceholder;

  @NonNull
  public final DualLayoutBinding checkoutLayout;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final RecyclerView costsList;

  @NonNull
  public final View costsListDivider;

  @NonNull
  public final TextView expiredDate;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final TextView hotelRoom;

  @NonNull
  public final TextView rBtn;

  @NonNull
  public final TextView roomCancellation;

  @NonNull
  public final TextView roomCancellationDate;

  @NonNull
  public final ViewPager2 roomView;

  @NonNull
  public final View roomViewDivider;

  /**
   * Parameters follow field declaration order, and several share a type (Button, TextView, View).
   * Swapping two of the same type still compiles but wires the wrong view.
   */
  public UpcomingBookingBinding(Object _bindingComponent, View _root, Button bookBtn, Button cancelBtn,
      ButtonRowBinding cancellationLayout, ImageView carousel,
      ScrollingPagerIndicator carouselIndicator, LinearLayout carouselPlaceholder,
      DualLayoutBinding checkoutLayout, NestedScrollView container, RecyclerView costsList,
      View costsListDivider, TextView expiredDate, TextView hotelName, TextView hotelRoom,
      TextView rBtn, TextView roomCancellation, TextView roomCancellationDate, ViewPager2 roomView,
      View roomViewDivider) {
    // The third argument is ViewDataBinding's local field count, here 1.
    super(_bindingComponent, _root, 1);
    this.bookBtn = bookBtn;
    this.cancelBtn = cancelBtn;
    this.cancellationLayout = cancellationLayout;
    this.carousel = carousel;
    this.carouselIndicator = carouselIndicator;
    this.carouselPlaceholder = carouselPlaceholder;
    this.checkoutLayout = checkoutLayout;
    this.container = container;
    this.costsList = costsList;
    this.costsListDivider = costsListDivider;
    this.expiredDate = expiredDate;
    this.hotelName = hotelName;
    this.hotelRoom = hotelRoom;
    this.rBtn = rBtn;
    this.roomCancellation = roomCancellation;
    this.roomCancellationDate = roomCancellationDate;
    this.roomView = roomView;
    this.roomViewDivider = roomViewDivider;
  }

  public abstract void setBooking(UpcomingBooking upcomingBooking);

  public abstract void setBookingSummary(DbHelper bookingSummary);
}
