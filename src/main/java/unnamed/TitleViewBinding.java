/*
 * Data binding base that keeps a layout's title text view; the 0 passed to ViewDataBinding is its
 * count of observed local fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    public TitleViewBinding(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }
}
