// Stand-in for the pull-to-refresh library's layout interface (shortened name f), the type its
// listeners receive.
package com.scwang.smart.refresh.layout.a;

public interface f {
}
