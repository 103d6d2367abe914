/*
 * Wraps layout_latest_review in a data binding that has no variables and no child view fields, so
 * it carries only the root and the pending-binding state. A single flag word, guarded by the
 * instance lock, records whether a rebind is pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;

/**
 * Data binding of res/layout/layout_latest_review.xml (the latest review block of the hotel detail),
 * written as the data binding compiler generates it: the layout has no variables and no bound
 * views.
 */
public final class LatestReviewBinding extends ViewDataBinding {
  /**
   * Starts with every bit set, and the constructor's invalidateAll then sets it to 1; any nonzero
   * value keeps hasPendingBindings true until executeBindings sets it to 0.
   */
  private long dirtyFlags = -1L;

  public LatestReviewBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static LatestReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return bind(inflater.inflate(R.layout.layout_latest_review, parent, attachToParent));
  }

  @NonNull
  public static LatestReviewBinding bind(@NonNull View view) {
    // No child views are looked up, so any view can be wrapped; the component passed on is always
    // null.
    return new LatestReviewBinding(null, view);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }
}
