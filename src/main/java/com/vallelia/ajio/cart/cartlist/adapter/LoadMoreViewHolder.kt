/*
 * Binds a footer row that asks the scroll listener to load more on every bind. It then shows a
 * running shimmer until the listener reports the last page.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener

class LoadMoreViewHolder(itemView: View, private val loadMoreListener: RecyclerViewScrollListener?) : RecyclerView.ViewHolder(itemView) {

    private val shimmerView: ShimmerFrameLayout = itemView.findViewById(R.id.closet_row_shimmer_view)

    fun setLoaderView() {
        // Hidden first, so the shimmer stays gone when no listener was supplied.
        shimmerView.visibility = View.GONE
        loadMoreListener?.run {
            onLoadMore()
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
