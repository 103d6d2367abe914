/*
 * Wraps another list adapter and shows either its rows or a single status row. The state field
 * picks which one, and setState refreshes the whole list. Type, count and binding calls go to the
 * wrapped adapter only in the content state. Otherwise they describe one row holding the loading,
 * empty or error view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The payment SDK's list adapter with a state: 0 shows the wrapped adapter's rows, 1 the loading
 * view, 2 the empty view and 3 the error view (one row each). Changes of the wrapped adapter are
 * passed on while the list is shown.
 */
public final class ViewStateHelper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    /**
     * A status row's view type is this base plus the state. For example, empty gives
     * Integer.MIN_VALUE + 2, far from ordinary non-negative types.
     */
    private static final int TYPE_STATE_VIEW = Integer.MIN_VALUE;

    @NonNull
    public final RecyclerView.Adapter adapter;
    public final View loadingView;
    public final View emptyView;
    public final View errorView;
    public int state = STATE_CONTENT;

    public ViewStateHelper(@NonNull RecyclerView.Adapter adapter, View loadingView, View emptyView, View errorView) {
        this.adapter = adapter;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Every range callback lands here, so any change in the wrapped adapter becomes a
                // full refresh. In a status state it is dropped; setState refreshes when the list
                // goes back to content.
                if (state == STATE_CONTENT) {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    private View stateView() {
        switch (state) {
            case STATE_LOADING:
                return loadingView;
            case STATE_EMPTY:
                return emptyView;
            // Any state other than loading and empty lands here, so state 3 shows the error view.
            default:
                return errorView;
        }
    }

    @Override
    public int getItemCount() {
        // In a status state the list has exactly one row, whatever the wrapped count.
        return state == STATE_CONTENT ? Math.max(adapter.getItemCount(), 0) : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return state == STATE_CONTENT ? adapter.getItemViewType(position) : TYPE_STATE_VIEW + state;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_STATE_VIEW && viewType <= TYPE_STATE_VIEW + STATE_ERROR) {
            View view = stateView();
            // A view can have only one parent, so the status view is detached from its previous
            // parent before a new holder wraps it.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Status rows have nothing to bind; their view is shown as it is.
        if (state == STATE_CONTENT) {
            adapter.onBindViewHolder(holder, position);
        }
    }
}
