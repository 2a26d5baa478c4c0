// Stand-in for the pull-to-refresh library's OnRefreshLoadMoreListener: onLoadMore is called when a
// load-more starts.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
