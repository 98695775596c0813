package com.braberel.manager.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 的基础适配器：数据是一个列表 t，子类只写 getView
 */
public abstract class LBaseAdapter<T extends List<?>> extends BaseAdapter {

    protected Context context;
    private T t;

    public LBaseAdapter<T> setContext(Context context) {
        this.context = context;
        return this;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return t == null ? 0 : t.size();
    }

    @Override
    public Object getItem(int position) {
        return t.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
