/*
 * Fills a title row from a UiCCComponent's name, and the row does not react to clicks. Items of
 * any other type are skipped without changing the view.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder.refresh

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder

class CCTitleViewHolderRefresh<T>(itemView: View, onCustomerCareClickListener: OnCCClickListener?) :
    BaseCCViewHolder<T>(itemView, onCustomerCareClickListener) {
    val titleTv: TextView = itemView.findViewById(R.id.row_cc_title_tv)

    override fun setData(item: T, position: Int) {
        // For an item of any other type the text stays as it was, so a reused holder keeps its
        // previous title.
        if (item is UiCCComponent) {
            val title: String? = item.name
            // A null or empty name is shown as an empty string.
            titleTv.text = if (TextUtils.isEmpty(title)) "" else title
        }
    }
}
