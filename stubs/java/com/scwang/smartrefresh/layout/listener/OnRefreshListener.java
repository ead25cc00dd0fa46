// Stand-in for the SmartRefreshLayout library: told when a pull (or autoRefresh) asks for fresh content.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
