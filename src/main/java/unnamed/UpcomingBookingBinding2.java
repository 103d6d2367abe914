package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.help.UpcomingBooking;

/**
 * Abstract data-binding base for an upcoming-booking item. It holds seven views from the generated
 * subclass and the viewModel variable, and declares setters for the booking and the view model.
 */
public abstract class UpcomingBookingBinding2 extends ViewDataBinding {

    /**
     * Stays null until a subclass setViewModel stores it.
     */
    public DbHelper mViewModel;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout bookingContainer;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views in
     * exactly this sequence.
     */
    public UpcomingBookingBinding2(Object _bindingComponent, View _root, Button actionButton, ImageView iconImage, ImageView statusImage, ConstraintLayout bookingContainer, TextView titleText, TextView subtitleText, TextView dateText) {
        // Zero means the binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.statusImage = statusImage;
        this.bookingContainer = bookingContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
    }

    public abstract void setUpcomingBooking(UpcomingBooking p0);

    public abstract void setViewModel(DbHelper p0);

    /** The labels variable (the dialog reads it back as binding.viewModel). */
    public DbHelper getViewModel() {
        return mViewModel;
    }
}
