/*
 * Wraps another RecyclerView adapter and passes item counts, ids, view types, holder creation,
 * binding and lifecycle callbacks straight to it. The constructor subscribes to the delegate's
 * data changes and re-announces each one from this wrapper with the same positions. Anything
 * watching the wrapper therefore sees the delegate's inserts, removals, range changes, moves and
 * full resets. The wrapper keeps no item state of its own, and every answer about items comes from
 * the delegate.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DelegatingRecyclerAdapter extends RecyclerView.Adapter {

    public final RecyclerView.Adapter delegate;

    public DelegatingRecyclerAdapter(RecyclerView.Adapter delegate) {
        this.delegate = delegate;
        // This observer is registered once per wrapper and is not unregistered anywhere here, so
        // the wrapper stays subscribed to the delegate from construction on.
        delegate.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public final void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public final void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public final void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            // Receives a move from the delegate and re-announces it from the wrapper with the same
            // from and to positions.
            @Override
            public final void iQYRwilBue(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public final long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        delegate.onBindViewHolder(viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        delegate.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return delegate.onFailedToRecycleView(holder);
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegate.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegate.onViewDetachedFromWindow(holder);
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        delegate.onViewRecycled(holder);
    }

    /**
     * Observers given to the wrapper are attached to the delegate itself, so they hear the
     * delegate's notifications directly rather than the wrapper's re-announced ones.
     */
    @Override
    public final void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        delegate.registerAdapterDataObserver(observer);
    }

    /**
     * Unlike the other overrides, this sets the stable-id flag on the wrapper only and leaves the
     * delegate's own flag as it is, while getItemId still answers from the delegate.
     */
    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public final void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        delegate.unregisterAdapterDataObserver(observer);
    }
}
