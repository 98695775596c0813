// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library) SimpleClickListener: item and child clicks found from touches on the RecyclerView.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mGestureDetector == null) {
            recyclerView = rv;
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return handle(e, false);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    handle(e, true);
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean handle(MotionEvent e, boolean longPress) {
        View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        BaseViewHolder vh = (BaseViewHolder) recyclerView.getChildViewHolder(itemView);
        // Every view type but 0 is skipped in this stub, unlike the library, which skips only its
        // header, footer, empty and loading types, so rows of other item types get no clicks here.
        if (vh.getItemViewType() != 0) {
            return false; // header, footer, empty and loading rows are not items
        }
        int position = vh.getLayoutPosition() - adapter.getHeaderLayoutCount();
        for (int id : vh.getChildClickViewIds()) {
            View child = itemView.findViewById(id);
            if (child != null && child.isShown() && child.isEnabled() && inRangeOfView(child, e)) {
                // A long press is matched against the click ids in this stub, unlike the library,
                // which checks the ids added with addOnLongClickListener.
                if (longPress) onItemChildLongClick(adapter, child, position);
                else onItemChildClick(adapter, child, position);
                return true;
            }
        }
        if (longPress) onItemLongClick(adapter, itemView, position);
        else onItemClick(adapter, itemView, position);
        return true;
    }

    private static boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX(), y = ev.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth() && y >= location[1] && y <= location[1] + view.getHeight();
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
