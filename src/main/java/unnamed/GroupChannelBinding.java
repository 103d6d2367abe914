/*
 * Maps activity_group_channel's views into one array and hands them to ContentLayoutBinding2,
 * tracking binding state with a single dirty flag. The static table gives each view id a slot from
 * 1 to 15. The constructor fills a 16-slot array with ViewDataBinding.mapBindings and casts each
 * slot into the super constructor. invalidateAll sets the flag to 1 and requests a rebind, and
 * executeBindings clears it to 0, so hasPendingBindings reports true from construction until the
 * first executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

/**
 * The data binding of activity_group_channel (the chat with the property), as the generated
 * Impl of ContentLayoutBinding2: the layout has no variables or expressions, so binding only
 * finds the views.
 */
public final class GroupChannelBinding extends ContentLayoutBinding2 {
  /**
   * Id-to-slot table shared by every instance. Slot 0 has no entry here because it holds the root
   * view.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 (all bits set) so the binding counts as dirty even before the constructor's
   * invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blockUiContainer, 1);
    sViewsWithIds.put(R.id.blockTitleTv, 2);
    sViewsWithIds.put(R.id.unblockTv, 3);
    sViewsWithIds.put(R.id.unblockSubtitleTv, 4);
    sViewsWithIds.put(R.id.close_button, 5);
    sViewsWithIds.put(R.id.iconView, 6);
    sViewsWithIds.put(R.id.container, 7);
    sViewsWithIds.put(R.id.dividerView, 8);
    sViewsWithIds.put(R.id.rootLayout, 9);
    sViewsWithIds.put(R.id.subtitleView, 10);
    sViewsWithIds.put(R.id.timeView, 11);
    sViewsWithIds.put(R.id.titleView, 12);
    sViewsWithIds.put(R.id.count_view, 13);
    sViewsWithIds.put(R.id.badgeView, 14);
    sViewsWithIds.put(R.id.messageView, 15);
  }

  public GroupChannelBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size: the root's slot 0 plus the 15 ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private GroupChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the super constructor's parameter order, not the slot numbers; for example,
    // slot 12 (titleView) is passed first. Changing a slot in the table means changing its cast
    // here too.
    super(bindingComponent, root, (TextView) bindings[12], (View) bindings[8], (ImageButton) bindings[5],
        (FrameLayout) bindings[7], (TextView) bindings[10], (TextView) bindings[11], (ConstraintLayout) bindings[9],
        (ImageView) bindings[6], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[14],
        (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so ViewDataBinding can find the binding from the view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings all
    // read or write.
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so callers learn the variable was not accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
