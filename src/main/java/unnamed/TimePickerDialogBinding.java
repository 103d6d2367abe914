/*
 * An abstract data-binding class that holds references to the views of a dialog with hour and
 * minute pickers. These are two radio options in a group, a constraint Group, a confirm button,
 * and text and image views for the title, value, hint, error and helper text. The generated
 * subclass supplies setModel, which binds a DbHelper model to these views. Every view field is
 * final and assigned once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final NumberPicker hourPicker;
    @NonNull
    public final RadioButton secondOption;
    @NonNull
    public final TextView errorView;

    /**
     * Holds the bound model; subclasses write it in their setModel implementation.
     */
    public DbHelper model;

    public abstract void setModel(DbHelper model);

    @NonNull
    public final NumberPicker minutePicker;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView caption;
    @NonNull
    public final RadioButton firstOption;

    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView helperView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Parameter order differs from the field declaration order, so callers must pass views in
     * exactly this sequence. Swapping two views of the same type, such as the two NumberPickers or
     * two TextViews, still compiles but binds the wrong view.
     */
    public TimePickerDialogBinding(
            Object dataBindingComponent,
            View root,
            TextView titleView,
            TextView subtitleView,
            TextView valueView,
            ImageView iconView,
            View divider,
            TextView labelView,
            RadioGroup optionGroup,
            Group contentGroup,
            TextView summaryView,
            TextView footerView,
            ImageView arrowIcon,
            TextView caption,
            NumberPicker hourPicker,
            NumberPicker minutePicker,
            RadioButton firstOption,
            TextView hintView,
            TextView errorView,
            TextView helperView,
            RadioButton secondOption,
            Button confirmButton) {
        // The third argument of the ViewDataBinding constructor is the number of observed local
        // fields, here zero.
        super(dataBindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.iconView = iconView;
        this.divider = divider;
        this.labelView = labelView;
        this.optionGroup = optionGroup;
        this.contentGroup = contentGroup;
        this.summaryView = summaryView;
        this.footerView = footerView;
        this.arrowIcon = arrowIcon;
        this.caption = caption;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.firstOption = firstOption;
        this.hintView = hintView;
        this.errorView = errorView;
        this.helperView = helperView;
        this.secondOption = secondOption;
        this.confirmButton = confirmButton;
    }
}
