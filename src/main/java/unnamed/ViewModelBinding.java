/*
 * Abstract data binding that holds a DbHelper view model and is created with zero local fields;
 * subclasses implement setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding extends ViewDataBinding {
    public DbHelper viewModel;

    public ViewModelBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public abstract void setViewModel(DbHelper viewModel);
}
