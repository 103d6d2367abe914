package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of add_arrival_data_bottomsheet's data binding (was missing; TimePickerSheetBinding,
 * the mapper's binding of that layout, extends it and passes the views in this constructor's order).
 * Fields carry the names AddArrivalPlanAdapter reads; the three tag-bound views keep the names the
 * subclass writes (hintView = the "next" arrow, helperView = the "prev" arrow, confirmButton = "set time"),
 * and the getters below give the names the adapter and its listeners read for the same views.
 */
public abstract class AddArrivalDataBottomsheetBinding extends ViewDataBinding {
    /** addArrivalLocSubTitleTV: the meeting point. */
    @NonNull public final TextView clStartDate;
    /** addArrivalLocTitleTV: the meeting-point label. */
    @NonNull public final TextView clCompleteArr;
    /** bookingCountTV: the upcoming-booking count (homepage). */
    @NonNull public final TextView completeArrowIcon;
    /** crossIconIV: closes the sheet. */
    @NonNull public final ImageView fareDetailsIcon;
    /** dashedLineSecondVW. */
    @NonNull public final View hubUniversalTabLayout;
    /** dateTimeTitleTV: the check-in / check-out date-time label. */
    @NonNull public final TextView tvCheckBtnTitle;
    /** datesRG: the start-date / next-date choice. */
    @NonNull public final RadioGroup clRadioGrp;
    /** homeFragIds: the homepage-only views. */
    @NonNull public final Group tabLayout;
    /** hotelAddressTV. */
    @NonNull public final TextView tvCallReserve;
    /** hotelBookingDates: check-in - check-out. */
    @NonNull public final TextView tvBtnLbl;
    /** hotelIconIV. */
    @NonNull public final ImageView cvIndication;
    /** hotelNameTV. */
    @NonNull public final TextView tvPropDesc;
    @NonNull public final NumberPicker hourPicker;
    @NonNull public final NumberPicker minutePicker;
    /** nextDateRB: the booking's end date. */
    @NonNull public final RadioButton nextDateRB;
    /** binding_2: the "prev" arrow (lbl_prev). */
    @NonNull public final TextView helperView;
    /** nightCountTV. */
    @NonNull public final TextView ctConfirmTv;
    /** binding_1: the "next" arrow (koolkost_next). */
    @NonNull public final TextView hintView;
    /** startDateRB: the booking's start date. */
    @NonNull public final RadioButton ctNoStayDate;
    /** binding_3: the "set time" button (lbl_set_time). */
    @NonNull public final Button confirmButton;
    @Nullable protected DbHelper model;

    protected AddArrivalDataBottomsheetBinding(Object bindingComponent, View root, TextView clStartDate,
            TextView clCompleteArr, TextView completeArrowIcon, ImageView fareDetailsIcon, View hubUniversalTabLayout,
            TextView tvCheckBtnTitle, RadioGroup clRadioGrp, Group tabLayout, TextView tvCallReserve, TextView tvBtnLbl,
            ImageView cvIndication, TextView tvPropDesc, NumberPicker hourPicker, NumberPicker minutePicker,
            RadioButton nextDateRB, TextView helperView, TextView ctConfirmTv, TextView hintView, RadioButton ctNoStayDate,
            Button confirmButton) {
        super(bindingComponent, root, 0);
        this.clStartDate = clStartDate;
        this.clCompleteArr = clCompleteArr;
        this.completeArrowIcon = completeArrowIcon;
        this.fareDetailsIcon = fareDetailsIcon;
        this.hubUniversalTabLayout = hubUniversalTabLayout;
        this.tvCheckBtnTitle = tvCheckBtnTitle;
        this.clRadioGrp = clRadioGrp;
        this.tabLayout = tabLayout;
        this.tvCallReserve = tvCallReserve;
        this.tvBtnLbl = tvBtnLbl;
        this.cvIndication = cvIndication;
        this.tvPropDesc = tvPropDesc;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.nextDateRB = nextDateRB;
        this.helperView = helperView;
        this.ctConfirmTv = ctConfirmTv;
        this.hintView = hintView;
        this.ctNoStayDate = ctNoStayDate;
        this.confirmButton = confirmButton;
    }

    public abstract void setModel(@Nullable DbHelper model);

    /** The layout's one variable is model (set through setModel); no other variable or observable field. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public DbHelper getModel() {
        return model;
    }

    /** The "next" arrow (AddArrivalPlanAdapter). */
    @NonNull
    public TextView getEndArrowIcon() {
        return hintView;
    }

    /** The "prev" arrow (AddArrivalPlanAdapter). */
    @NonNull
    public TextView getStartArrowIcon() {
        return helperView;
    }

    /** The "set time" button (AddArrivalPlanAdapter). */
    @NonNull
    public Button getIvBtnConfirmArr() {
        return confirmButton;
    }

    /** The start-date option (TimeToggleListener). */
    @NonNull
    public RadioButton getComing() {
        return ctNoStayDate;
    }

    /** The end-date option, checked for next-day hours (BookingPickerValueListener). */
    @NonNull
    public RadioButton getFirstOption() {
        return nextDateRB;
    }

    /** The start-date option, checked for first-day hours (BookingPickerValueListener). */
    @NonNull
    public RadioButton getSecondOption() {
        return ctNoStayDate;
    }

    /** The hour picker (ClickDispatcher9 case 22, the start-date tap). */
    @NonNull
    public NumberPicker getSelectedValue() {
        return hourPicker;
    }
}
