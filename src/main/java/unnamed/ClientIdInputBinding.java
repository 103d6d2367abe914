package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;
import com.belmelio.app.rfb.view.CustomTextInputLayout;

public final class ClientIdInputBinding extends ClientIdInputBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.tilClientId, 4);
    }

    public ClientIdInputBinding(BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ClientIdInputBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, checkBindings(bindings), (TextView) bindings[2]);
        this.etClientId.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pdpPhotoBinding.setTag(null);
        root.setTag(DataBindingIds.dataBinding, this);
        invalidateAll();
    }

    // Casts the bound views and verifies that the included toolbar has all its required children.
    private static EditText checkBindings(Object[] bindings) {
        EditText etClientId = (EditText) bindings[1];
        Object include = bindings[3];
        checked:
        {
            if (include != null) {
                View includeView = (View) include;
                Toolbar toolbar = (Toolbar) includeView;
                int missingId = R.id.btn_tool_bar_back;
                if ((ImageButton) Views.findChildViewById(R.id.btn_tool_bar_back, includeView) != null) {
                    missingId = R.id.img_logo;
                    if ((ImageView) Views.findChildViewById(R.id.img_logo, includeView) != null) {
                        missingId = R.id.toolbarBtnSkip;
                        if ((Button) Views.findChildViewById(R.id.toolbarBtnSkip, includeView) != null) {
                            missingId = R.id.txt_title;
                            if ((TextView) Views.findChildViewById(R.id.txt_title, includeView) != null) {
                                break checked;
                            }
                        }
                    }
                }
                String resourceName = includeView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        CustomTextInputLayout layout = (CustomTextInputLayout) bindings[4];
        return etClientId;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DbHelper ViewModel) {
        this.pdpSectionBinding = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        p2mPKI2vXb();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clientIdViewModelMainLabel = null;
        java.lang.String clientIdViewModelSubmitLabel = null;
        DbHelper ViewModel = pdpSectionBinding;

        if ((dirtyFlags & 0x3L) != 0) {
                if (ViewModel != null) {
                    clientIdViewModelMainLabel = ViewModel.getLabel("rfb_client_id");
                    clientIdViewModelSubmitLabel = ViewModel.getLabel("fe_submit");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.etClientId.setHint(clientIdViewModelMainLabel);
            BindingAdapters.setText(this.pdpPhotoBinding, clientIdViewModelSubmitLabel);
        }
    }
}
