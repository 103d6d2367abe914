package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The data binding of lyt_addon_sucess_dialog.xml that DataBinderMapperImpl creates for the layout (MenuPopupSucessDialogFragment), written
 * by hand as the generated Impl of OfferRowBinding: it finds the layout's views by id; the layout binds no
 * expressions, so a variable set on it is only kept.
 */
public final class AddonSuccessDialogBinding extends OfferRowBinding {
    public long mDirtyFlags = -1L;

    public AddonSuccessDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (AppCompatImageView) root.findViewById(R.id.logoImage),
                (AppCompatTextView) root.findViewById(R.id.nameText),
                (AppCompatTextView) root.findViewById(R.id.descriptionText),
                (AppCompatTextView) root.findViewById(R.id.priceText));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(DbHelper item) {
        this.data = item;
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
