// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library) BaseQuickAdapter: one item layout, header/footer/empty views, load-more paging.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mEmptyView;
    private View mLoadMoreFailedView;

    private int pageSize = -1;
    private boolean mNextLoadEnable;
    private boolean mLoadingMoreEnable;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Takes the list itself (no copy) as the adapter's data and re-opens paging. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
        }
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    /** Appends a page; the next page may be requested once it is shown. */
    public void addData(List<T> data) {
        mData.addAll(data);
        mLoadingMoreEnable = false;
        // The whole list is redrawn here, while the library notifies only the inserted range, so
        // insert animations differ in this stub.
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newLayout(footer.getContext());
        }
        if (footer.getParent() == null) {
            mFooterLayout.addView(footer);
        }
        notifyDataSetChanged();
    }

    private void removeFooterView(View footer) {
        if (mFooterLayout != null) {
            mFooterLayout.removeView(footer);
            notifyDataSetChanged();
        }
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Once the shown items reach pageSize, showing the last row asks the listener for the next page. */
    public void openLoadMore(int pageSize) {
        this.pageSize = pageSize;
        mNextLoadEnable = true;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
    }

    /** No more pages: the loading row goes away. */
    public void loadComplete() {
        mNextLoadEnable = false;
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }

    /** Ends paging and shows a footer that retries the page when tapped. */
    public void showLoadMoreFailedView() {
        loadComplete();
        if (mLoadMoreFailedView == null && mContext != null) {
            TextView failed = new TextView(mContext);
            failed.setText("加载失败，点击重试");
            failed.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            failed.setPadding(pad, pad, pad, pad);
            failed.setOnClickListener(v -> {
                removeFooterView(mLoadMoreFailedView);
                openLoadMore(pageSize);
                notifyDataSetChanged();
            });
            mLoadMoreFailedView = failed;
        }
        if (mLoadMoreFailedView != null) {
            addFooterView(mLoadMoreFailedView);
        }
    }

    private boolean isLoadMore() {
        return mNextLoadEnable && pageSize != -1 && mRequestLoadMoreListener != null && mData.size() >= pageSize;
    }

    private boolean showEmpty() {
        return mData.isEmpty() && mEmptyView != null;
    }

    @Override
    public int getItemCount() {
        int body = showEmpty() ? 1 : mData.size();
        return getHeaderLayoutCount() + body + (isLoadMore() ? 1 : 0) + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) return HEADER_VIEW;
        position -= header;
        int body = showEmpty() ? 1 : mData.size();
        if (position < body) return showEmpty() ? EMPTY_VIEW : 0;
        position -= body;
        if (position == 0 && isLoadMore()) return LOADING_VIEW;
        return FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == 0) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        }
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int height = viewType == EMPTY_VIEW ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (viewType == LOADING_VIEW) {
            // The loading row is a bare ProgressBar in this stub; the library inflates its own
            // loading layout for this row.
            box.addView(new ProgressBar(mContext));
        }
        return new BaseViewHolder(box);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 0) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        } else if (viewType == LOADING_VIEW) {
            if (isLoadMore() && !mLoadingMoreEnable) {
                mLoadingMoreEnable = true;
                // asked after this layout pass, so the listener may change the data at once
                mHandler.post(mRequestLoadMoreListener::onLoadMoreRequested);
            }
        } else {
            // header, footer and empty views live in one place; each bind moves them into this row
            View view = viewType == HEADER_VIEW ? mHeaderLayout : viewType == FOOTER_VIEW ? mFooterLayout : mEmptyView;
            ViewGroup box = (ViewGroup) holder.itemView;
            if (view.getParent() != box) {
                box.removeAllViews();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                box.addView(view);
            }
        }
    }

    private static LinearLayout newLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }
}
