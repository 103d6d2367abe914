/*
 * Abstract data-binding base for a layout with one title TextView; subclasses fill the remaining
 * content in bindContent.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    public BaseContentBinding(Object _bindingComponent, View _root, TextView titleText) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

    public abstract void bindContent();
}
