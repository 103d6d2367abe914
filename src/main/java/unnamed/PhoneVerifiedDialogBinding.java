/*
 * Holds the three views of the phone-verified confirmation dialog for the code that shows it.
 * There is nothing to bind, so the rebind, change and variable hooks do nothing or report false.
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
 * Binding of layout_phone_verified_confirmation_dialog.xml (DataBinderMapperImpl), written by hand as data binding generates it:
 * the views by id, and no variables.
 */
public class PhoneVerifiedDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView turnOnTitle;
    @NonNull
    public final Button primaryButton;

    public PhoneVerifiedDialogBinding(@Nullable Object component, @NonNull View root) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(component, root, 0);
        this.phoneLabel = root.findViewById(R.id.phoneLabel);
        this.turnOnTitle = root.findViewById(R.id.turnOnTitle);
        this.primaryButton = root.findViewById(R.id.primaryButton);
        root.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // executeBindings is empty, so a requested rebind changes nothing on screen.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
