package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives a click on a list item: the adapter, the item's view and its position.
 */
public interface OnItemClickListener {
    void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position);
}
