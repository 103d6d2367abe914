/*
 * Holds the confirmation screen's button and two texts, looked up once by id in the constructor.
 * The binding hooks do no work, so callers set the text and click handling on these fields
 * directly.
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
 * Binding of activity_mfa_confirmation.xml (DataBinderMapperImpl), written by hand as data binding generates it:
 * the views by id, and no variables.
 */
public class MfaConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    public MfaConfirmationBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // setRootTag stores the binding under a keyed tag, so the later setTag(null), which clears
        // only the plain tag, leaves it attached.
        setRootTag(root);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.messageText = root.findViewById(R.id.messageText);
        this.titleText = root.findViewById(R.id.titleText);
        root.setTag(null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // No dirty state is kept, so the rebind only runs the empty executeBindings.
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
