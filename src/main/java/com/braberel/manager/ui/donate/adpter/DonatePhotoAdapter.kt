/*
 * Binds photo tiles in two modes: an "add" tile when showAddIcon is set, otherwise the photo
 * loaded from its url via Glide with a delete icon. An optional width passed to setWidth makes
 * every tile a square of that size. Taps on the tile and on the delete icon both go through one
 * listener, told apart by view id.
 */
package com.braberel.manager.ui.donate.adpter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.donate.bean.DonatePhoto

/**捐献资源发放登记照片适配器
 *
 */
class DonatePhotoAdapter(layoutResId: Int, data: MutableList<DonatePhoto>?) : BaseQuickAdapter<DonatePhoto>(layoutResId, data) {
    var imageClickListener: ImageClickListener? = null
    /**
     * 0 means the layout's own size is kept; it only affects rows bound after it is set.
     */
    private var width = 0

    fun setWidth(width: Int) {
        this.width = width
    }

    interface ImageClickListener {
        fun onItemaClick(item: DonatePhoto?, id: Int, pos: Int)
    }

    override fun convert(holder: BaseViewHolder?, item: DonatePhoto?) {
        // For example, a width of 300 sets the tile to 300 by 300.
        if (width != 0) {
            holder?.getView<RelativeLayout>(R.id.photoLayout)?.layoutParams?.width = width
            holder?.getView<RelativeLayout>(R.id.photoLayout)?.layoutParams?.height = width
        }


        holder?.getView<ImageView>(R.id.iv_donateView)?.scaleType = ImageView.ScaleType.CENTER_CROP

        // An add tile hides both the photo and the delete icon, so only the tile click reaches the
        // listener.
        if (item?.showAddIcon!!) {
            holder?.getView<ImageView>(R.id.iv_addView)?.visibility = View.VISIBLE
            holder?.getView<ImageView>(R.id.iv_donateView)?.visibility = View.GONE
            holder?.getView<ImageView>(R.id.iv_donatedel)?.visibility = View.GONE
        } else {
            holder?.getView<ImageView>(R.id.iv_addView)?.visibility = View.GONE
            holder?.getView<ImageView>(R.id.iv_donateView)?.visibility = View.VISIBLE

            holder?.getView<ImageView>(R.id.iv_donateView)?.let {
                Glide.with(mContext).load(item?.url).into(it)
            }
            holder?.getView<ImageView>(R.id.iv_donatedel)?.visibility = View.VISIBLE
        }

        // Tile and delete taps share one callback; the host distinguishes them by the view id
        // passed.
        holder?.getView<RelativeLayout>(R.id.photoLayout)?.setOnClickListener {
            imageClickListener?.onItemaClick(item, R.id.photoLayout, holder.adapterPosition)
        }
        holder?.getView<ImageView>(R.id.iv_donatedel)?.setOnClickListener {
            imageClickListener?.onItemaClick(item, R.id.iv_donatedel, holder.adapterPosition)
        }
    }

    fun setListener(imageClickListener: ImageClickListener) {
        this.imageClickListener = imageClickListener
    }

}
