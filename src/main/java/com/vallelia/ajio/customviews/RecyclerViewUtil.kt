package com.vallelia.ajio.customviews

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Small helpers for the app's lists. */
object RecyclerViewUtil {

    /** Draws [drawableRes] between the rows of a vertical list. */
    @JvmStatic
    fun setDivider(recyclerView: RecyclerView?, drawableRes: Int) {
        recyclerView ?: return
        val decoration = DividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(recyclerView.context, drawableRes)?.let { decoration.setDrawable(it) }
        recyclerView.addItemDecoration(decoration)
    }
}
