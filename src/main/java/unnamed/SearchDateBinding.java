/*
 * Holds direct references to the search bar's views, so the search screen can set dates, night
 * count, rooms, guests and the query text without repeated lookups. The Group fields are
 * ConstraintLayout helpers: changing a Group's visibility shows or hides every view it references
 * together, which is how whole sections of the bar switch on and off.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * The search bar with the stay dates and rooms of the search screen (activity_search_city's
 * viewSearchDate). Built by ActivitySearchCityBinding.
 */
public final class SearchDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Visibility of this Group drives the check-in date and day labels as a unit.
   */
  @NonNull
  public final Group checkInDateGv;

  @NonNull
  public final TextView checkInDateTv;

  @NonNull
  public final TextView checkInDayTv;

  /**
   * Counterpart of checkInDateGv for the check-out labels.
   */
  @NonNull
  public final Group checkOutDateGv;

  @NonNull
  public final TextView checkOutDateTv;

  @NonNull
  public final TextView checkOutDayTv;

  @NonNull
  public final ImageView clearIv;

  /**
   * A Group spanning the date section, so the dates can be hidden in one call.
   */
  @NonNull
  public final Group dateGroupView;

  @NonNull
  public final TextView guestsTv;

  @NonNull
  public final TextView nightsTv;

  /**
   * Switches the rooms and guests labels together.
   */
  @NonNull
  public final Group roomGuestGv;

  @NonNull
  public final TextView roomsTv;

  /**
   * The editable query field; clearIv sits beside it in the same bar.
   */
  @NonNull
  public final EditText searchEt;

  /**
   * Only stores the views; the caller looks each one up and must pass them in this parameter
   * order, as several share the TextView or Group type and a swap would still compile.
   */
  public SearchDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull Group checkInDateGv, @NonNull TextView checkInDateTv, @NonNull TextView checkInDayTv,
      @NonNull Group checkOutDateGv, @NonNull TextView checkOutDateTv, @NonNull TextView checkOutDayTv,
      @NonNull ImageView clearIv, @NonNull Group dateGroupView, @NonNull TextView guestsTv,
      @NonNull TextView nightsTv, @NonNull Group roomGuestGv, @NonNull TextView roomsTv,
      @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.checkInDateGv = checkInDateGv;
    this.checkInDateTv = checkInDateTv;
    this.checkInDayTv = checkInDayTv;
    this.checkOutDateGv = checkOutDateGv;
    this.checkOutDateTv = checkOutDateTv;
    this.checkOutDayTv = checkOutDayTv;
    this.clearIv = clearIv;
    this.dateGroupView = dateGroupView;
    this.guestsTv = guestsTv;
    this.nightsTv = nightsTv;
    this.roomGuestGv = roomGuestGv;
    this.roomsTv = roomsTv;
    this.searchEt = searchEt;
  }

  /**
   * Returns the ConstraintLayout typed as View, as the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
