/*
 * Keeps the photos in data and adds one extra add cell when addVisibility is on and fewer than
 * maxCount photos are present. Positions below data.size() are photos, and the last position may
 * be the add cell. Every cell click goes to OnItemClickListener with its adapter position. The
 * delete button removes the photo from data and then calls OnDelChangeListener. setRecyclerView
 * must be called before cells are created if they are to be sized square.
 */
package com.braberel.manager.ui.itemout.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片宫格：每张图可删除（delVisibility），未满 maxCount 张时末尾一格用来添加（addVisibility）。
 * 格子按所在 RecyclerView 的宽度与列数做成正方形。
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnDelChangeListener {
        void onDelChange();
    }

    private final Context context;
    private final int maxCount;
    /**
     * Held by reference: setData keeps the caller's list, so deletes and addData change that same
     * list object.
     */
    private List<Photo> data = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * A View visibility constant applied to each photo's delete button; the add cell always hides
     * its delete button.
     */
    private int delVisibility = View.VISIBLE;
    private boolean addVisibility = true;
    private OnItemClickListener onItemClickListener;
    private OnDelChangeListener onDelChangeListener;

    public ImageListAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public List<Photo> getData() {
        return data;
    }

    public void setData(List<Photo> data) {
        // A null list becomes a new empty list, so later size checks need no null guard.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * Appends without checking maxCount; the add cell hides once data.size() reaches maxCount.
     */
    public void addData(List<Photo> photos) {
        data.addAll(photos);
        notifyDataSetChanged();
    }

    public int getDelVisibility() {
        return delVisibility;
    }

    public void setDelVisibility(int delVisibility) {
        this.delVisibility = delVisibility;
        notifyDataSetChanged();
    }

    public boolean getAddVisibility() {
        return addVisibility;
    }

    public void setAddVisibility(boolean addVisibility) {
        this.addVisibility = addVisibility;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDelChangeListener(OnDelChangeListener onDelChangeListener) {
        this.onDelChangeListener = onDelChangeListener;
    }

    private boolean showAdd() {
        // With maxCount 9, eight photos give 9 cells, the ninth being the add cell. Nine photos
        // also give 9 cells, with no add cell.
        return addVisibility && data.size() < maxCount;
    }

    @Override
    public int getItemCount() {
        return data.size() + (showAdd() ? 1 : 0);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_out_image_item, parent, false);
        // The square sizing needs an attached RecyclerView, a GridLayoutManager and a measured
        // width. Without all three, the layout's own height is kept.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager && recyclerView.getWidth() > 0) {
            int span = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
            // Cell height is the inner width divided by the span count. For example, 720 px wide
            // with 30 px padding on each side and 4 columns gives (720 - 60) / 4 = 165 px.
            view.getLayoutParams().height = (recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) / span;
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Positions past the photo list can only be the add cell.
        if (position < data.size()) {
            Glide.with(context).load(data.get(position).path).centerCrop().into(holder.image);
            holder.del.setVisibility(delVisibility);
        } else {
            holder.image.setImageResource(R.drawable.item_out_add_image);
            holder.del.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, because the position at bind time goes stale
                // once a delete shifts the items.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.del.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Skips NO_POSITION (-1) while a layout is pending, and skips the add cell, whose
            // position equals data.size().
            if (index < 0 || index >= data.size()) return;
            data.remove(index);
            // A full refresh is used because removing one photo shifts every later position and
            // can bring back the add cell.
            notifyDataSetChanged();
            if (onDelChangeListener != null) {
                onDelChangeListener.onDelChange();
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView del;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            del = itemView.findViewById(R.id.delView);
        }
    }
}
