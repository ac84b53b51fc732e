/*
 * Spaces list items vertically: margin1 below the last item and above the first, margin2 below
 * every other item, including the first.
 */
package com.vallelia.ajio.utility

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NBSpaceItemDecoration (private val margin1:Int, private val margin2 : Int): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if(parent.adapter!=null) {
            // With one item, position 0 is also last, so it gets only margin1 below and no top
            // margin.
            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom = margin1 else {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = margin1
                    outRect.bottom = margin2
                } else outRect.bottom = margin2
            }
        }
    }
}
