// Stand-in for the SmartRefreshLayout 1.0.x library: small working replacement written from this app's callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();
}
