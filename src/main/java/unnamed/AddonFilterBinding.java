/*
 * Data-binding class for a layout holding a LinearLayoutCompat container and one button. It binds
 * no variables, so its only state is a dirty flag: invalidateAll raises it, hasPendingBindings
 * reads it and executeBindings clears it, all under the instance lock.
 */
package unnamed;

import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AddonFilterBinding extends AddonFilterBindingBase {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Registers btn_addon_filter under binding index 1, so mapBindings places that button in
        // slot 1 of the array it returns.
        idMap.put(com.belmelio.app.R.id.btn_addon_filter, 1);
    }

    public AddonFilterBinding(DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the view tree into an array of 2 slots; the private constructor casts
        // slot 0 to the container and slot 1 to the button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, idMap));
    }

    private AddonFilterBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[1], (LinearLayoutCompat) bindings[0]);
        addonFilterContainer.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
