/*
 * Data binding for a zoomed image screen. It finds seven child views by id, hands six of them to
 * the parent binding as typed views, and tracks whether a rebind is pending. The binding has no
 * variables, so a rebind only clears the dirty flag and sets no view values. Every read or write
 * of that flag synchronizes on the instance.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class FaqItemBinding2 extends ZoomedImageBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root layout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Dirty flag: -1 after construction, 1 after invalidateAll, 0 once executeBindings has run;
     * hasPendingBindings reports any non-zero value.
     */
    public long marker;
      static {
        viewIdMap.put(com.belmelio.app.R.id.imClose, 1);
        viewIdMap.put(com.belmelio.app.R.id.zoomImageContainerCL, 2);
          viewIdMap.put(com.belmelio.app.R.id.itemImageIv, 3);
        viewIdMap.put(com.belmelio.app.R.id.itemtitleTv, 4);
          viewIdMap.put(com.belmelio.app.R.id.itemPriceTv, 5);
          viewIdMap.put(com.belmelio.app.R.id.itemDescriptionTv, 6);
          viewIdMap.put(com.belmelio.app.R.id.itemSubtitleTv, 7);
      }

    public FaqItemBinding2(DataBindingComponent componentId, @NonNull View view) {
    // Eight slots cover the root plus the seven mapped ids.
    this(componentId, view, ViewDataBinding.mapBindings(componentId, view, 8, null, viewIdMap));
  }

    private FaqItemBinding2(DataBindingComponent componentId, View view, Object[] bindings) {
    super(componentId, view, (ImageView) bindings[1], (TextView) bindings[6], (AppCompatImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4]);
    this.marker = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
    invalidateAll();
  }


    @Override
    public final boolean hasPendingBindings() {
    synchronized(this) {
    return marker != 0L;
    }
    }

    @Override
    public final void invalidateAll() {
    synchronized(this) {
        marker = 1L;
    }
    requestRebind();
    }

    @Override
    public final void executeBindings() {
    synchronized(this) {
        marker = 0L;
    }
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
