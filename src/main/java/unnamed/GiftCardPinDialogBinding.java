/*
 * Mirrors a generated data binding class for a layout with no variables. The constructor looks up
 * five views by id. Every binding hook does nothing, so the binding never reports pending work and
 * rejects each variable.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

/**
 * Binding of dialog_gift_card_pin.xml (DataBinderMapperImpl; GiftCardPinDialog), written by hand as data binding
 * generates it: the views by id, and no variables.
 */
public class GiftCardPinDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final EditText pinInput;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final Button cancelButton;

    public GiftCardPinDialogBinding(@Nullable Object component, @NonNull View root) {
        // The 0 is the number of observable fields watched, which fits onFieldChange always
        // returning false.
        super(component, root, 0);
        this.titleText = root.findViewById(R.id.titleText);
        this.messageText = root.findViewById(R.id.messageText);
        this.pinInput = root.findViewById(R.id.pinInput);
        this.applyButton = root.findViewById(R.id.applyButton);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        // The layout's tag is cleared first, and then setRootTag records this binding on the root
        // view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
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
        // Returning false tells the caller that this layout declares no variable with that id.
        return false;
    }
}
