/*
 * Footer row that drives paging. Binding it hides the stay-tuned message and, unless the callback
 * reports the last page, shows the progress layout and calls loadMore. With a null callback both
 * views stay hidden.
 */
package com.vallelia.ajio.myaccount.jioprime.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.jioprime.LoadMoreCallBack
import com.vallelia.ajio.utility.Utility

class RedeemLoadMoreViewHolder(itemView: View, val loadMoreCallBack: LoadMoreCallBack?) : RecyclerView.ViewHolder(itemView) {
    val staytunedMessageTv: AjioTextView = itemView.findViewById(R.id.tv_productliststaytunedmessage)
    val progressLayout: FrameLayout = itemView.findViewById(R.id.filter_framelayout_hybris)

    init {
        // Adds 65 dp of bottom padding, converted to pixels once when the holder is created.
        staytunedMessageTv.setPadding(0, 0, 0, Utility.dpToPx(65))
    }

    fun setData() {
        progressLayout.visibility = View.GONE
        staytunedMessageTv.visibility = View.GONE
        if (loadMoreCallBack != null) {
            progressLayout.visibility = View.VISIBLE
            // loadMore runs on every bind of the footer while more pages remain, so the footer
            // scrolling back into view can request again.
            if (loadMoreCallBack.isLastPage()) {
                progressLayout.visibility = View.GONE
                staytunedMessageTv.visibility = View.GONE
            } else {
                loadMoreCallBack.loadMore()
                staytunedMessageTv.visibility = View.GONE
            }
        }
    }


}
