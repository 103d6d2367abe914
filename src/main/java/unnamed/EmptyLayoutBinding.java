/*
 * Binding base with no view fields. It passes the component and root upward and observes zero
 * fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
   public EmptyLayoutBinding(Object _bindingComponent, View _root) {
      super(_bindingComponent, _root, 0);
   }
}
