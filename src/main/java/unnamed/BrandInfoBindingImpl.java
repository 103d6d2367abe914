/*
 * Binds a brand-info layout and tracks rebinding only through mDirtyFlags: invalidateAll sets it
 * nonzero and requests a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it without writing to any view.
 */
package unnamed;

import com.belmelio.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class BrandInfoBindingImpl extends AbstractBrandInfoBinding {

    // view ids mapped to their index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belmelio.app.R.id.tv_brand_title, 1);
        sViewsWithIds.put(com.belmelio.app.R.id.img_brand_icon, 2);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_brand_desc, 3);
        sViewsWithIds.put(com.belmelio.app.R.id.view_line, 4);
        sViewsWithIds.put(com.belmelio.app.R.id.ll_action, 5);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_dont_show, 6);
        sViewsWithIds.put(com.belmelio.app.R.id.btn_got_it, 7);
    }

    public BrandInfoBindingImpl(DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // The 8 sizes the array for slot 0 (the root) plus the seven slots registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BrandInfoBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] oBinds) {
        // Only slots 7, 2, 3, 1 and 6 go to the parent constructor, in that order, so the cast
        // types here must match the views behind those ids.
        super(bindingComponent, root, (TextView) oBinds[7],
                (ImageView) oBinds[2],
                (TextView) oBinds[3],
                (TextView) oBinds[1],
                (TextView) oBinds[6]);
        ((ConstraintLayout) oBinds[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The write happens under the same lock that hasPendingBindings and invalidateAll use,
            // so those methods see either the old flags or zero.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setDbHelper(DbHelper dbHelper) {
        this.mDbHelper = dbHelper;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
