/*
 * Data-binding base class that holds typed references to the views of one booking row, plus the
 * bound booking. Subclasses implement setBooking to put the booking's values into those views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.CheckInModel;

public abstract class BookingItemBinding extends ViewDataBinding {
    /**
     * Public and not final; nothing here assigns it, so it stays null until something else sets
     * it.
     */
    public CheckInModel.Booking booking;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nightsText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView roomText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalText;

    public abstract void setBooking(CheckInModel.Booking booking);

    /**
     * The parameter order differs from the field order. Most parameters are TextViews, so passing
     * views in the wrong order still compiles but fills the wrong fields.
     */
    public BookingItemBinding(Object bindingComponent, View root, TextView titleText, TextView subtitleText,
            ImageView iconImage, TextView priceText, TextView dateText, TextView statusText, TextView roomText,
            TextView nightsText, TextView totalText, TextView noteText) {
        // The 0 is ViewDataBinding's local field count: this binding observes no observable fields
        // of its own.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.roomText = roomText;
        this.nightsText = nightsText;
        this.totalText = totalText;
        this.noteText = noteText;
    }
}
