/*
 * Shows the list footer: a progress indicator while more pages can load, or a stay-tuned message
 * once the scroll listener reports the last page. The holder reads the listener's isLastPage flag
 * each time setFooterView is called, so it must be called on every bind to show the latest state.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.utility.Utility

class PLPLoadMoreViewHolder(itemView: View, private val recyclerViewScrollListener: RecyclerViewScrollListener?) : RecyclerView.ViewHolder(itemView) {
    val staytunedMessageTv: AjioTextView = itemView.findViewById(R.id.tv_productliststaytunedmessage)
    val progressLayout: FrameLayout = itemView.findViewById(R.id.filter_framelayout_hybris)

    init {
        staytunedMessageTv.setPadding(0, 0, 0, Utility.dpToPx(65))
    }

    /**
     * With no listener, both views stay hidden.
     */
    fun setFooterView() {
        progressLayout.visibility = View.GONE
        staytunedMessageTv.visibility = View.GONE
        if (recyclerViewScrollListener != null) {
            progressLayout.visibility = View.VISIBLE
            if (recyclerViewScrollListener.isLastPage) {
                progressLayout.visibility = View.GONE
                staytunedMessageTv.visibility = View.VISIBLE
            } else {
                staytunedMessageTv.visibility = View.GONE
            }
        }
    }
}
