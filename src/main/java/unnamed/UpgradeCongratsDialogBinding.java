package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;
import com.belmelio.app.model.UpgradeRoomData;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The data binding of upgrade_congrats_dialog_lyt.xml that DataBinderMapperImpl creates for the layout (UpgradeBookingSucessDialog), written
 * by hand as the generated Impl of UpgradeRoomBindingBase: it finds the layout's views by id and binds the title,
 * current room and total payable from the handler's labels and the room data.
 */
public final class UpgradeCongratsDialogBinding extends UpgradeRoomBindingBase {
    public long mDirtyFlags = -1L;

    public UpgradeCongratsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                (ImageView) root.findViewById(R.id.closeIcon),
                (ImageView) root.findViewById(R.id.imageCloseButton),
                (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.currentRoomLabel),
                (TextView) root.findViewById(R.id.upgradeRoomText),
                (TextView) root.findViewById(R.id.totalPayableLabel));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(DbHelper labelProvider) {
        this.handler = labelProvider;
    }

    @Override
    public void setRoomData(UpgradeRoomData roomData) {
        this.roomData = roomData;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // As the upgrade offer's binding: the labels from the handler, the room and its payable total from the room
        // data (its upgraded room type and price).
        UpgradeRoomData upgradeRoomData = this.roomData;
        DbHelper handler = this.handler;
        if (dirtyFlags != 0L && handler != null && upgradeRoomData != null) {
            String totalPayableText = AppUtils.formatCurrencyForUser(getRoot().getContext(), upgradeRoomData.component5());
            TextViewBindingAdapter.setText(this.titleText, handler.getLabel("congrats_your_are_upgrade"));
            TextViewBindingAdapter.setText(this.currentRoomLabel, handler.getLabel("rc_your_current_room"));
            TextViewBindingAdapter.setText(this.upgradeRoomText, upgradeRoomData.component3());
            TextViewBindingAdapter.setText(this.totalPayableLabel, handler.getLabel("pm_total_payable_amount") + " "
                    + MiscUtils2.concat(AppUtils.urlDecode(upgradeRoomData.getCurrencySymbol()), totalPayableText));
        }
    }
}
