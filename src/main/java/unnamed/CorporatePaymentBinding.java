/*
 * A hand-written view binding for the corporate-payment layout. It looks up each view once at
 * construction and wraps the two included layouts in their own bindings. No variables are bound,
 * so the data-binding hooks report nothing pending and accept nothing. inflate builds it with no
 * parent and no binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;

/**
 * Binding of corporate_paymt_lyt.xml (DataBinderMapperImpl, CorporatePaymentActivity), written by
 * hand as data binding generates it: the views by id and the two included layouts' bindings.
 */
public class CorporatePaymentBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding inclToolbar;
    @NonNull
    public final ItemLayoutBinding2 layoutAmountToBePaid;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtInstructions;
    @NonNull
    public final TextView txtSendLabel;

    public CorporatePaymentBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // The included layouts are wrapped by their own binding classes, reached through their
        // root views' ids.
        this.inclToolbar = ToolbarBinding.bind(root.findViewById(R.id.inclToolbar));
        this.layoutAmountToBePaid = ItemLayoutBinding2.bind(root.findViewById(R.id.layout_amount_to_be_paid));
        this.txtTitle = root.findViewById(R.id.txtTitle);
        this.txtMessage = root.findViewById(R.id.txt_message);
        this.txtInstructions = root.findViewById(R.id.txtInstructions);
        this.txtSendLabel = root.findViewById(R.id.txtSendLabel);
        // The root tag is cleared before setRootTag so that ViewDataBinding can store this binding
        // on the root and later map the view back to it.
        root.setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static CorporatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout params are not applied until the caller
        // attaches the view.
        return new CorporatePaymentBinding(null, inflater.inflate(R.layout.corporate_paymt_lyt, null, false));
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
        // Every variable id is rejected, since nothing in this binding reads one.
        return false;
    }
}
