/*
 * Abstract data binding for a row made of an action button, its container, and title and subtitle
 * texts. Subclasses implement setViewModel to receive the DbHelper instance, and the constructor
 * passes zero observed fields to the base binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * Not final, unlike the view fields. It is meant to change through setViewModel after
     * construction.
     */
    public DbHelper viewModel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public abstract void setViewModel(DbHelper dbHelper);

    public ButtonRowBinding(Object bindingComponent, View root, Button actionButton, LinearLayout buttonContainer, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
