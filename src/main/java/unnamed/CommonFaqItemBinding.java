/*
 * Data binding for a card item with a title text and an image. The public constructor maps the
 * root's views once, and the private one passes the title to TitleViewBinding, clears tags and
 * marks everything dirty. executeBindings later takes and clears the dirty bits under the lock and
 * clears the title text when bit 1 or bit 4 is set. No variables are accepted, and field changes
 * are ignored.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

public final class CommonFaqItemBinding extends TitleViewBinding {

    public static final SparseIntArray viewsWithIds;

    /**
     * Bit set of pending changes, read and written only under this object's lock. It starts as all
     * ones, so a check before the constructor finishes reports pending bindings.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The image is found by id and stored at index 2 of the bindings array.
        sparseIntArray.put(R.id.im_banner_ls, 2);
    }

    public CommonFaqItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the size of the bindings array: card at 0, title at 1 and image at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    // Bindings are mapped once and handed over so the super call can use them
    private CommonFaqItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        ImageView imageView = (ImageView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
        // Tags are cleared after mapping and before the root tag is set.
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 5 covers bits 1 and 4. After invalidateAll stores 4, the test gives 4 & 5 = 4, so
        // the first rebind sets the title to null.
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the bit that executeBindings tests through mask 5.
            this.dirtyFlags = 4;
        }
        requestRebind();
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
