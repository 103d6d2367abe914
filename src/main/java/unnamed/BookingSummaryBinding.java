/*
 * Binds a booking-summary layout to a CheckAvailabilityModel. The public constructor maps the
 * inflated view tree into a 57-slot array, and the private one passes those views to the
 * superclass, clears their binding tags and schedules the first pass. setModel and invalidateAll
 * each set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the same lock, then copies the booking's dates, site address and hotel name into four
 * text views. The flags are the only state shared between the callers and the binding pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belmelio.app.longstay.model.Booking;
import com.belmelio.app.longstay.model.CheckAvailabilityModel;
import com.belmelio.app.longstay.utils.RoundRectCornerImageView;

public final class BookingSummaryBinding extends CheckAvailabilityBinding  {

    /**
     * Pending-change bits, always accessed inside synchronized(this): 0x1 means the model was
     * replaced, 0x2 means a full invalidation, and zero means nothing is waiting.
     */
    public long dirtyFlags;
    /**
     * Gives the bindings-array slot for each view id; slots 7 to 56 come from here, while slots 0
     * to 6 are not listed and are filled by mapBindings from the layout's tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.belmelio.app.R.id.nestedScrollLayout, 7);
        sViewsWithIds.put(com.appsflyer.R.id.image, 8);
        sViewsWithIds.put(com.belmelio.app.R.id.with_breakfast_label_txt, 9);
        sViewsWithIds.put(com.belmelio.app.R.id.with_breakfast_txt, 10);
        sViewsWithIds.put(com.belmelio.app.R.id.divider, 11);
        sViewsWithIds.put(com.belmelio.app.R.id.check_in_label, 12);
        sViewsWithIds.put(com.belmelio.app.R.id.days_txt, 13);
        sViewsWithIds.put(com.belmelio.app.R.id.check_out_label, 14);
        sViewsWithIds.put(com.belmelio.app.R.id.et_promo_code, 15);
        sViewsWithIds.put(com.belmelio.app.R.id.use_code_txt, 16);
        sViewsWithIds.put(com.belmelio.app.R.id.discount_applied_txt, 17);
        sViewsWithIds.put(com.belmelio.app.R.id.cl_partial_payment, 18);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_partial_payment_per, 19);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_partial_payment_amount, 20);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_amount_to_be_paid, 21);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_amount_to_be_paid_value, 22);
        sViewsWithIds.put(com.belmelio.app.R.id.nameView, 23);
        sViewsWithIds.put(com.belmelio.app.R.id.total_amt_label, 24);
        sViewsWithIds.put(com.belmelio.app.R.id.total_amt_txt, 25);
        sViewsWithIds.put(com.belmelio.app.R.id.small_desc_txt, 26);
        sViewsWithIds.put(com.belmelio.app.R.id.all_inclusive_txt, 27);
        sViewsWithIds.put(com.belmelio.app.R.id.guest_details, 28);
        sViewsWithIds.put(com.belmelio.app.R.id.guest_detail_label, 29);
        sViewsWithIds.put(com.belmelio.app.R.id.email_lyt, 30);
        sViewsWithIds.put(com.belmelio.app.R.id.email_edittext, 31);
        sViewsWithIds.put(com.belmelio.app.R.id.name_linear_lyt, 32);
        sViewsWithIds.put(com.belmelio.app.R.id.first_name_lyt, 33);
        sViewsWithIds.put(com.belmelio.app.R.id.first_edittext, 34);
        sViewsWithIds.put(com.belmelio.app.R.id.last_name_lyt, 35);
        sViewsWithIds.put(com.belmelio.app.R.id.last_edittext, 36);
        sViewsWithIds.put(com.belmelio.app.R.id.ll_phone_cont, 37);
        sViewsWithIds.put(com.belmelio.app.R.id.contry_code_lyt, 38);
        sViewsWithIds.put(com.belmelio.app.R.id.spn_code, 39);
        sViewsWithIds.put(com.belmelio.app.R.id.code_txt, 40);
        sViewsWithIds.put(com.belmelio.app.R.id.phone_number_lyt, 41);
        sViewsWithIds.put(com.belmelio.app.R.id.phone_number_edittext, 42);
        sViewsWithIds.put(com.belmelio.app.R.id.cb_term_condition, 43);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_booking_condition, 44);
        sViewsWithIds.put(com.belmelio.app.R.id.rlHotelActualName, 45);
        sViewsWithIds.put(com.belmelio.app.R.id.ivInfoI, 46);
        sViewsWithIds.put(com.belmelio.app.R.id.tvHotelActualName, 47);
        sViewsWithIds.put(com.belmelio.app.R.id.bottom_pay_lyt, 48);
        sViewsWithIds.put(com.belmelio.app.R.id.amount_lyt, 49);
        sViewsWithIds.put(com.belmelio.app.R.id.total_payable_txt, 50);
        sViewsWithIds.put(com.belmelio.app.R.id.total_amount_txt, 51);
        sViewsWithIds.put(com.belmelio.app.R.id.first_ripple_lyt, 52);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_continue_as_guest, 53);
        sViewsWithIds.put(com.belmelio.app.R.id.sec_ripple_lyt, 54);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_pay_now, 55);
        sViewsWithIds.put(com.belmelio.app.R.id.progressBar, 56);
    }

    public BookingSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the array size, one more than the highest slot 56; adding a higher slot means
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, null, BookingSummaryBinding.sViewsWithIds));
    }
    private BookingSummaryBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException, and the order must follow the superclass constructor's parameters.
        super(bindingComponent, root,
                (TextView) bindings[27], (CardView) bindings[48], (TextView)
                        bindings[4], (TextView) bindings[12], (TextView)
                        bindings[5], (TextView) bindings[14], (LinearLayout)
                        bindings[18], (TextView) bindings[40], (RelativeLayout)
                        bindings[38], (TextView) bindings[13], (TextView)
                        bindings[17], (TextInputLayout) bindings[30], (EditText)
                        bindings[15], (TextInputLayout) bindings[33], (TextView)
                        bindings[29], (TextView) bindings[3], (TextView)
                        bindings[2], (RoundRectCornerImageView) bindings[8], (TextInputLayout)
                        bindings[35], (NestedScrollView) bindings[7], (TextInputEditText)
                        bindings[42], (ProgressBar) bindings[56], (TextView)
                        bindings[26], (Spinner) bindings[39], (CardView) bindings[1], (TextView)
                        bindings[24], (TextView) bindings[50], (TextView) bindings[21], (TextView)
                        bindings[44], (TextView) bindings[47], (TextView)
                        bindings[19], (Button) bindings[55], (TextView) bindings[16]);
        // Marks everything dirty during construction; invalidateAll below replaces this with 0x2.
        this.dirtyFlags = -1L;
        this.mbinding11.setTag(null);
        this.mbinding12.setTag(null);
        this.mbinding16.setTag(null);
        this.mbinding17.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 6 is bound with ToolbarBinding only when the view exists, and the returned binding
        // is not kept.
        Object view = bindings[6];
        if (view != null) {
            ToolbarBinding.bind((View) view);
        }
        this.mbinding24.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * setVariable accepts no ids, so this is the only way to supply the model; null is accepted
     * and later sets all four texts to null.
     */
    public final void setModel(CheckAvailabilityModel model) {
        this.mModel = model;
        synchronized(this) {
            // ORs in the model bit, so an invalidation bit that is already pending is kept.
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the flags in one locked step means a setModel that arrives during
        // this pass sets new bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelBookingCheckOutDate = null;
        String modelBookingHotelName = null;
        String modelBookingSiteAddress = null;
        String modelBookingCheckInDate = null;

        CheckAvailabilityModel model = this.mModel;


        // 0x3 covers both bits, so flags of 0x1 after setModel or 0x2 after invalidateAll each
        // refresh the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            Booking modelBooking;
            // A null model, or a model with no booking, leaves all four strings null.
            if (model != null) {
                modelBooking = model.getBooking();
            } else {
                modelBooking = null;
            }



            if (modelBooking !=null) {
                modelBookingCheckOutDate = modelBooking.getCheck_out_date();
                modelBookingHotelName = modelBooking.getHotel_name();
                modelBookingSiteAddress = modelBooking.getSite_address();
                modelBookingCheckInDate = modelBooking.getCheck_in_date();

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mbinding11, modelBookingCheckInDate);
            TextViewBindingAdapter.setText(this.mbinding12, modelBookingCheckOutDate);
            TextViewBindingAdapter.setText(this.mbinding16, modelBookingSiteAddress);
            TextViewBindingAdapter.setText(this.mbinding17, modelBookingHotelName);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so any pending bits are replaced by the invalidation bit,
            // which still passes the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero value counts as pending, including the -1 set during construction.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so changes inside the model never trigger a rebind; only
     * setModel or invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
