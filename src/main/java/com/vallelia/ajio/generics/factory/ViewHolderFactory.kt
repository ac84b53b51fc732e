/*
 * Turns a layout id into a view holder: getViewHolder inflates the layout into its holder class,
 * and bindViewHolder casts that holder to RecyclerVH and hands it the position and item. Both know
 * the same two layouts and throw IllegalArgumentException for any other id.
 */
package com.vallelia.ajio.generics.factory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.generics.holder.RecyclerVH
import com.vallelia.ajio.generics.listener.IClickListener
import com.vallelia.ajio.pdp.viewholders.FreebieItemHolder
import com.vallelia.ajio.pdp.viewholders.FreebieProductHolder

object ViewHolderFactory {
    fun bindViewHolder(pos: Int, resourceId: Int, holder: RecyclerView.ViewHolder, obj: Any?) {
        // A null item leaves the holder showing whatever it was last bound to.
        if (obj == null) return
        when (resourceId) {
            R.layout.pdp_freebie_item -> (holder as RecyclerVH).bind(pos, obj)
            R.layout.pdp_freebie_product_item -> (holder as RecyclerVH).bind(pos, obj)
            else -> throw IllegalArgumentException("Trying to bind an undefined layout")
        }
    }

    fun getViewHolder(resourceId: Int, parent: ViewGroup, listener: IClickListener?, customListener: Any? = null): RecyclerVH {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view: View = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
        return when (resourceId) {
            R.layout.pdp_freebie_item -> FreebieItemHolder(view, customListener)
            R.layout.pdp_freebie_product_item -> FreebieProductHolder(view)
            else -> throw IllegalArgumentException("Layout is undefined")
        }
    }
}
