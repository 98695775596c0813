/*
 * Shows image URLs in rows, loading each one through GlideUtils. Tapping an image opens
 * ImagePagerActivity with the full URL list and the tapped index, so the pager can start at that
 * image.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.ImagePagerActivity;
import com.braberel.manager.ui.home.main.utils.GlideUtils;

import java.util.List;

public class ImagesAdapter extends BaseQuickAdapter<String> {

    /**
     * Same list handed to the base class, kept here to build the URL array.
     */
    private List<String> data;

    public ImagesAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imageView);

        GlideUtils.displayImage(mContext, item, imageView);

        // The array is rebuilt from the list on every bind. Each row's click listener therefore
        // holds the list contents as they were when that row was last bound.
        final String urls[] = new String[this.data.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = this.data.get(i) ;
        }

        imageView.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, ImagePagerActivity.class);
            intent.putExtra("urls", urls);
            // The index is read at tap time, so it matches the image's current place in the urls
            // array.
            intent.putExtra("position",helper.getAdapterPosition());
            mContext.startActivity(intent);
        });
    }
}
