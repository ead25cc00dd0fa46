// Stand-in for the SmartRefreshLayout library: what the refresh and load-more listeners may call back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
