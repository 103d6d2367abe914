/*
 * Data binding for a lost-item help screen that fills three text views with labels that a DbHelper
 * looks up by key. The constructor maps nine view slots, binds the included toolbar when slot 5
 * holds a view, clears binding tags and schedules a first pass. setDbHelper stores the helper and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes the flags under the
 * lock and, on either bit, sets all three texts, to null when no helper is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LostItemHelpBinding extends DataBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 5 to 8; slots 0 to 4 hold the root layout and the views whose tags
        // the constructor clears.
        sViewsWithIds.put(com.belmelio.app.R.id.inclToolbar, 5);
        sViewsWithIds.put(com.belmelio.app.R.id.txt_answer, 6);
        sViewsWithIds.put(com.belmelio.app.R.id.input_txt, 7);
        sViewsWithIds.put(com.belmelio.app.R.id.ll_bottom, 8);
    }

    /**
     * Starts at -1 but is set to 0x2 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public LostItemHelpBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LostItemHelpBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 5 is null when the layout has no view for the toolbar id; then null is passed
        // instead of a toolbar binding.
        super(bindingComponent, root, bindings[5] != null ? ToolbarBinding.bind((View) bindings[5]) : null, (AppCompatEditText) bindings[7], (CardView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.assistBookingHC.setTag(null);
        this.bait_box_layout.setTag(null);
        this.clfilters.setTag(null);
        this.seenList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setDbHelper(DbHelper dbHelper) {
        this.nearByLandmarks = dbHelper;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String insta_loginLabel = null;
        String proceedLabel = null;
        String hintEntersomething = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setDbHelper that runs during this pass sets a fresh
            // bit for the next one.
            this.mDirtyFlags = 0L;
        }
        DbHelper dbHelper = this.nearByLandmarks;
        // Lookups run only with a helper set; otherwise the three strings stay null.
        if ((0x3L & dirtyFlags) != 0L && dbHelper != null) {
            hintEntersomething = dbHelper.getLabel("help_lost_item_hint");
            proceedLabel = dbHelper.getLabel("ad_send");
            insta_loginLabel = dbHelper.getLabel("help_lost_item_heading");
        }
        // Kept apart from the lookups so that a missing helper still clears the three texts
        // instead of leaving old labels.
        if ((0x3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.bait_box_layout, proceedLabel);
            TextViewBindingAdapter.setText(this.clfilters, hintEntersomething);
            TextViewBindingAdapter.setText(this.seenList, insta_loginLabel);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

}
