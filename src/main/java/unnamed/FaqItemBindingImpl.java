/*
 * Generated-style binding implementation for the FAQ row layout. The constructor maps the inflated
 * views into a six-slot array, hands three of them to the base class and marks everything dirty.
 * executeBindings then snapshots and clears dirtyFlags under a lock and rewrites the title and
 * subtitle texts according to which flag bits were set. No variables are accepted and no field
 * changes are observed.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

public final class FaqItemBindingImpl extends FaqItemBindingBase {
    /**
     * The static initializer places txtDates at slot 3, txtBookingType at 4 and img_arrow at 5 of
     * the array built by mapBindings.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * Bit set of pending work; it starts as -1 (all bits) until the constructor's invalidateAll
     * replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public FaqItemBindingImpl(DataBindingComponent component, @NonNull View root) {
        // mapBindings walks root and fills an array of 6 views, using viewIdIndexes to place views
        // that have those ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdIndexes));
    }

    private FaqItemBindingImpl(DataBindingComponent component, View root, Object[] boundViews) {
        super(component, root, (ConstraintLayout) boundViews[0], (TextView) boundViews[1], (TextView) boundViews[2]);
        ImageView imgArrow;
        ConstraintLayout rootLayout;
        TextView txtBookingType;
        TextView txtDates;

        imgArrow = (ImageView) boundViews[5];

        rootLayout = (ConstraintLayout) boundViews[0];

        txtBookingType = (TextView) boundViews[4];

        txtDates = (TextView) boundViews[3];

        // Data binding tags on these views are cleared once the views have been mapped into
        // fields.
        this.rootLayout.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String subtitle;
        long subtitleFlags;
        // Reading and resetting dirtyFlags under the same lock as invalidateAll means a concurrent
        // invalidation either lands in this pass or stays pending for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            subtitleFlags = flags & 7L;
            if (subtitleFlags != 0L) {
                subtitle = "null" + " " + "null";
            } else {
                subtitle = null;
            }
        }

        // Mask 5 covers bits 1 and 4; after invalidateAll sets 4, 4 & 5 = 4, so the title text is
        // written.
        if ((flags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, null);
        }

        // Mask 7 adds bit 2; with flags 4, 4 & 7 = 4, so the subtitle computed above is written as
        // well.
        if (subtitleFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    static {
        viewIdIndexes.put(R.id.txtDates, 3);

        viewIdIndexes.put(R.id.txtBookingType, 4);

        viewIdIndexes.put(R.id.img_arrow, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variable is recognised, so every call reports false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
