/*
 * Shows a fixed FAQ search bar row, and a tap on its container, text or icon notifies the shared
 * listener with no item and the fixed code 26. setData ignores its item and position; it only sets
 * the hint text and registers this holder as the click handler for all three views.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.utility.UiUtils

class CCFaqSearchViewHolder<T>(itemView:View, val onCCClickListener:OnCCClickListener?):BaseCCViewHolder<T>(itemView, onCCClickListener), View.OnClickListener {

    /**
     * The text and icon are looked up inside the search layout, not in the whole row.
     */
    private val faqSearchView: View = itemView.findViewById<View>(R.id.search_faq_layout) as ViewGroup
    private val searchTv = faqSearchView.findViewById<View>(R.id.row_search_component_tv_search) as TextView
    private val searchIcon = faqSearchView.findViewById<View>(R.id.row_search_component_imv_search) as ImageView
    override fun setData(item: T, position: Int) {
        searchTv.text = UiUtils.getString(R.string.search_bar_text_faq)
        searchTv.setOnClickListener(this)
        searchIcon.setOnClickListener(this)
        faqSearchView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id does nothing.
        when(v?.id){
            R.id.search_faq_layout,R.id.row_search_component_imv_search,R.id.row_search_component_tv_search ->{
                mOnCCClickListener?.onViewItemClick(null, 26)
            }
        }
    }
}
