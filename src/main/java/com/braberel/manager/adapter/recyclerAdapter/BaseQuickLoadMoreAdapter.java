/*
 * Paged RecyclerView adapter built on BaseQuickAdapter. curPage holds the page number the caller
 * should request next. setData(data, pageResult) replaces the rows for page 1, appends them for
 * later pages, and advances the counter while more pages exist. setErrorLoadView uses the same
 * counter to choose between a full retry view and the load-more failure footer. Callers call
 * resetPage before a refresh, so the next reply is treated as page 1 again.
 */
package com.braberel.manager.adapter.recyclerAdapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.uitls.EmptyViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import cn.com.uama.retrofitmanager.bean.PageResult;

/**
 * 分页列表的适配器：记着下一次要请求的页码 curPage，第一页替换数据、后面的页追加；
 * 没有数据时显示空视图，第一页失败时显示可点击重试的错误视图
 */
public abstract class BaseQuickLoadMoreAdapter<T> extends BaseQuickAdapter<T> {

    protected RecyclerView mRecyclerView;
    private int curPage = 1;
    private RequestLoadMoreListener reloadListener;

    public BaseQuickLoadMoreAdapter(Context context, RecyclerView recyclerView, int layoutResId) {
        // The adapter starts with no rows; data arrives only through setData.
        super(layoutResId, null);
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    /** 下一次要请求的页码 */
    public int getCurPage() {
        return curPage;
    }

    /** 回到第一页 */
    public void resetPage() {
        curPage = 1;
    }

    /** 整体替换数据 */
    public void setData(List<T> data) {
        setNewData(data);
    }

    /**
     * 一页数据到达：第一页替换、之后追加；还有下一页时页码加一，没有时结束加载更多
     */
    public void setData(List<T> data, PageResult pageResult) {
        if (curPage == 1) {
            setNewData(data);
        } else if (data != null) {
            addData(data);
        }
        // Example: with curPage 1 and hasMore true, the rows are replaced and curPage becomes 2.
        // If the page-2 reply has hasMore false, its rows are appended, curPage stays 2 and
        // load-more ends. A null pageResult counts as no more pages.
        if (pageResult != null && pageResult.isHasMore()) {
            curPage++;
        } else {
            loadComplete();
        }
    }

    /** 清空列表 */
    public void removeAll() {
        getData().clear();
        notifyDataSetChanged();
    }

    public void setEmptyLoadView(String text) {
        setEmptyLoadView(text, R.drawable.empty_view_default_icon);
    }

    /** 空视图换成给定的提示和图 */
    public void setEmptyLoadView(String text, int iconResId) {
        setEmptyView(EmptyViewHelper.createEmptyView(mContext, mRecyclerView, iconResId, text));
    }

    /**
     * 请求失败：第一页清空列表显示错误视图，点击后调重新加载的监听；之后的页显示加载更多失败
     */
    public void setErrorLoadView() {
        // Past page 1, the rows already loaded stay, and only the footer reports the failure.
        if (curPage > 1) {
            showLoadMoreFailedView();
            return;
        }
        View errorView = EmptyViewHelper.createEmptyView(mContext, mRecyclerView,
                R.drawable.load_error_icon, mContext.getString(R.string.load_error_retry));
        // If no reload listener has been set, tapping the error view does nothing.
        errorView.setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onLoadMoreRequested();
            }
        });
        setEmptyView(errorView);
        // The error view is installed as the empty view, so clearing the data is what makes it
        // appear.
        setNewData(null);
    }

    /** 错误视图被点击时调用 */
    public void setReloadListener(RequestLoadMoreListener listener) {
        this.reloadListener = listener;
    }
}
