/*
 * A BaseAdapter that shows a string list with one row per phrase. Rows are inflated from
 * item_approval_comment, and each string is written into tv_comment. setListData swaps the whole
 * list and asks the view to redraw.
 */
package com.wi.share.yi.sheng.huo.bus.application.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wi.share.yi.sheng.huo.bus.application.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one phrase per row of a {@link SwipeListView}.
 */
public class SwipeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty, so getCount works before any data is set.
     */
    private List<String> listData = new ArrayList<>();

    public SwipeAdapter(Context context) {
        this.context = context;
    }

    public void setListData(List<String> listData) {
        // The list is stored, not copied. A null list makes getCount throw.
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public String getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only its text is set again.
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the row's layout params without adding
            // it; ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_approval_comment, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_comment)).setText(getItem(position));
        return convertView;
    }
}
