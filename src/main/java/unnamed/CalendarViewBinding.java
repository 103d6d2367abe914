/*
 * Holds the nineteen views of one layout as final fields, so callers use them directly instead of
 * looking each up by id. getRoot exposes the root ConstraintLayout as a plain View.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class's fields.
 */
public final class CalendarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CalendarPickerView calendarPicker;

  /**
   * A constraint Group: setting its visibility applies to every view it references, so one call
   * can show or hide several views together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nightsText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView checkInText;

  @NonNull
  public final TextView checkOutText;

  @NonNull
  public final TextView guestsText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  /**
   * Arguments must arrive in field order. Ten of them are TextViews, so swapping two of those
   * still compiles but binds each field to the other view.
   */
  public CalendarViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button confirmButton,
      @NonNull CalendarPickerView calendarPicker, @NonNull Group contentGroup,
      @NonNull AppCompatImageView closeIcon, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout priceLayout,
      @NonNull TextView titleText, @NonNull ProgressBar loadingBar, @NonNull TextView subtitleText,
      @NonNull TextView dateText, @NonNull TextView nightsText, @NonNull TextView priceText,
      @NonNull TextView checkInText, @NonNull TextView checkOutText, @NonNull TextView guestsText,
      @NonNull TextView errorText, @NonNull TextView hintText) {
    // These are plain assignments with no null checks. @NonNull only informs tools, and a null
    // passed anyway shows up only when that field is used.
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.calendarPicker = calendarPicker;
    this.contentGroup = contentGroup;
    this.closeIcon = closeIcon;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.priceLayout = priceLayout;
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.nightsText = nightsText;
    this.priceText = priceText;
    this.checkInText = checkInText;
    this.checkOutText = checkOutText;
    this.guestsText = guestsText;
    this.errorText = errorText;
    this.hintText = hintText;
  }

  /**
   * Returns the same root object on every call. Typing it as View lets callers attach it without
   * depending on ConstraintLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
