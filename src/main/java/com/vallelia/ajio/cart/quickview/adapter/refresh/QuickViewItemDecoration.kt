package com.vallelia.ajio.cart.quickview.adapter.refresh

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the quick view's horizontal product strip: edgeSpace before the first item and after
 * the last, itemSpace between neighbours.
 */
class QuickViewItemDecoration(private val edgeSpace: Int, private val itemSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edgeSpace else itemSpace / 2
        outRect.right = if (position == count - 1) edgeSpace else itemSpace / 2
    }
}
