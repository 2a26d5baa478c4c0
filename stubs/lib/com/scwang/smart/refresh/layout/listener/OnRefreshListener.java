// Stand-in for the pull-to-refresh library's OnRefreshListener: onRefresh is called when a refresh
// starts.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
