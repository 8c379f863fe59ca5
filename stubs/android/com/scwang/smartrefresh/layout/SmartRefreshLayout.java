package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.1's SmartRefreshLayout: a pull-to-refresh container for one
 * content child, built on the support SwipeRefreshLayout (pull gesture and spinner).
 * autoRefresh() shows the spinner and calls the listener once, posted to the main thread, so a
 * listener set right after autoRefresh() still gets that call. finishRefresh() hides the spinner.
 * Load-more is not offered; setEnableLoadMore only keeps the flag.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Inherited SwipeRefreshLayout.OnRefreshListener hides the imported name, hence the full name.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private boolean pendingRefresh;
    private boolean enableLoadMore = true;

    private final Runnable dispatchPending = new Runnable() {
        @Override
        public void run() {
            if (pendingRefresh && refreshListener != null) {
                pendingRefresh = false;
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 下拉手势触发的刷新
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
        if (pendingRefresh) {
            handler.post(dispatchPending);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        pendingRefresh = true;
        handler.post(dispatchPending);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        pendingRefresh = false;
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }
}
