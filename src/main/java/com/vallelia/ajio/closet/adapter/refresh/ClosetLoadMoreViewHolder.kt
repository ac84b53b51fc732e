/*
 * Shows a shimmer placeholder at the foot of a list while a listener fetches the next page, and
 * hides the shimmer once that listener reports the last page.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener

class ClosetLoadMoreViewHolder(
    itemView: View,
    private val loadMoreListener: RecyclerViewScrollListener?
) :
    RecyclerView.ViewHolder(itemView) {

    private val shimmerView = itemView.findViewById<ShimmerFrameLayout>(R.id.closet_row_shimmer_view)!!

    fun setLoaderView() {
        // The shimmer is hidden first, so with a null listener it stays gone.
        shimmerView.visibility = View.GONE
        loadMoreListener?.run {
            onLoadMore()
            // This is read after onLoadMore, so it reflects whatever page state that call leaves.
            if (isLastPage) {
                shimmerView.visibility = View.GONE
                shimmerView.stopShimmer()
            } else {
                shimmerView.visibility = View.VISIBLE
                shimmerView.startShimmer()
            }
        }
    }
}
