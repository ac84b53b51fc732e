/*
 * Gives span 2 to positions whose adapter view type is 3, 8 or 23 and span 1 to every other
 * position, and returns 1 while the fragment's closetRecyclerView or its adapter is null.
 */
package com.vallelia.ajio.closet.fragment

import androidx.recyclerview.widget.GridLayoutManager

class InitRecyclerViewSpanSizeLookup(val fragment: NewClosetFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        if (fragment.closetRecyclerView == null || fragment.closetRecyclerView!!.adapter == null) {
            return 1
        }
        val type = fragment.closetRecyclerView!!.adapter!!.getItemViewType(position)
        return if (type == 3 || type == 8 || type == 23) 2 else 1
    }
}
