/*
 * Gives every row the same pixel spacing from one dimension resource on the left, top and right;
 * the bottom is 0, so the next row's top spacing separates cards.
 */
package com.braberel.manager.ui.panel.newui.itemDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braberel.manager.R

/**
 * 新版抄表列表的卡片间距：每行四周留白
 */
class PanelItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(R.dimen.panel_item_space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, 0)
    }
}
