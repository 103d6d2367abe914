/*
 * Data-binding base that keeps a TextView and a Button from its root view; the 0 passed up
 * declares no locally observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
    public TextButtonBinding(Object _bindingComponent, View _root, TextView text, Button but) {
        super(_bindingComponent, _root, 0);
        this.textView = text;
        this.button = but;
    }
}
