package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The data binding of help_feedback_lyt.xml that DataBinderMapperImpl creates for the layout (HelpCommonFeedbackFragment), written
 * by hand as the generated Impl of RelativeLayoutBinding: it finds the layout's views by id; the layout binds no
 * expressions, so a variable set on it is only kept.
 */
public final class HelpFeedbackBinding extends RelativeLayoutBinding {
    public long mDirtyFlags = -1L;

    public HelpFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (RelativeLayout) root.findViewById(R.id.rootLayout),
                (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.amountText),
                (TextView) root.findViewById(R.id.txt_no),
                (TextView) root.findViewById(R.id.txt_yes));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DbHelper viewModel) {
        this.viewModel = viewModel;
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
