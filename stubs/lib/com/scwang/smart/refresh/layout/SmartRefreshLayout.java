// Stand-in for the pull-to-refresh library's SmartRefreshLayout around one content view: a
// downward drag while the content is at its top starts a refresh, an upward drag while it is at
// its end starts a load-more; finishRefresh() and finishLoadMore() end them.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // Load-more stays as setEnableLoadMore left it, off by default; in the library, setting
        // this listener also turns load-more on unless it was set by hand.
        refreshListener = listener;
        loadMoreListener = listener;
    }

    // Starts a refresh at once.
    public void autoRefresh() {
        startRefresh();
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    private boolean startRefresh() {
        if (!refreshEnabled || refreshing) return false;
        refreshing = true;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    private boolean startLoadMore() {
        if (!loadMoreEnabled || loading) return false;
        loading = true;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return true;
    }

    // Returns true when the drag started a refresh or a load-more.
    private boolean drag(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            return false;
        }
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE) return false;
        float dy = e.getY() - downY;
        View content = getChildAt(0);
        // A move past the touch slop starts the refresh or load-more at once, without the
        // library's header, footer and release step.
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) return startRefresh();
        if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) return startLoadMore();
        return false;
    }
}
