/*
 * Data-binding class for a bottom sheet with date radio buttons and hour and minute pickers. It
 * maps the inflated view tree into the base binding's fields and tracks pending work in a
 * dirty-flag word. setModel and invalidateAll set flags and request a rebind. executeBindings
 * takes and clears the flags under the lock, then fills three text views from labels in the bound
 * DbHelper.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belmelio.app.R;

public final class TimePickerSheetBinding extends AddArrivalDataBottomsheetBinding {
    /**
     * Maps each untagged view ID to its slot in the array built by mapBindings; slots 0 to 3 come
     * from tagged views.
     */
    public static final SparseIntArray cachedViews;

    static {
        SparseIntArray sArr = new SparseIntArray();
        cachedViews = sArr;
        sArr.put(R.id.bottomsheetBgView, 4);
        sArr.put(R.id.homeFragIds, 5);
        sArr.put(R.id.crossIconIV, 6);
        sArr.put(R.id.bookingCountTV, 7);
        sArr.put(R.id.dashedLineFirstVW, 8);
        sArr.put(R.id.hotelIconIV, 9);
        sArr.put(R.id.hotelNameTV, 10);
        sArr.put(R.id.hotelAddressTV, 11);
        sArr.put(R.id.hotelBookingDates, 12);
        sArr.put(R.id.dot, 13);
        sArr.put(R.id.nightCountTV, 14);
        sArr.put(R.id.dashedLineSecondVW, 15);
        sArr.put(R.id.addArrivalLocIconIV, 16);
        sArr.put(R.id.addArrivalLocTitleTV, 17);
        sArr.put(R.id.addArrivalLocSubTitleTV, 18);
        sArr.put(R.id.dashedLineThirdVW, 19);
        sArr.put(R.id.dateTimeTitleTV, 20);
        sArr.put(R.id.datesRG, 21);
        sArr.put(R.id.startDateRB, 22);
        sArr.put(R.id.nextDateRB, 23);
        sArr.put(R.id.hourpickerContainer, 24);
        sArr.put(R.id.hourPicker, 25);
        sArr.put(R.id.minutePickerContainer, 26);
        sArr.put(R.id.minutePicker, 27);
    }

    public TimePickerSheetBinding(DataBindingComponent td, @NonNull View view) {
        // 28 is the slot count: the highest index used, 27, plus one.
        this(td, view, ViewDataBinding.mapBindings(td, view, 28, null, cachedViews));
    }

    private TimePickerSheetBinding(DataBindingComponent td, View view, Object[] os) {
        super(td, view, (TextView) os[18], (TextView) os[17], (TextView) os[7], (ImageView) os[6], (View) os[15], (TextView) os[20], (RadioGroup) os[21], (Group) os[5], (TextView) os[11], (TextView) os[12], (ImageView) os[9], (TextView) os[10], (NumberPicker) os[25], (NumberPicker) os[27], (RadioButton) os[23], (TextView) os[2], (TextView) os[14], (TextView) os[1], (RadioButton) os[22], (Button) os[3]);
        ((ScrollView) os[0]).setTag((Object) null);
        // Clears the tags that mapBindings used to find slots 0 to 3.
        this.hintView.setTag((Object) null);
        this.helperView.setTag((Object) null);
        this.confirmButton.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched from
        // the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Bit 0: model changed; bit 1: full rebind requested.
    public long mDirtyFlags = -1;

    @Override
    public final void setModel(DbHelper dbHelper) {
        this.model = dbHelper;
        synchronized (this) {
            // Sets bit 0 under the same lock executeBindings uses, so a change made during a
            // binding pass is not lost.
            mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String value00;
        String value0;
        String value;
        synchronized (this) {
            // Reading and clearing happen together; any bit set after this point triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DbHelper dbHelper = this.model;
        value00 = null;
        value0 = null;
        // Mask 3 covers both bits, so either a model change or a full rebind refreshes all three
        // labels; after invalidateAll, 2 & 3 = 2 and the text is set.
        if ((dirtyFlags & 3) != 0) {
            if (dbHelper != null) {
                value00 = dbHelper.getLabel("koolkost_next");
                value0 = dbHelper.getLabel("lbl_prev");
                value = dbHelper.getLabel("lbl_set_time");
            } else {
                // With no model, all three views get null text.
                value = null;
            }
            if ((dirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(this.hintView, value00);
                TextViewBindingAdapter.setText(this.helperView, value0);
                TextViewBindingAdapter.setText(this.confirmButton, value);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; this is enough because mask 3 treats both bits alike.
            mDirtyFlags = 2;
        }
        super.requestRebind();
    }
}
