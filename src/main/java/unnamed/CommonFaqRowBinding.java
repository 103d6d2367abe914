package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;
import com.belmelio.app.model.help.CommonFaqModelItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The data binding of common_faq_row_lyt.xml that DataBinderMapperImpl creates for the layout (FaqAdapter), written
 * by hand as the generated Impl of FaqItemBinding: it finds the layout's views by id; the layout binds no
 * expressions, so a variable set on it is only kept.
 */
public final class CommonFaqRowBinding extends FaqItemBinding {
    public long mDirtyFlags = -1L;

    public CommonFaqRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (ImageView) root.findViewById(R.id.img_arrow),
                (ConstraintLayout) root.findViewById(R.id.rootLayout),
                (TextView) root.findViewById(R.id.txtBookingType),
                (TextView) root.findViewById(R.id.txtDates));
        setRootTag(root);
        invalidateAll();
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
