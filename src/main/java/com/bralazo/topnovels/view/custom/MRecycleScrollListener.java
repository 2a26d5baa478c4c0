/*
 * Scroll listener for a RecyclerView with a LinearLayoutManager. It reports to subclasses when a
 * downward scroll comes to rest with the last item fully visible, and it reports the range of
 * fully visible items whenever scrolling stops or a drag begins. onScrolled sets the direction
 * flag, and onScrollStateChanged reads it.
 */
package com.bralazo.topnovels.view.custom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public abstract class MRecycleScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 最近一次是否向下滑动，只有向下滑动到底部时才加载更多
     */
    private boolean canLoadMore = false;

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The cast needs a LinearLayoutManager; any other layout manager throws ClassCastException
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Example: with 20 items, the last fully visible position is 19, which equals 20 - 1, and
        // the last dy was positive, so onLoadMore runs. After an upward scroll, dy is below 0 and
        // nothing runs.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && canLoadMore) {
            onLoadMore();
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Both positions are RecyclerView.NO_POSITION (-1) when no item is fully visible, so
            // subclasses must handle -1.
            int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            onVisibleItemsChanged(firstVisibleItem, lastVisibleItem);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        //纵向滑动距离大于零，即向下滑动
        canLoadMore = dy > 0;
    }

    public abstract void onLoadMore();

    public abstract void onVisibleItemsChanged(int firstVisibleItem, int lastVisibleItem);

}
