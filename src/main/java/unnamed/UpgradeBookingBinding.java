/*
 * Abstract data-binding base for the room-upgrade dialog. It holds eighteen views as final fields,
 * set once by the constructor, and two nullable variables, roomData and handler, which subclasses
 * store through the abstract setters. The alias pairs route writes through those setters, so the
 * subclass's logic runs whichever name a caller uses; the alias getters read the stored fields
 * directly. Variables cannot be set by binding id, since setVariable accepts none.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.model.UpgradeRoomData;
import com.belmelio.app.ui.widget.StrikeThroughTextView;

/**
 * The generated abstract binding of dialog_upgrade_booking.xml (the room-upgrade offer), written by
 * hand: the views in the order UpgradeRoomDialogBinding (its implementation) hands them over, and the
 * variables roomData (the offer) and handler (the labels). UpgradeBookingDialog and the upgrade
 * observers read some of them under their own names: the getters/setters below are those names.
 */
public abstract class UpgradeBookingBinding extends ViewDataBinding {
    public final ImageView imageCloseButton;
    public final ImageView titleImage;
    public final ImageView icon;
    public final TextView payAtHotelLabel;
    public final TextView upgradeRoomText;
    public final TextView currentRoomLabel;
    public final TextView totalPriceLabel;
    public final TextView nearByLandmarksLabel;
    public final TextView dialogTitleLabel;
    public final TextView totalPayableLabel;
    public final TextView paidAmountText;
    public final TextView discountText;
    /**
     * Two of the views, priceFormatter and hotelName, are StrikeThroughTextView rather than plain
     * TextView, so callers get that subclass's type without a cast.
     */
    public final StrikeThroughTextView priceFormatter;
    public final TextView upgradeToLabel;
    public final TextView discountLabel;
    public final TextView roomTypeLabel;
    public final StrikeThroughTextView hotelName;
    public final TextView roomNameLabel;

    /**
     * Both variables stay null until a setter runs, and subclasses write them. Any getter below
     * can return null, and readers must handle it.
     */
    @Nullable
    protected UpgradeRoomData roomData;
    @Nullable
    protected DbHelper handler;

    protected UpgradeBookingBinding(Object component, View root, ImageView imageCloseButton,
            ImageView titleImage, ImageView icon, TextView payAtHotelLabel, TextView upgradeRoomText,
            TextView currentRoomLabel, TextView totalPriceLabel, TextView nearByLandmarksLabel,
            TextView dialogTitleLabel, TextView totalPayableLabel, TextView paidAmountText,
            TextView discountText, StrikeThroughTextView priceFormatter, TextView upgradeToLabel,
            TextView discountLabel, TextView roomTypeLabel, StrikeThroughTextView hotelName,
            TextView roomNameLabel) {
        // The 0 passed here is the count of observable local fields. No field changes are tracked,
        // which matches onFieldChange always returning false.
        super(component, root, 0);
        this.imageCloseButton = imageCloseButton;
        this.titleImage = titleImage;
        this.icon = icon;
        this.payAtHotelLabel = payAtHotelLabel;
        this.upgradeRoomText = upgradeRoomText;
        this.currentRoomLabel = currentRoomLabel;
        this.totalPriceLabel = totalPriceLabel;
        this.nearByLandmarksLabel = nearByLandmarksLabel;
        this.dialogTitleLabel = dialogTitleLabel;
        this.totalPayableLabel = totalPayableLabel;
        this.paidAmountText = paidAmountText;
        this.discountText = discountText;
        this.priceFormatter = priceFormatter;
        this.upgradeToLabel = upgradeToLabel;
        this.discountLabel = discountLabel;
        this.roomTypeLabel = roomTypeLabel;
        this.hotelName = hotelName;
        this.roomNameLabel = roomNameLabel;
    }

    public abstract void setRoomData(@Nullable UpgradeRoomData roomData);

    public abstract void setHandler(@Nullable DbHelper handler);

    // UpgradeBookingDialog's and the observers' names.
    @Nullable public UpgradeRoomData getUpgradeRoomData() { return roomData; }
    /**
     * A null argument is passed straight through to setRoomData; what that does depends on the
     * subclass.
     */
    public void setData(@Nullable UpgradeRoomData data) { setRoomData(data); }
    /**
     * getViewModel and getDataManager both return the same handler field, so they are two names
     * for one object.
     */
    @Nullable public DbHelper getViewModel() { return handler; }
    public void setViewModel(@Nullable DbHelper viewModel) { setHandler(viewModel); }
    @Nullable public DbHelper getDataManager() { return handler; }
    /** The "pay at hotel" confirm button (txt_action_btn). */
    public TextView getFooterLayout() { return payAtHotelLabel; }
    /** The offer headline ("room_upgrade_desc" with the price and the upgraded room type). */
    public TextView getUpgradeDescription() { return dialogTitleLabel; }

    /**
     * With no observed fields, no change notification ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Setting a variable by its id is always reported as unknown and stores nothing. Only the
     * typed setters or their aliases reach roomData and handler.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
