/*
 * Holds nine views of the cross-bundling dialog, each looked up by id in the constructor. It
 * declares no variables and observes nothing, so executeBindings is empty and setVariable returns
 * false for every id.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

/**
 * Binding of layout_cross_bundling_dialog_view.xml (DataBinderMapperImpl; CrossBundlingRewardDialogFragment), written
 * by hand as data binding generates it: the views by id, and no variables.
 */
public class CrossBundlingDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView congratsTitle;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView rewardIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView callFeedbackFlag;
    @NonNull
    public final TextView expiryText;

    public CrossBundlingDialogBinding(@Nullable Object component, @NonNull View root) {
        // 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // never has anything to act on.
        super(component, root, 0);
        this.closeButton = root.findViewById(R.id.close_button);
        this.actionButton = root.findViewById(R.id.action_button);
        this.congratsTitle = root.findViewById(R.id.congratsTitle);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.rewardIcon = root.findViewById(R.id.rewardIcon);
        this.titleText = root.findViewById(R.id.titleText);
        this.subtitleText = root.findViewById(R.id.subtitleText);
        this.callFeedbackFlag = root.findViewById(R.id.callFeedbackFlag);
        this.expiryText = root.findViewById(R.id.expiryText);
        // The tag is cleared first, then setRootTag stores this binding on the root so the
        // data-binding library can later find it from the view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules executeBindings, which here changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, nothing can be waiting to be bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // false tells the caller the variable id is not known to this layout.
        return false;
    }
}
