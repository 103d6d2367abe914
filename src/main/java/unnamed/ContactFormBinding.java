/*
 * Binds a contact form card layout to its views without any bound variables. The public
 * constructor has mapBindings collect the views into a 46-slot array guided by VIEW_ID_MAP, and
 * the private constructor casts each slot to its widget type. It then clears the tags on the card
 * and root, binds an included toolbar when that slot is filled, and marks the binding dirty. The
 * dirty flag is the only state the binding keeps: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, all under a lock on this. Rebinding changes no views, and the
 * binding accepts no variables and watches no fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public final class ContactFormBinding extends CardItemBinding  {
    /**
     * Maps each layout view id to its slot in the bindings array; slots 0 to 2 are not listed
     * here, and the private constructor reads them as the root ConstraintLayout, the CardView and
     * an optional toolbar view.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Slots run without gaps from 3 to 45, which fits the array size of 46 passed to
        // mapBindings; a new view needs both a new entry and a larger size, or its slot falls
        // outside the array.
        VIEW_ID_MAP.put(com.belmelio.app.R.id.formScroll, 3);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.tv_name, 4);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.ed_name, 5);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.nameView, 6);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.tv_phone_number, 7);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.phoneLl, 8);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.spinner, 9);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.ll_flag_cont, 10);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.im_flag, 11);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.tv_country_code, 12);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.itlPhoneNumber, 13);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.phoneView, 14);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.tv_email, 15);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.edEmail, 16);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.emailView, 17);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.stayDurationTitle, 18);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.stayDurationChipGrpHs, 19);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.stayDurationChipGrp, 20);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.shiftTimeTitle, 21);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.shiftTimeChipGrpHs, 22);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.shiftTimeChipGrp, 23);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.priceNegotiationTitle, 24);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.priceView1, 25);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.yesCb, 26);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.yesTitle, 27);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.noCb, 28);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.noTitle, 29);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.priceView, 30);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.currentPriceTv, 31);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.currentPriceVal, 32);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.priceView2, 33);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.yourPriceTv, 34);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.yourPriceVal, 35);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.priceView3, 36);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.priceError, 37);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.locationTitle, 38);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.locationText, 39);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.locationView, 40);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.tvQuestionHeader, 41);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.edQuery, 42);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.progressBar, 43);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.cv_contact_details, 44);
        VIEW_ID_MAP.put(com.belmelio.app.R.id.tv_done, 45);
    }
    /**
     * Starts at -1 so every bit is set; invalidateAll replaces it with 2 and executeBindings
     * resets it to 0, and any nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    public ContactFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and places each view found through
        // VIEW_ID_MAP into a 46-slot array, which the private constructor then reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, null, VIEW_ID_MAP));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the superclass card view; if the layout puts a different widget type
        // there, the cast throws ClassCastException before anything else is set up.
        super(bindingComponent, root, (CardView) bindings[1]);
        // checks the types of the bound views
        TextView currentPriceTv = (TextView) bindings[31];
        // A null slot passes these casts silently, so only a view of the wrong type makes
        // construction fail; the locals are not kept after the constructor.
        TextView currentPriceVal = (TextView) bindings[32];
        CardView cvContactDetails = (CardView) bindings[44];
        EditText edEmail = (EditText) bindings[16];
        EditText edName = (EditText) bindings[5];
        EditText edQuery = (EditText) bindings[42];
        View emailView = (View) bindings[17];
        ScrollView formScroll = (ScrollView) bindings[3];
        ImageView imFlag = (ImageView) bindings[11];
        EditText itlPhoneNumber = (EditText) bindings[13];
        LinearLayout llFlagCont = (LinearLayout) bindings[10];
        TextView locationText = (TextView) bindings[39];
        TextView locationTitle = (TextView) bindings[38];
        View locationView = (View) bindings[40];
        View nameView = (View) bindings[6];
        CheckBox noCb = (CheckBox) bindings[28];
        TextView noTitle = (TextView) bindings[29];
        LinearLayout phoneLl = (LinearLayout) bindings[8];
        View phoneView = (View) bindings[14];
        TextView priceError = (TextView) bindings[37];
        TextView priceNegotiationTitle = (TextView) bindings[24];
        View priceView = (View) bindings[30];
        View priceView1 = (View) bindings[25];
        View priceView2 = (View) bindings[33];
        View priceView3 = (View) bindings[36];
        ProgressBar progressBar = (ProgressBar) bindings[43];
        ChipGroup shiftTimeChipGrp = (ChipGroup) bindings[23];
        HorizontalScrollView shiftTimeChipGrpHs = (HorizontalScrollView) bindings[22];
        TextView shiftTimeTitle = (TextView) bindings[21];
        Spinner spinner = (Spinner) bindings[9];
        ChipGroup stayDurationChipGrp = (ChipGroup) bindings[20];
        HorizontalScrollView stayDurationChipGrpHs = (HorizontalScrollView) bindings[19];
        TextView stayDurationTitle = (TextView) bindings[18];
        TextView tvCountryCode = (TextView) bindings[12];
        Button tvDone = (Button) bindings[45];
        TextView tvEmail = (TextView) bindings[15];
        TextView tvName = (TextView) bindings[4];
        TextView tvPhoneNumber = (TextView) bindings[7];
        TextView tvQuestionHeader = (TextView) bindings[41];
        CheckBox yesCb = (CheckBox) bindings[26];
        TextView yesTitle = (TextView) bindings[27];
        TextView yourPriceTv = (TextView) bindings[34];
        EditText yourPriceVal = (EditText) bindings[35];
        // Both tags are cleared only after mapBindings has finished with them.
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 can be empty, and binding the toolbar only when a view is present avoids a
        // NullPointerException.
        if (bindings[2] != null) {
            ToolbarBinding.bind((View) bindings[2]);
        }
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Sets the dirty flag to 2 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Uses the same lock on this as hasPendingBindings and executeBindings, so a flag change
        // and a flag check cannot interleave.
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is updated here because the layout declares no expressions; clearing the flag is
        // the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
