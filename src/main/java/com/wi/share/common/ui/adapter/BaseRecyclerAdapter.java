/*
 * Keeps items and a context for RecyclerView adapters; the item count and getItem both come from
 * one private list.
 */
package com.wi.share.common.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; subclasses create and bind the holders.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;

    private final List<T> items = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * position must be in the range 0 to getItemCount() - 1; otherwise the ArrayList throws
     * IndexOutOfBoundsException.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
