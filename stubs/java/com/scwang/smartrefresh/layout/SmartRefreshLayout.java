// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by Maven Central): a frame
// around one scrolling content view (RecyclerView, NestedScrollView). A drag that pulls the content down past
// its top starts a refresh; a drag that pushes it up past its end starts a load-more. The content's own
// nested scrolling reports those unconsumed drags. autoRefresh()/autoLoadMore() start them as a pull would.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private int pulled;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts a refresh, as a pull down at the top does; false if one is already running. */
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        // Runs onRefresh within this call; the library fires it only after the header animates
        // open, so code after autoRefresh runs first there.
        if (listener != null) listener.onRefresh(this);
        return true;
    }

    /** Starts a load-more, as a push up at the end does; false if disabled or busy. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) return false;
        loading = true;
        if (listener != null) listener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        pulled = 0;
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed == 0 || (pulled != 0 && (pulled < 0) != (dyUnconsumed < 0))) pulled = 0;
        pulled += dyUnconsumed;
        if (pulled < -touchSlop) {
            pulled = 0;
            autoRefresh();
        } else if (pulled > touchSlop) {
            pulled = 0;
            autoLoadMore();
        }
    }
}
