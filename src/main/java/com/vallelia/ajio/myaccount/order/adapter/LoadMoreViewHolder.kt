/*
 * Footer row that shows a progress bar and asks the listener for more items when bound while the
 * listener reports more to load; otherwise it hides the bar.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.LoadMoreListener

class LoadMoreViewHolder(itemView: View, private val mLoadMoreListener: LoadMoreListener?) :
    RecyclerView.ViewHolder(itemView) {
    private val loadMoreProgress: ProgressBar
    fun setData() {
        if (mLoadMoreListener != null && mLoadMoreListener.hasLoadMore()) {
            loadMoreProgress.visibility = View.VISIBLE
            // Called on every setData while hasLoadMore is true, so repeated binds trigger
            // repeated requests.
            mLoadMoreListener.loadmore()
        } else {
            loadMoreProgress.visibility = View.GONE
        }
    }

    init {
        loadMoreProgress = itemView.findViewById(R.id.loadMore)
    }
}
