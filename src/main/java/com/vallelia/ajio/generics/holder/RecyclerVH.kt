/*
 * Base RecyclerView holder that keeps its root view and an optional click listener; each subclass
 * fills its row in bind.
 */
package com.vallelia.ajio.generics.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.generics.listener.IClickListener

abstract class RecyclerVH(
        val view : View,
        val iClickListener: IClickListener? = null
) : RecyclerView.ViewHolder(view) {
    abstract fun bind(position: Int, item: Any?)
}
