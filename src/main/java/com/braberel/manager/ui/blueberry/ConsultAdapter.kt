/*
 * Binds each RuleBean to one row of the load-more list: an optional picture, the title, the type
 * framed by hash marks and a view count. Paging and data storage come from
 * BaseQuickLoadMoreAdapter. The extra setData overload switches the whole RecyclerView on or off
 * based on the list it is given.
 */
package com.braberel.manager.ui.blueberry

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter
import com.braberel.manager.ui.blueberry.service.RuleBean
import com.braberel.manager.uitls.ListUtils
import com.braberel.manager.uitls.StringUtils
import com.braberel.manager.view.UamaImageView

class ConsultAdapter(context: Context, recyclerView: RecyclerView, layoutResId: Int) : BaseQuickLoadMoreAdapter<RuleBean>(context, recyclerView, layoutResId) {

    override fun convert(helper: BaseViewHolder, item: RuleBean) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so the image view is
        // hidden in both cases and an image is loaded only when a URL is present.
        helper.setVisible(R.id.uiv_classroom_knowledge, !TextUtils.isEmpty(item.getPicUrl()))
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            val imgKnowledge = helper.getView<UamaImageView>(R.id.uiv_classroom_knowledge)
            imgKnowledge.setImage(item.getPicUrl())
        }

        // The type is wrapped in hash marks, so a type of "news" is shown as "#news#".
        helper.setText(R.id.ll_classroom_item_title, item.title)
                .setText(R.id.ll_classroom_item_time, String.format("#%s#", StringUtils.newString(item.type)))
                .setText(R.id.view_count, StringUtils.newString(item.viewCount))
    }

    /**
     * An empty list hides the RecyclerView and leaves the adapter's data as it was. Otherwise the
     * single-argument setData is called with the list and the view is shown.
     */
    fun setData(recyclerView: RecyclerView, data: List<RuleBean>) {
        if (ListUtils.isListEmpty(data)) {
            recyclerView.visibility = View.GONE
        } else {
            this.setData(data)
            recyclerView.visibility = View.VISIBLE
        }
    }
}
