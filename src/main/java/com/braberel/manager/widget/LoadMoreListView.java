/*
 * Drives paging through its own scroll callback: reaching the end sets loading, shows the footer
 * and calls the listener. Callers then call onLoadMoreComplete when the page arrives,
 * setCanLoadMore(false) after the last page and resetPage when reloading.
 */
package com.braberel.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 滑到底部自动加载下一页的 ListView：还有下一页且不在加载中时，显示底部转圈并回调 onLoadMore
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean canLoadMore = true;
    private boolean loading;
    private final View footer;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        footer = progressBar;
        // Registers itself; any later setOnScrollListener call replaces this and stops load-more.
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** 服务器说还有没有下一页 */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** 一页加载结束，收起底部转圈 */
    public void onLoadMoreComplete() {
        loading = false;
        removeFooterView(footer);
    }

    /** 刷新回到第一页：可以再加载，也不在加载中 */
    public void resetPage() {
        canLoadMore = true;
        onLoadMoreComplete();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, with 20 items and 5 visible starting at 15, 15 + 5 >= 20 fires; if all 20
        // fit on screen, nothing fires. The loading flag stops repeats while scroll events keep
        // coming.
        if (onLoadMoreListener != null && canLoadMore && !loading && totalItemCount > 0
                && visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            // The footer goes in before the callback, so a completion made inside onLoadMore
            // removes it.
            addFooterView(footer);
            onLoadMoreListener.onLoadMore();
        }
    }
}
