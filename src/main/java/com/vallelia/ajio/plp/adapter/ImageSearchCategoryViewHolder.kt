/*
 * Holds the title view of one image-search category row.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R

class ImageSearchCategoryViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvTitle = itemView.findViewById(R.id.tv_title) as TextView
}
