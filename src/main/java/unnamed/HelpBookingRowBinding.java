/*
 * Holds the booking row's ten views as final fields, set once in the constructor, plus the two
 * variables booking and dbHelper. The implementing subclass passes the views in and implements
 * both setters. The getters return whatever value was last stored, or null before any setter runs.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.help.UpcomingBooking;

/**
 * Binding of help_booking_row_lyt.xml (one booking page of the help screen, HelpBookingFragment),
 * written by hand as data binding generates the abstract part: the views in the order
 * BookingItemBinding2, its implementation, hands them over, and the two variables.
 */
public abstract class HelpBookingRowBinding extends ViewDataBinding {
    @NonNull
    public final Button directionButton;
    @NonNull
    public final Button payNowButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateRangeText;
    @NonNull
    public final TextView roomView;
    @NonNull
    public final TextView hotelNameView;
    @NonNull
    public final TextView cityView;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView guestCountView;

    /**
     * Protected so that the subclass's setBooking can store the value here; it stays null until
     * set.
     */
    @Nullable
    protected UpcomingBooking booking;
    @Nullable
    protected DbHelper dbHelper;

    protected HelpBookingRowBinding(Object bindingComponent, View root, Button directionButton, Button payNowButton,
            ImageView imageView, TextView statusText, TextView dateRangeText, TextView roomView, TextView hotelNameView,
            TextView cityView, TextView ratingText, TextView guestCountView) {
        // The 0 is ViewDataBinding's count of observable local fields, so this binding watches
        // none.
        super(bindingComponent, root, 0);
        this.directionButton = directionButton;
        this.payNowButton = payNowButton;
        this.imageView = imageView;
        this.statusText = statusText;
        this.dateRangeText = dateRangeText;
        this.roomView = roomView;
        this.hotelNameView = hotelNameView;
        this.cityView = cityView;
        this.ratingText = ratingText;
        this.guestCountView = guestCountView;
    }

    @Nullable
    public UpcomingBooking getBooking() {
        return booking;
    }

    @Nullable
    public DbHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Abstract, so the subclass decides how a new booking is stored and reaches the views.
     */
    public abstract void setBooking(@Nullable UpcomingBooking booking);

    public abstract void setDbHelper(@Nullable DbHelper dbHelper);
}
