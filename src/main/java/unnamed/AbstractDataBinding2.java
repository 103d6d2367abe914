/*
 * Abstract data-binding base over a root view that passes zero as its observable local field
 * count.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDataBinding2 extends ViewDataBinding {
    public AbstractDataBinding2(Object obj, View view) {
        super(obj, view, 0);
    }
}
