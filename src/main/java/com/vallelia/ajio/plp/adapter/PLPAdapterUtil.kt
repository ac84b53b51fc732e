/*
 * Restores a nested list's scroll state saved under this holder's layout position, or scrolls it
 * to the start when none is saved.
 */
package com.vallelia.ajio.plp.adapter

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getSavedState(scrollStates: Map<Int, Parcelable>, recycler: RecyclerView?) {
    scrollStates[getLayoutPosition()]?.let {
        recycler?.layoutManager?.onRestoreInstanceState(it)
    } ?: recycler?.layoutManager?.scrollToPosition(0)
}
