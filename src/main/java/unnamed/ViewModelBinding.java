package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base that holds a DbHelper, which subclasses set through setViewModel.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
    public DbHelper viewModel;

    public ViewModelBinding(View root, Object bindingComponent) {
        super(root, 0, bindingComponent);
    }

    public abstract void setViewModel(DbHelper viewModel);
}
