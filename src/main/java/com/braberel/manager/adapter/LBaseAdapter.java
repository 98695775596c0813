/*
 * Base ListView/GridView adapter whose data is one list of type T. Row count and item lookup come
 * straight from that list, so subclasses only write getView.
 */
package com.braberel.manager.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 的基础适配器：数据是一个列表 items，子类只写 getView
 */
public abstract class LBaseAdapter<T extends List<?>> extends BaseAdapter {

    protected Context context;
    private T items;

    public LBaseAdapter<T> setContext(Context context) {
        this.context = context;
        return this;
    }

    public T getItems() {
        return items;
    }

    /**
     * Keeps a reference to the given list instead of a copy, then redraws. Passing null shows zero
     * rows, because getCount treats null as empty.
     */
    public void setItems(T items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so an item's id changes when rows before it are
        // added or removed.
        return position;
    }
}
