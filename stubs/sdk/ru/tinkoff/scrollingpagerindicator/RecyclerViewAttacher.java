/*
 * Stand-in for ru.tinkoff.scroller:scrollingpagerindicator (RecyclerViewAttacher), which is not
 * served: the indicator follows a horizontal RecyclerView, one dot an item, the current one the
 * first visible item.
 */
package ru.tinkoff.scrollingpagerindicator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library, the count is read once, ignoring later adapter changes, and the dot jumps to
 * the first visible item, with no in-between scroll offset.
 */
public class RecyclerViewAttacher implements ScrollingPagerIndicator.PagerAttacher<RecyclerView> {
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void attachToPager(@NonNull ScrollingPagerIndicator indicator, @NonNull RecyclerView pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("Set adapter before call attachToPager() method");
        }
        recyclerView = pager;
        indicator.setDotCount(adapter.getItemCount());
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                    if (first != RecyclerView.NO_POSITION) {
                        indicator.setCurrentPosition(first);
                    }
                }
            }
        };
        pager.addOnScrollListener(scrollListener);
    }

    @Override
    public void detachFromPager() {
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = null;
        scrollListener = null;
    }
}
