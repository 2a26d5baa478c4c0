// Stand-in for the pull-to-refresh library's refresh and load-more listener (shortened name h):
// b(f) is called when a load-more starts.
package com.scwang.smart.refresh.layout.b;

import com.scwang.smart.refresh.layout.a.f;

public interface h extends g {
    void b(f refreshLayout);
}
