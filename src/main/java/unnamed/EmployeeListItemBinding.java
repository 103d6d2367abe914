package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The data binding of adapter_employee_list.xml that DataBinderMapperImpl creates for the layout (EmployeeListAdapter), written
 * by hand as the generated Impl of BaseContentBinding: it finds the layout's views by id; the layout binds no
 * expressions, so a variable set on it is only kept.
 */
public final class EmployeeListItemBinding extends BaseContentBinding {
    public long mDirtyFlags = -1L;

    public EmployeeListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.titleText));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void bindContent() {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
