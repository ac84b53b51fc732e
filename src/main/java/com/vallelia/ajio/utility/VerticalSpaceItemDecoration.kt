package com.vallelia.ajio.utility

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds verticalSpaceHeight pixels below every item but the last, so a vertical list's rows stand
 * apart without a gap after the end.
 */
class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val count = parent.adapter?.itemCount ?: 0
        if (parent.getChildAdapterPosition(view) != count - 1) {
            outRect.bottom = verticalSpaceHeight
        }
    }
}
