// Stand-in for the pull-to-refresh library's RefreshLayout, the type its listeners receive.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
}
