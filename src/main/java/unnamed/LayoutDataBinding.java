/*
 * Abstract data binding for a layout with an image, a title, a subtitle and an action button. It
 * holds the four views handed to its constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDataBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public LayoutDataBinding(Object _bindingComponent, View _root, ImageView image, TextView title, TextView subtitle, Button actionButton) {
        // The 0 is the number of observable local fields, so this binding watches none.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
    }
}
