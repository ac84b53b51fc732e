/*
 * Shows the name of a UiCCComponent item as a section title in a text view.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent

class CCItemDetailTitleViewHolder<T>(itemView: View, onCustomerCareClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCustomerCareClickListener) {

    @JvmField val titleTv: TextView = itemView.findViewById(R.id.row_cc_itemdetail_tv_title)

    /**
     * Items that are not a UiCCComponent are skipped, so the title keeps its previous text. A null
     * or empty name clears it.
     */
    override fun setData(item: T, position: Int) {
        (item as? UiCCComponent)?.let {
            val title: String? = (it.name)
            titleTv!!.text = if (TextUtils.isEmpty(title)) "" else title
        }
    }
}
