/*
 * Abstract data binding base that always passes 0 as the ViewDataBinding local field count.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDataBinding extends ViewDataBinding {


    public AbstractDataBinding(Object component, View view) {
        super(component, view, 0);
    }
}
