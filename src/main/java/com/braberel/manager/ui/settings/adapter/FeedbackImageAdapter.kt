/*
 * Shows one image per row, loading each URL through Glide with a placeholder icon until the image
 * arrives.
 */
package com.braberel.manager.ui.settings.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R

class FeedbackImageAdapter : BaseQuickAdapter<String>(R.layout.item_image, null) {

    override fun convert(helper: BaseViewHolder?, imageUrl: String?) {
        Glide.with(mContext)
            .load(imageUrl)
            .thumbnail(0.1f)
            .dontAnimate()
            .placeholder(R.drawable.ic_photo_black_48dp)
            .into(helper!!.getView<ImageView>(R.id.ImageView_image))
    }

}
