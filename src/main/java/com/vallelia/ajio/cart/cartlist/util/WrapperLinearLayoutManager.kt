package com.vallelia.ajio.cart.cartlist.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager for lists whose data can change between a notify and the next layout:
 * the inconsistency RecyclerView reports then (IndexOutOfBoundsException) skips that layout pass
 * instead of crashing; the next notify lays the list out again.
 */
class WrapperLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // the adapter changed under the layout; it is laid out again on its next notify
        }
    }
}
