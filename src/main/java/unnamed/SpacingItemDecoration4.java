/*
 * An item decoration that adds a fixed space, in pixels, below every item, including the last one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration4 extends RecyclerView.ItemDecoration {
  public final int spacing;

  public SpacingItemDecoration4(int i) {
    this.spacing = i;
  }

  @Override
  public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    // Only the bottom offset is set, so the other sides keep whatever the Rect already holds.
    rect.bottom = this.spacing;
  }
}
