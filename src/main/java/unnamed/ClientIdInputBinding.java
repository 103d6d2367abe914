/*
 * Binds a register screen that has a client-id field. The constructor finds five views by id on
 * the root. setDbHelper stores the helper and requests a rebind, after which executeBindings fills
 * the title, the field hint and the submit button from the helper's labels. The other overrides
 * report no pending work and ignore variable and field changes, so setDbHelper is the only path
 * that puts label text on screen.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;
import com.belmelio.app.rfb.view.CustomTextInputLayout;

/**
 * Binding of activity_red_doorz_for_business_register.xml (DataBinderMapperImpl,
 * RFBProfileRegisterActivity), written by hand as data binding generates it: the views by id and
 * the dbHelper variable, whose labels fill the title, the field's hint and the submit button.
 */
public class ClientIdInputBinding extends ViewDataBinding {
    @NonNull
    public final View include;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final CustomTextInputLayout tilClientId;
    @NonNull
    public final EditText edClientId;
    @NonNull
    public final TextView tvSubmit;
    @Nullable
    public DbHelper dbHelper;

    public ClientIdInputBinding(@Nullable Object component, @NonNull View root) {
        // Zero local observable fields, consistent with onFieldChange always returning false.
        super(component, root, 0);
        this.include = root.findViewById(R.id.include);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tilClientId = root.findViewById(R.id.tilClientId);
        this.edClientId = root.findViewById(R.id.edClientId);
        this.tvSubmit = root.findViewById(R.id.tvSubmit);
        // Clears any tag from the layout on the root before setRootTag attaches this binding to
        // it.
        root.setTag(null);
        setRootTag(root);
    }

    @Nullable
    public DbHelper getDbHelper() {
        return dbHelper;
    }

    public void setDbHelper(@Nullable DbHelper dbHelper) {
        this.dbHelper = dbHelper;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        DbHelper helper = this.dbHelper;
        // With no helper set, the views keep whatever text the layout gave them.
        if (helper != null) {
            helper.setTextLabel(tvTitle, "rfb_register_title");
            tilClientId.setHint(helper.getLabel("rfb_client_id"));
            helper.setTextLabel(tvSubmit, "submit");
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so callers asking about pending work never trigger an immediate rebind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id, so the helper cannot be set through setVariable; setDbHelper
        // is the only route.
        return false;
    }
}
