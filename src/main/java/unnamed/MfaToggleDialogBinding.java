/*
 * Holds the description, confirmation text and two buttons of the MFA enable/disable dialog, each
 * found by id once when the binding is built. Nothing is bound by expression, so the dialog's own
 * code fills these fields and wires them itself.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

/**
 * Binding of layout_mfa_enable_disable_dialog.xml (DataBinderMapperImpl), written by hand as data binding generates it:
 * the views by id, and no variables.
 */
public class MfaToggleDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final Button toggleButton;
    @NonNull
    public final TextView confirmationText;
    @NonNull
    public final Button cancelButton;

    public MfaToggleDialogBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.descriptionView = root.findViewById(R.id.descriptionView);
        this.toggleButton = root.findViewById(R.id.toggleButton);
        this.confirmationText = root.findViewById(R.id.confirmationText);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        // The plain tag is cleared first, then setRootTag attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // With no dirty state, this only schedules a rebind whose executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }
}
