/*
 * Binds the stay-date bottom sheet layout, rooted in a LinearLayout, to its seventeen required
 * views, including the custom CalendarPickerView, several LinearLayout containers and the done
 * button. Both inflate overloads end in bind. bind resolves the ids one after another below the
 * root with ViewBindings.findChildViewById. It calls the private constructor only when every
 * lookup has succeeded, so a binding never exposes a null view. The binding holds no state beyond
 * these final references.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;

/** View binding of res/layout/dialog_date_picker_bottom_sheet.xml, written as the build tool generates it. */
public final class DialogDatePickerBottomSheetBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, so callers get the concrete type without a
   * cast.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvStayDates;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Typed as LinearLayout, like llCheckInOutLyt, llCheckIn and llCheckOut; bind requires each of
   * these containers to exist in the layout just as it does the text views.
   */
  @NonNull
  public final android.widget.LinearLayout groupCurrentBooking;

  @NonNull
  public final android.widget.TextView txtCurrentBooking;

  @NonNull
  public final android.widget.TextView txtCurrentBookingDate;

  @NonNull
  public final android.widget.LinearLayout llCheckInOutLyt;

  @NonNull
  public final android.widget.LinearLayout llCheckIn;

  @NonNull
  public final android.widget.TextView txtCheckInTitle;

  @NonNull
  public final android.widget.TextView txtCheckInDate;

  @NonNull
  public final android.widget.LinearLayout llCheckOut;

  @NonNull
  public final android.widget.TextView txtCheckOutTitle;

  @NonNull
  public final android.widget.TextView txtCheckOutDate;

  @NonNull
  public final android.widget.TextView tvMonthRange;

  /**
   * The custom calendar widget; the view under R.id.calendarView must be this class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView calendarView;

  @NonNull
  public final android.widget.ProgressBar progressBarCircular;

  @NonNull
  public final android.widget.TextView noOfNights;

  @NonNull
  public final android.widget.Button btnDone;

  /**
   * Private, so the only route to an instance is bind, which passes the views in the same order it
   * looked them up.
   */
  private DialogDatePickerBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvStayDates, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.LinearLayout groupCurrentBooking, @NonNull android.widget.TextView txtCurrentBooking, @NonNull android.widget.TextView txtCurrentBookingDate, @NonNull android.widget.LinearLayout llCheckInOutLyt, @NonNull android.widget.LinearLayout llCheckIn, @NonNull android.widget.TextView txtCheckInTitle, @NonNull android.widget.TextView txtCheckInDate, @NonNull android.widget.LinearLayout llCheckOut, @NonNull android.widget.TextView txtCheckOutTitle, @NonNull android.widget.TextView txtCheckOutDate, @NonNull android.widget.TextView tvMonthRange, @NonNull com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView calendarView, @NonNull android.widget.ProgressBar progressBarCircular, @NonNull android.widget.TextView noOfNights, @NonNull android.widget.Button btnDone) {
    this.rootView = rootView;
    this.tvStayDates = tvStayDates;
    this.ivClose = ivClose;
    this.groupCurrentBooking = groupCurrentBooking;
    this.txtCurrentBooking = txtCurrentBooking;
    this.txtCurrentBookingDate = txtCurrentBookingDate;
    this.llCheckInOutLyt = llCheckInOutLyt;
    this.llCheckIn = llCheckIn;
    this.txtCheckInTitle = txtCheckInTitle;
    this.txtCheckInDate = txtCheckInDate;
    this.llCheckOut = llCheckOut;
    this.txtCheckOutTitle = txtCheckOutTitle;
    this.txtCheckOutDate = txtCheckOutDate;
    this.tvMonthRange = tvMonthRange;
    this.calendarView = calendarView;
    this.progressBarCircular = progressBarCircular;
    this.noOfNights = noOfNights;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does that only when asked, so
    // this method adds the view at most once.
    View root = inflater.inflate(R.layout.dialog_date_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and break leaves the
    // labeled block, id still holds that view's id. Control then skips the return and reaches the
    // throw below. Execution reaches the return inside the block only when all seventeen lookups
    // succeed.
    missingId: {
      id = R.id.tvStayDates;
      // findChildViewById searches the children of the root, not the root itself, so a root that
      // itself carried R.id.tvStayDates would not satisfy this lookup.
      android.widget.TextView tvStayDates = ViewBindings.findChildViewById(rootView, id);
      if (tvStayDates == null) {
        break missingId;
      }

      id = R.id.ivClose;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.groupCurrentBooking;
      android.widget.LinearLayout groupCurrentBooking = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrentBooking == null) {
        break missingId;
      }

      id = R.id.txtCurrentBooking;
      android.widget.TextView txtCurrentBooking = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentBooking == null) {
        break missingId;
      }

      id = R.id.txtCurrentBookingDate;
      android.widget.TextView txtCurrentBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentBookingDate == null) {
        break missingId;
      }

      id = R.id.llCheckInOutLyt;
      android.widget.LinearLayout llCheckInOutLyt = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInOutLyt == null) {
        break missingId;
      }

      id = R.id.llCheckIn;
      android.widget.LinearLayout llCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.txtCheckInTitle;
      android.widget.TextView txtCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInTitle == null) {
        break missingId;
      }

      id = R.id.txtCheckInDate;
      android.widget.TextView txtCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInDate == null) {
        break missingId;
      }

      id = R.id.llCheckOut;
      android.widget.LinearLayout llCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (llCheckOut == null) {
        break missingId;
      }

      id = R.id.txtCheckOutTitle;
      android.widget.TextView txtCheckOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckOutTitle == null) {
        break missingId;
      }

      id = R.id.txtCheckOutDate;
      android.widget.TextView txtCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckOutDate == null) {
        break missingId;
      }

      id = R.id.tvMonthRange;
      android.widget.TextView tvMonthRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRange == null) {
        break missingId;
      }

      id = R.id.calendarView;
      com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.progressBarCircular;
      android.widget.ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.noOfNights;
      android.widget.TextView noOfNights = ViewBindings.findChildViewById(rootView, id);
      if (noOfNights == null) {
        break missingId;
      }

      id = R.id.btnDone;
      android.widget.Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child lookup succeeded.
      return new DialogDatePickerBottomSheetBinding((android.widget.LinearLayout) rootView, tvStayDates, ivClose, groupCurrentBooking, txtCurrentBooking, txtCurrentBookingDate, llCheckInOutLyt, llCheckIn, txtCheckInTitle, txtCheckInDate, llCheckOut, txtCheckOutTitle, txtCheckOutDate, tvMonthRange, calendarView, progressBarCircular, noOfNights, btnDone);
    }
    // Example: if tvStayDates and ivClose are present but groupCurrentBooking is missing, the
    // third check breaks with id equal to R.id.groupCurrentBooking. This line turns that id into
    // its full resource name for the message, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
