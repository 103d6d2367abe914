package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Binding whose only view is the root FrameLayout.
 */
public final class FrameLayoutBinding implements RootViewBinding {
   @NonNull
   public final FrameLayout root;

   public FrameLayoutBinding(@NonNull FrameLayout root) {
      this.root = root;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.root;
   }
}
