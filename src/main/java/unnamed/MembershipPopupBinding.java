package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;
import com.belmelio.app.model.CheckInModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The data binding of red_membership_popup.xml that DataBinderMapperImpl creates for the layout (InAppPopupAdapter), written
 * by hand as the generated Impl of RedClubMembershipBinding: it finds the layout's views by id; the layout binds no
 * expressions, so a variable set on it is only kept.
 */
public final class MembershipPopupBinding extends RedClubMembershipBinding {
    public long mDirtyFlags = -1L;

    public MembershipPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (ImageView) root.findViewById(R.id.planImage),
                (TextView) root.findViewById(R.id.planName),
                (TextView) root.findViewById(R.id.planDescription),
                (TextView) root.findViewById(R.id.planPrice),
                (AppCompatButton) root.findViewById(R.id.action_button),
                (ProgressBar) root.findViewById(R.id.progressBar),
                (TextView) root.findViewById(R.id.planStatus));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void bindMembership(CheckInModel.PlanRedClubMembership membership) {
        this.mMembership = membership;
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
