package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.services.data.Home.LuxeFooterData

class LuxeFooterViewHolder(
    itemView: View,
    val luxeFooterClickListener: LuxeFooterClickListener
) : RecyclerView.ViewHolder(itemView) {

    private val titleTextView: TextView = itemView.findViewById(R.id.luxe_footer_title_tv)

    /**
     * The row becomes clickable only when the footer data has a link (its navigation action),
     * which the listener opens.
     */
    fun setFooterView(luxeFooterData: LuxeFooterData) {
        titleTextView.text = luxeFooterData.title
        luxeFooterData.navigationAction?.let { link ->
            itemView.setOnClickListener { luxeFooterClickListener.onFooterClick(link) }
        } ?: run {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
    }
}
