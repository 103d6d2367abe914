/*
 * Declares the upgrade-property dialog's nine views and two binding variables for a data-binding
 * subclass. The subclass passes in views it has already found and implements the two setters,
 * while the getters here read the protected fields that those setters can write.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.NudgeArr;

/**
 * The data binding of dialog_upgrade_property.xml as UpgradeProprtyDialog reads it: the dialog's
 * views plus the handler and the first nudge, which the generated Impl (UpgradePropertyDialogBinding,
 * created by DataBinderMapperImpl) sets through the abstract setters.
 */
public abstract class DialogUpgradePropertyBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView roomNameText;
    @NonNull
    public final ImageView roomImageView;
    @NonNull
    public final ImageView backgroundImageView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView extraText;
    /**
     * Both start null, and the getters return null until a subclass assigns them.
     */
    protected DbHelper mHandler;
    protected NudgeArr mNudgeArr;

    protected DialogUpgradePropertyBinding(Object bindingComponent, View root, Button actionButton, Button skipButton,
                                           ImageView closeIcon, TextView titleText, TextView roomNameText,
                                           ImageView roomImageView, ImageView backgroundImageView, TextView priceText,
                                           TextView extraText) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, so no field
        // listeners are registered.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.skipButton = skipButton;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.roomNameText = roomNameText;
        this.roomImageView = roomImageView;
        this.backgroundImageView = backgroundImageView;
        this.priceText = priceText;
        this.extraText = extraText;
    }

    /**
     * Abstract, so each subclass decides how the value reaches mHandler and the views.
     */
    public abstract void setHandler(@Nullable DbHelper handler);

    @Nullable
    public DbHelper getHandler() {
        return mHandler;
    }

    public abstract void setNudgeArr(@Nullable NudgeArr nudgeArr);

    @Nullable
    public NudgeArr getNudgeArr() {
        return mNudgeArr;
    }
}
