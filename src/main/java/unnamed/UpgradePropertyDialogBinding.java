/*
 * Concrete binding for the upgrade-property dialog. The constructor finds nine views by id, hands
 * them to the base, tags the root and marks the binding dirty. The two setters only store the
 * handler and nudge data and write no view, so executeBindings just clears the dirty flag. The
 * flag is read and written under the instance lock.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belmelio.app.R;
import com.belmelio.app.model.NudgeArr;

/**
 * The data binding of dialog_upgrade_property.xml that DataBinderMapperImpl creates for the layout, written by hand as
 * the generated Impl of DialogUpgradePropertyBinding (UpgradeProprtyDialog): it finds the layout's views by id; the
 * layout binds no expressions, so a variable set on it is only kept.
 */
public class UpgradePropertyDialogBinding extends DialogUpgradePropertyBinding {
    /**
     * All bits are set at first, so the binding counts as pending from construction; invalidateAll
     * then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public UpgradePropertyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An id absent from root gives null, and casting null succeeds. A missing view therefore
        // reaches the base as null rather than failing here.
        super(bindingComponent, root,
                (Button) root.findViewById(R.id.action_button),
                (Button) root.findViewById(R.id.skipButton),
                (ImageView) root.findViewById(R.id.closeIcon),
                (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.roomNameText),
                (ImageView) root.findViewById(R.id.roomImageView),
                (ImageView) root.findViewById(R.id.backgroundImageView),
                (TextView) root.findViewById(R.id.priceText),
                (TextView) root.findViewById(R.id.extraText));
        // setRootTag stores this binding on the root view, as ViewDataBinding does so that the
        // binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Storing neither changes mDirtyFlags nor calls requestRebind, so a new handler or nudge
     * leaves the views as they were.
     */
    @Override
    public void setHandler(@Nullable DbHelper handler) {
        this.mHandler = handler;
    }

    @Override
    public void setNudgeArr(@Nullable NudgeArr nudgeArr) {
        this.mNudgeArr = nudgeArr;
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
        // After this, hasPendingBindings reports false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
