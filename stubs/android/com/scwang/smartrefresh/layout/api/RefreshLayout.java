package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout interface: the refresh container as seen by
 * refresh listeners.
 */
public interface RefreshLayout {
    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** 显示刷新状态并通知监听器刷新；已在刷新中时返回 false */
    boolean autoRefresh();

    /** 结束刷新状态 */
    RefreshLayout finishRefresh();
}
