/*
 * Base data binding exposing a dialog's primary and secondary buttons, an icon button, the button
 * container, and title and subtitle text as fields the constructor sets once.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageButton iconButton;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public DialogActionsBinding(final Object o, final View view, final Button primaryButton, final Button secondaryButton, final ImageButton iconButton, final LinearLayout buttonContainer, final TextView titleText, final TextView subtitleText) {
        // The 0 is the number of observable local fields, so ViewDataBinding sets up no field
        // listeners for this layout.
        super(o, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconButton = iconButton;
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
