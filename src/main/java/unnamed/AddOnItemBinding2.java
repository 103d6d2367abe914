/*
 * Data binding class for an add-on list item layout. The constructor collects the layout's views
 * into a nine-slot array with mapBindings, passes them to the base class, clears the tags on two
 * views and invalidates everything so a first rebind is scheduled. setFaq stores a DbHelper, marks
 * bit 0x2 and requests a rebind. executeBindings then takes and clears the dirty bits under the
 * lock and writes the helper's "know_more" label into one text view. setAddOn, setVariable and
 * onFieldChange change nothing.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.addons.model.AddOn;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class AddOnItemBinding2 extends AddOnItemBindingBase {

    /**
     * Maps each view id to its slot in the bindings array that the constructor casts from, so
     * slots 2 through 8 are filled from this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belmelio.app.R.id.container, 2);
        sViewsWithIds.put(com.appsflyer.R.id.image, 3);
        sViewsWithIds.put(com.belmelio.app.R.id.tvLblNme, 4);
        sViewsWithIds.put(com.belmelio.app.R.id.checkBox, 5);
        sViewsWithIds.put(com.belmelio.app.R.id.rl, 6);
        sViewsWithIds.put(com.belmelio.app.R.id.tvLblHng, 7);
        sViewsWithIds.put(com.belmelio.app.R.id.tvLblInfo, 8);
    }
    /**
     * Bitmask of pending work: 0x2 means a new helper was set by setFaq, and 0x4 means
     * invalidateAll asked for a full rebind.
     */
    public long dirtyFlags;

    public AddOnItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AddOnItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CheckBox) bindings[5], (ImageView) bindings[3], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[7], (HtmlTextView) bindings[8]
                , (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        // Starts with every bit set, before invalidateAll narrows it to 0x4.
        dirtyFlags = -1;
        pdpSectionBinding.setTag(null);
        isScreenCreated.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Reads and zeroes the flags in one locked step, so a setFaq that runs after the snapshot
        // leaves its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String iterFaq = null;

        DbHelper faq = nearByLandmarks;

        // Mask 6 is 0x2 | 0x4, so either a new helper or a full invalidate recomputes the label.
        // With a null helper the text is set to null.
        if ((dirtyFlags & 6) != 0) {

            if (faq != null) {
                iterFaq = faq.getLabel("know_more");
            }}
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.isScreenCreated, iterFaq);
        }
    }

    @Override
    public void setFaq(DbHelper Faq) {
        this.nearByLandmarks = Faq;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any bit 0x2 still pending is replaced by 0x4, which
            // the same mask 6 still handles.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains set, such as right after setFaq or invalidateAll and
            // before executeBindings runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setAddOn(AddOn Item) {

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
