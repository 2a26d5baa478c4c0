// Stand-in for the pull-to-refresh library's refresh listener (shortened name g): a(f) is called
// when a refresh starts.
package com.scwang.smart.refresh.layout.b;

import com.scwang.smart.refresh.layout.a.f;

public interface g {
    void a(f refreshLayout);
}
