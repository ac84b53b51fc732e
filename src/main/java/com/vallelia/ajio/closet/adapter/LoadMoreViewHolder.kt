/*
 * Footer row that asks the scroll listener for the next page each time it is bound. It shows a
 * progress view while pages remain and a stay-tuned message once the listener reports the last
 * page. With no listener, both views stay hidden.
 */
package com.vallelia.ajio.closet.adapter

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener

class LoadMoreViewHolder(itemView: View, val loadMoreListener: RecyclerViewScrollListener?) : RecyclerView.ViewHolder(itemView) {
    val staytunedMessageTv: AjioTextView = itemView.findViewById(R.id.tv_productliststaytunedmessage)!!
    val progressLayout: FrameLayout = itemView.findViewById(R.id.filter_framelayout_hybris)!!

    fun setFooterView() {
        progressLayout.visibility = View.GONE
        staytunedMessageTv.visibility = View.GONE
        loadMoreListener?.let {
            it.onLoadMore()
            // Progress is shown right after onLoadMore and hidden again at once if isLastPage is
            // true.
            progressLayout.visibility = View.VISIBLE
            if (it.isLastPage()) {
                progressLayout.visibility = View.GONE
                staytunedMessageTv.visibility = View.VISIBLE
            } else {
                staytunedMessageTv.visibility = View.GONE
            }

        }
    }
}
