/*
 * Holds the views of the upcoming-booking layout as public fields. A subclass looks them up and
 * passes them to the protected constructor, which only stores them, so code that uses the binding
 * reads the views directly and sets their content itself.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.util.RoundRectCornerImageView;

/**
 * The data-binding base of fragment_lsupcoming_booking.xml (CommonFaqItemBinding4 is its generated Impl, which DataBinderMapperImpl
 * creates), written by hand as data binding generates it: the layout's views, handed over by the Impl.
 * The layout binds no variables.
 */
public abstract class LsUpcomingBookingDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnOne;

    @NonNull
    public final TextView btnTwo;

    @NonNull
    public final RoundRectCornerImageView imgHotel;

    @NonNull
    public final TextView txtAreaName;

    @NonNull
    public final TextView txtDateTime;

    @NonNull
    public final TextView txtHotelName;

    @NonNull
    public final TextView txtNeedHelp;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final ConstraintLayout hotelDetailModel;

    protected LsUpcomingBookingDataBinding(Object bindingComponent, View root, TextView btnOne, TextView btnTwo, RoundRectCornerImageView imgHotel, TextView txtAreaName, TextView txtDateTime, TextView txtHotelName, TextView txtNeedHelp, TextView txtRating, TextView txtTitle, ConstraintLayout hotelDetailModel) {
        // The zero tells the base class there are no observed fields to track.
        super(bindingComponent, root, 0);
        this.btnOne = btnOne;
        this.btnTwo = btnTwo;
        this.imgHotel = imgHotel;
        this.txtAreaName = txtAreaName;
        this.txtDateTime = txtDateTime;
        this.txtHotelName = txtHotelName;
        this.txtNeedHelp = txtNeedHelp;
        this.txtRating = txtRating;
        this.txtTitle = txtTitle;
        this.hotelDetailModel = hotelDetailModel;
    }

    /**
     * Every variable id returns false, so data binding cannot push any value into these views;
     * their content comes only from code that uses the fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Returning false means no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
