// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout library): a frame
// around the content view that runs the refresh / load-more cycle. No pull gesture or header animation:
// autoRefresh() / autoLoadMore() start a cycle, the listener is called on the next main-loop turn, and
// finishRefresh() / finishLoadMore() end it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mEnableRefresh = true, mEnableLoadMore = true;
    private int mState = NONE;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Starts a cycle with no header animation, unlike the library; the listener runs on the next
     * main-loop turn.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != NONE || !mEnableRefresh) return false;
        mState = REFRESHING;
        mHandler.post(() -> {
            if (mState != REFRESHING) return;
            if (mRefreshListener != null) mRefreshListener.onRefresh(this);
            else mState = NONE;
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != NONE || !mEnableLoadMore) return false;
        mState = LOADING;
        mHandler.post(() -> {
            if (mState != LOADING) return;
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
            else mState = NONE;
        });
        return true;
    }

    /**
     * Clears the state at once, while the library animates the header closed.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) mState = NONE;
        return this;
    }

    /**
     * Likewise immediate, while the library animates the footer closed.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) mState = NONE;
        return this;
    }
}
