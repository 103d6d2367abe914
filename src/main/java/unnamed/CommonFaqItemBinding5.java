/*
 * Binds label strings looked up by key on a DbHelper model to the text views of a
 * check-in/check-out help layout. The constructor maps the inflated view tree into a 30-slot
 * array, passes the typed views to the superclass and schedules a first full bind. setModel marks
 * a dirty bit and requests a rebind. executeBindings later snapshots and clears the bits and
 * rewrites every label when either bit is set. The dirty bits are shared between these methods
 * under the instance lock.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.belmelio.app.R;

public final class CommonFaqItemBinding5 extends HelpCheckInOutBinding {
    /**
     * Views that have ids but no bound text get fixed slots 11 to 29 in the bindings array; slots
     * 0 to 10 hold the root layout and the text-bound views the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the model changed and bit 2 requests a full rebind; the all-ones start value is
     * replaced with 2 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.guideline6, 11);
        sViewsWithIds.put(R.id.guideline7, 12);
        sViewsWithIds.put(R.id.close_button, 13);
        sViewsWithIds.put(R.id.im_ec, 14);
        sViewsWithIds.put(R.id.chbx_ec, 15);
        sViewsWithIds.put(R.id.txt_ec_price, 16);
        sViewsWithIds.put(R.id.txt_ec_descp, 17);
        sViewsWithIds.put(R.id.im_lc, 18);
        sViewsWithIds.put(R.id.chbx_lc, 19);
        sViewsWithIds.put(R.id.txt_lc_price, 20);
        sViewsWithIds.put(R.id.txt_lc_descp, 21);
        sViewsWithIds.put(R.id.txt_request_send_static, 22);
        sViewsWithIds.put(R.id.txt_amt_payable, 23);
        sViewsWithIds.put(R.id.ll_frame_lyt, 24);
        sViewsWithIds.put(R.id.progress_bar, 25);
        sViewsWithIds.put(R.id.group_standard_time, 26);
        sViewsWithIds.put(R.id.group_purchased, 27);
        sViewsWithIds.put(R.id.group_lc, 28);
        sViewsWithIds.put(R.id.group_ec, 29);
    }

    public CommonFaqItemBinding5(DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty is the array size, one slot for each index 0 to 29 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private CommonFaqItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the superclass expects, in the order of its
        // parameters.
        super(bindingComponent, root, (Button) bindings[7], (CheckBox) bindings[15], (CheckBox) bindings[19],
                (ImageView) bindings[13], (Group) bindings[29], (Group) bindings[28], (Group) bindings[27],
                (Group) bindings[26], (ImageView) bindings[14], (ImageView) bindings[18],
                (ProgressBar) bindings[25], (ConstraintLayout) bindings[0], (TextView) bindings[23],
                (TextView) bindings[4], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[21],
                (TextView) bindings[20], (TextView) bindings[2], (TextView) bindings[22], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10]);
        // Sets the tag of the root and of each text-bound view back to null once mapBindings has
        // located them.
        this.btnPayAtHotel.setTag(null);
        this.rootLayout.setTag(null);
        this.txtEcTitle.setTag(null);
        this.txtEcStaticText.setTag(null);
        this.txtHeader.setTag(null);
        this.txtLcTitle.setTag(null);
        this.txtLcAvailable.setTag(null);
        this.txtLcStaticText.setTag(null);
        this.txtRequestSubmitted.setTag(null);
        this.txtStandardTime.setTag(null);
        this.txtStandardTimeSecondary.setTag(null);
        setRootTag(root);
        // Schedules the first bind so it runs even before any model is set; with no model every
        // bound text is set to null.
        invalidateAll();
    }

    @Override
    public final void setModel(DbHelper model) {
        this.model = model;
        // Sets bit 1 under the same lock executeBindings uses to read and clear the flags, so the
        // change cannot fall between its snapshot and its reset.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step; a setModel during the rest of this pass
        // sets a fresh bit and requests another bind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DbHelper model = this.model;
        String staticText = null;
        String ecText = null;
        String requestSubmittedText = null;
        String lateCheckText = null;
        String lcText = null;
        String payAtHotelText = null;
        String checkInTimeText = null;
        String lcAvailableText = null;
        // Mask 3 covers both bits, e.g. the value 2 left by the constructor gives 2 & 3 = 2, so
        // the block runs and every label is refreshed.
        if ((dirtyFlags & 3) != 0) {
            // With a null model all eight strings stay null and each view's text is cleared.
            if (model != null) {
                staticText = model.getLabel("help_checkin_checkout_static_text");
                ecText = model.getLabel("help_ec");
                requestSubmittedText = model.getLabel("help_request_submitted");
                lateCheckText = model.getLabel("can_check_in_checkout_late");
                lcText = model.getLabel("help_lc");
                payAtHotelText = model.getLabel("pm_pay_at_hotel");
                checkInTimeText = model.getLabel("help_check_in_time");
                lcAvailableText = model.getLabel("help_lc_available");
            }
            TextViewBindingAdapter.setText(this.btnPayAtHotel, payAtHotelText);
            TextViewBindingAdapter.setText(this.txtEcTitle, ecText);
            // staticText fills both txtEcStaticText and txtLcStaticText, and checkInTimeText fills
            // both standard-time views below.
            TextViewBindingAdapter.setText(this.txtEcStaticText, staticText);
            TextViewBindingAdapter.setText(this.txtHeader, lateCheckText);
            TextViewBindingAdapter.setText(this.txtLcTitle, lcText);
            TextViewBindingAdapter.setText(this.txtLcAvailable, lcAvailableText);
            TextViewBindingAdapter.setText(this.txtLcStaticText, staticText);
            TextViewBindingAdapter.setText(this.txtRequestSubmitted, requestSubmittedText);
            TextViewBindingAdapter.setText(this.txtStandardTime, checkInTimeText);
            TextViewBindingAdapter.setText(this.txtStandardTimeSecondary, checkInTimeText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a bind is still owed.
            if (this.mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is set by id; the model is set only through
        // setModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
