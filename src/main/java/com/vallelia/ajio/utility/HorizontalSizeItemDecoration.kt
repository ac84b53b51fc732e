package com.vallelia.ajio.utility

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds horizontalSpaceWidth pixels after every item but the last, for horizontal lists of chips
 * and sizes.
 */
class HorizontalSizeItemDecoration(private val horizontalSpaceWidth: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val count = parent.adapter?.itemCount ?: 0
        if (parent.getChildAdapterPosition(view) != count - 1) {
            outRect.right = horizontalSpaceWidth
        }
    }
}
