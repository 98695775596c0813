/*
 * Adds a fixed gap under every RecyclerView row by setting only the bottom offset, so the last row
 * gets the gap too.
 */
package com.braberel.manager.ui.donate.adpter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表每行下方留 space 像素的间隔
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
