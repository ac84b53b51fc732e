/*
 * Fills the image-search header with a title and an item count, both converted to title case.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.StringHelper

class ImageSearchHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView: TextView = itemView.findViewById(R.id.tv_title_plp_header_is)
    private val countTextView: TextView = itemView.findViewById(R.id.tv_count_plp_header_is)


    fun setHeaderData(title: String?, count: String?) {
        // A null value leaves that view's previous text in place.
        title?.apply { titleTextView.text = StringHelper.toTitleCase(this) }
        count?.apply { countTextView.text = StringHelper.toTitleCase(this) }
    }
}
