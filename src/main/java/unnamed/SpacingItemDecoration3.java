/*
 * Item decoration that gives every item the same left and right inset and no top or bottom inset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration3 extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration3(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
        @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the super call set. With spacing 8, adjacent items end up 16 apart.
        outRect.set(spacing, 0, spacing, 0);
    }
}
