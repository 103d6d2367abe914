/*
 * Binds an UpgradeRoomData and a DbHelper to the views of the upgrade-room dialog. The constructor
 * maps the inflated layout into an array of views, clears their binding tags and schedules a full
 * first bind. setRoomData and setHandler store a variable, set its bit in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views tied to changed inputs: bit 1 for room data, bit 2 for the handler and bit 4 for
 * everything.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.belmelio.app.model.UpgradeRoomData;
import com.belmelio.app.ui.widget.StrikeThroughTextView;

public final class UpgradeRoomDialogBinding extends UpgradeBookingBinding {
    /**
     * Maps ids of layout views that have no binding expressions to their slots, 16 to 23, in the
     * array built by mapBindings.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts as -1, with all bits set, until invalidateAll resets it.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(com.belmelio.app.R.id.lyt_upgrade_top, 16);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.img_close_btn, 17);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.txt_paid_amt, 18);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.cardview_current, 19);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.cardView_upgrade, 20);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.lyt_dis_rel, 21);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.txt_percent_dis, 22);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.materialRippleLayout, 23);
    }

    public UpgradeRoomDialogBinding(DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 24-slot array, one slot per view index from 0 to 23, which the
        // private constructor casts by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 24, null, VIEW_ID_MAP));
    }

    private UpgradeRoomDialogBinding(DataBindingComponent component, View view, Object[] objects) {

        // Argument order follows the superclass constructor, so each index must match the view
        // expected in that position.
        super(component, view,
                (ImageView) objects[17],
                (ImageView) objects[2],
                (ImageView) objects[6],
                (TextView) objects[12],
                (TextView) objects[14],
                (TextView) objects[3],
                (TextView) objects[5],
                (TextView) objects[4],
                (TextView) objects[1],
                (TextView) objects[13],
                (TextView) objects[18],
                (TextView) objects[22],
                (StrikeThroughTextView) objects[15],
                (TextView) objects[7],
                (TextView) objects[9],
                (TextView) objects[11],
                (StrikeThroughTextView) objects[10],
                (TextView) objects[8]);
        CardView upgradeCard = (CardView) objects[20];
        CardView currentCard = (CardView) objects[19];
        RelativeLayout discountLayout = (RelativeLayout) objects[21];
        ConstraintLayout topLayout = (ConstraintLayout) objects[16];
        MaterialRippleLayout rippleLayout = (MaterialRippleLayout) objects[23];

        // Clears the tags the layout uses to locate bound views, now that mapBindings has
        // collected them.
        imageCloseButton.setTag(null);
        titleImage.setTag(null);
        ((RelativeLayout) objects[0]).setTag(null);
        payAtHotelLabel.setTag(null);
        upgradeRoomText.setTag(null);
        currentRoomLabel.setTag(null);
        totalPriceLabel.setTag(null);
        nearByLandmarksLabel.setTag(null);
        dialogTitleLabel.setTag(null);
        totalPayableLabel.setTag(null);
        priceFormatter.setTag(null);
        upgradeToLabel.setTag(null);
        discountLabel.setTag(null);
        roomTypeLabel.setTag(null);
        hotelName.setTag(null);
        roomNameLabel.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then requests the
        // first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setHandler(DbHelper labelProvider) {
        // The field belongs to the superclass; bit 2 makes the next executeBindings refresh only
        // the label texts.
        super.handler = labelProvider;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // notifyChange alerts property listeners, and requestRebind schedules executeBindings
        // rather than running it here.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String sb;
        String sb2;
        String sb3;
        String sb4;
        String sb5;
        String label;
        String label2;
        String label3;
        String label4;
        String label5;
        // Copying and zeroing the flags under the lock means that a setter called during this pass
        // sets a fresh bit, which triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UpgradeRoomData upgradeRoomData = this.roomData;
        DbHelper handler = this.handler;
        String landmarks;
        String roomName;
        String roomType;
        String shDefaultRoomName;
        String shDefaultRoomImage;
        // Mask 5 means room data or full invalidation. After setRoomData alone the flags are 1, so
        // 1 & 5 = 1 runs this block, while 1 & 6 = 0 skips the label block.
        if ((dirtyFlags & 5L) != 0L) {
            double paidAmount;
            String currencySymbol;
            double shRoomPrice;
            double shRoomDiscountPrice;
            double totalPayable;
            double shDefaultRoomPrice;
            // With no room data, amounts fall back to 0.0 and texts to null, so the price texts
            // are built from zero amounts and a null symbol.
            if (upgradeRoomData != null) {
                paidAmount = upgradeRoomData.component6();
                roomName = upgradeRoomData.component3();
                shDefaultRoomImage = upgradeRoomData.component12();
                shDefaultRoomName = upgradeRoomData.component9();
                currencySymbol = upgradeRoomData.getCurrencySymbol();
                shRoomPrice = upgradeRoomData.component11();
                shRoomDiscountPrice = upgradeRoomData.component8();
                totalPayable = upgradeRoomData.component5();
                shDefaultRoomPrice = upgradeRoomData.component1();
                landmarks = upgradeRoomData.component10();
                roomType = upgradeRoomData.component7();
            } else {
                paidAmount = 0.0;
                currencySymbol = null;
                landmarks = null;
                roomType = null;
                shRoomPrice = 0.0;
                shRoomDiscountPrice = 0.0;
                roomName = null;
                shDefaultRoomImage = null;
                shDefaultRoomName = null;
                totalPayable = 0.0;
                shDefaultRoomPrice = 0.0;
            }
            // Each amount is formatted with the root view's context, and the currency symbol is
            // URL-decoded once and reused.
            String valueToDisplay = AppUtils.formatCurrencyForUser(getRoot().getContext(), paidAmount);

            String urlDecode = AppUtils.urlDecode(currencySymbol);
            String shRoomPriceText = AppUtils.formatCurrencyForUser(getRoot().getContext(), shRoomPrice);
            String shRoomDiscountPriceText = AppUtils.formatCurrencyForUser(getRoot().getContext(), shRoomDiscountPrice);
            String totalPayableText = AppUtils.formatCurrencyForUser(getRoot().getContext(), totalPayable);
            String shDefaultRoomPriceText = AppUtils.formatCurrencyForUser(getRoot().getContext(), shDefaultRoomPrice);

            // MiscUtils2.concat joins the decoded symbol, placed first, with each formatted amount
            // to make the five price strings.
            sb = MiscUtils2.concat(urlDecode, valueToDisplay);
            sb2 = MiscUtils2.concat(urlDecode, shRoomPriceText);
            sb3 = MiscUtils2.concat(urlDecode, shRoomDiscountPriceText);
            sb4 = MiscUtils2.concat(urlDecode, totalPayableText);
            sb5 = MiscUtils2.concat(urlDecode, shDefaultRoomPriceText);

        } else {
            // These are placeholders only; room-data views are written under the same mask 5, so
            // these nulls never reach them.
            roomType = null;
            sb5 = null;
            sb = null;
            sb3 = null;
            sb4 = null;
            sb2 = null;
            roomName = null;
            shDefaultRoomImage = null;
            shDefaultRoomName = null;
            landmarks = null;
        }
        // Mask 6 means handler or full invalidation. Labels are looked up by key, and a null
        // handler leaves them all null, so null is written to the label views.
        if ((dirtyFlags & 6L) != 0L) {
            if (handler != null) {
                label2 = handler.getLabel("rc_upgrade_room_dialog");
                label4 = handler.getLabel("rc_upgrade_to");
                label5 = handler.getLabel("pm_total_payable_amount");
                label3 = handler.getLabel("pm_pay_at_hotel");
                label = handler.getLabel("rc_your_current_room");
            } else {
                label = null;
                label2 = null;
                label3 = null;
                label4 = null;
                label5 = null;
            }
        } else {
            // These nulls are never written out, because the block that applies labels uses the
            // same mask 6.
            label = null;
            label2 = null;
            label3 = null;
            label4 = null;
            label5 = null;
        }
        // Writes the room-data values; the two images go through AppViewModel.loadImage and two
        // prices go through setStrikeText.
        if ((dirtyFlags & 5L) != 0L) {
            AppViewModel.loadImage(this.imageCloseButton, shDefaultRoomImage);
            AppViewModel.loadImage(this.titleImage, shDefaultRoomName);
            TextViewBindingAdapter.setText(this.upgradeRoomText, sb5);
            TextViewBindingAdapter.setText(this.totalPriceLabel, sb2);
            TextViewBindingAdapter.setText(this.nearByLandmarksLabel, landmarks);
            this.priceFormatter.setStrikeText(sb3);
            TextViewBindingAdapter.setText(this.discountLabel, sb4);
            TextViewBindingAdapter.setText(this.roomTypeLabel, roomType);
            this.hotelName.setStrikeText(sb);
            TextViewBindingAdapter.setText(this.roomNameLabel, roomName);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.payAtHotelLabel, label3);
            TextViewBindingAdapter.setText(this.currentRoomLabel, label);
            TextViewBindingAdapter.setText(this.dialogTitleLabel, label2);
            TextViewBindingAdapter.setText(this.totalPayableLabel, label5);
            TextViewBindingAdapter.setText(this.upgradeToLabel, label4);
        }
    }

    @Override
    public final void setRoomData(UpgradeRoomData upgradeRoomData) {
        // Bit 1 limits the next pass to views fed by room data and leaves the labels untouched.
        this.roomData = upgradeRoomData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing it replaces any pending bits, but 4 matches both
            // masks 5 and 6, so every view is rebound and nothing is skipped.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the initial -1 before the constructor's
            // invalidateAll.
            return mDirtyFlags != 0L;
        }
    }
}
