package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * The data binding of layout_new_add_on_filter.xml (one add-on filter chip of the hotel lists: the
 * chip's button in its container), as data binding generates the abstract class; AddonFilterBinding
 * is its implementation.
 */
public abstract class AddonFilterBindingBase extends ViewDataBinding {
    public final Button btnAddonFilter;
    public final LinearLayoutCompat addonFilterContainer;

    protected AddonFilterBindingBase(Object bindingComponent, View root, Button btnAddonFilter,
            LinearLayoutCompat addonFilterContainer) {
        super(bindingComponent, root, 0);
        this.btnAddonFilter = btnAddonFilter;
        this.addonFilterContainer = addonFilterContainer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
