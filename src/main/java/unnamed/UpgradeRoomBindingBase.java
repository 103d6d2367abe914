/*
 * Abstract data-binding base for an upgrade-room layout that holds six views and two bound
 * variables, handler and roomData, which subclasses assign through the abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.UpgradeRoomData;

public abstract class UpgradeRoomBindingBase extends ViewDataBinding {

    public DbHelper handler;
    @NonNull
    public final ImageView imageCloseButton;
    @NonNull
    public final TextView currentRoomLabel;
    @NonNull
    public final TextView upgradeRoomText;
    @NonNull
    public final TextView totalPayableLabel;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleText;
    public UpgradeRoomData roomData;

    /**
     * Views arrive in a different order from the fields, with closeIcon before imageCloseButton
     * and titleText third, so callers must follow this parameter list.
     */
    public UpgradeRoomBindingBase(Object obj,
                           View view,
                           ImageView closeIcon,
                           ImageView imageCloseButton,
                           TextView titleText,
                           TextView currentRoomLabel,
                           TextView upgradeRoomText,
                           TextView totalPayableLabel) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(obj, view, 0);

        this.closeIcon = closeIcon;
        this.imageCloseButton = imageCloseButton;
        this.titleText = titleText;
        this.currentRoomLabel = currentRoomLabel;
        this.upgradeRoomText = upgradeRoomText;
        this.totalPayableLabel = totalPayableLabel;

    }

    public abstract void setHandler(DbHelper labelProvider);

    public abstract void setRoomData(UpgradeRoomData roomData);
}
